/*
 * JSON model for text payloads; the JSON key id maps to text_id.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel
import com.google.gson.annotations.SerializedName

class Text : JsonModel() {
    @SerializedName("id")
    var text_id: String? = null
    var content: String? = null
    var hint: String? = null
}
