/*
 * JSON model naming a message by id together with its updated content.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class UpdateContentBean : JsonModel() {
    var msgId: String? = null //消息id
    var content: String? = null //更新后的内容
}
