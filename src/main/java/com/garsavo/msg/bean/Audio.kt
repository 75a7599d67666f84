/*
 * JSON model for an audio message, with duration defaulting to zero.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel
import com.google.gson.annotations.SerializedName

class Audio : JsonModel() {
    /**
     * Filled from the JSON key id.
     */
    @SerializedName("id")
    var audio_id: String? = null
    var hint: String? = null
    var duration = 0
    var content: String? = null
}
