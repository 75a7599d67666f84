/*
 * Image message payload whose JSON "id" key maps to image_id, with a derived url.
 */
package com.quabevex.conversation.bean

import app.common.model.JsonModel
import app.util.parse.isNullish
import com.google.gson.annotations.SerializedName

class ImageBean : JsonModel() {
    @SerializedName("id")
    var image_id: String? = null
    var content: String? = null
    var hint: String? = null
    var risk_content: String? = null
    /**
     * risk_content wins whenever it is set; content is used only when risk_content is nullish.
     */
    val url: String?
        get() = if (isNullish(risk_content)) content else risk_content
}
