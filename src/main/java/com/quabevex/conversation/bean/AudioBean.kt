/*
 * Audio message payload whose JSON "id" key maps to audio_id; duration defaults to 0.
 */
package com.quabevex.conversation.bean

import app.common.model.JsonModel
import com.google.gson.annotations.SerializedName

class AudioBean : JsonModel() {
    @SerializedName("id")
    var audio_id: String? = null
    var content: String? = null
    var hint: String? = null
    var duration = 0
}
