/*
 * JSON model for an image message; the JSON key id fills image_id.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel
import app.util.parse.isNullish
import com.google.gson.annotations.SerializedName

class Image : JsonModel() {
    var hint: String? = null

    @SerializedName("id")
    var image_id: String? = null
    var content: String? = null
    var risk_content: String? = null

    /**
     * Uses risk_content when it is not nullish, and content otherwise.
     */
    val url: String?
        get() {
            if (isNullish(risk_content)) return content
            return risk_content
        }
}
