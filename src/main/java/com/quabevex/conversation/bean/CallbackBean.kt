/*
 * Generic action message: an action name plus params of any JSON shape.
 */
package com.quabevex.conversation.bean

import app.common.model.JsonModel

class CallbackBean : JsonModel() {
    var action: String? = null
    var params: Any? = null
}
