/*
 * Holds the message ID, conversation ID and content of a flagged image.
 */
package com.garsavo.bean

import app.common.model.JsonModel

class IllegalImageBean : JsonModel() {
    var msgId: String? = null
    var conversationId: String? = null
    var content: String? = null
}
