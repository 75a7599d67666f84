/*
 * Reports an IM send failure with a type, 0 by default, and a text, empty by default. A type of 1
 * marks harassment.
 */
package com.garsavo.bean

import app.common.model.JsonModel

/**
 * description：发送IM消息错误
 */
class SendMsgError(var errorType: Int = 0, var errorText: String? = "") : JsonModel() {

    companion object {
        const val SEND_MSG_ERROR_TYPE_DEFAULT = 0
        const val SEND_MSG_ERROR_TYPE_HARASSMENT = 1
    }

}
