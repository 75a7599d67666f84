/*
 * Text message payload whose JSON "id" key maps to text_id, plus content and hint.
 */
package com.quabevex.conversation.bean

import app.common.model.JsonModel
import com.google.gson.annotations.SerializedName

class TextBean : JsonModel() {
    @SerializedName("id")
    var text_id: String? = null
    var content: String? = null
    var hint: String? = null
}
