/*
 * JSON model holding a content string and a nullable style code.
 */
package com.quabevex.conversation.bean

import app.common.model.JsonModel

class WechatBean : JsonModel() {
    var content: String? = null
    var style: Int? = null
}
