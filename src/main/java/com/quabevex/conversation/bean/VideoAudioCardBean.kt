/*
 * Call-card message model with a card_type code and two text variants, content and
 * receiver_content, tied to sender_id.
 */
package com.quabevex.conversation.bean

import app.common.model.JsonModel

class VideoAudioCardBean : JsonModel() {
    var id: String? = null
    var card_type: Int? = null
    var sender_id: String? = null
    var content: String? = null
    var receiver_content: String? = null

    companion object {
        const val CardTypeNull = 0
        const val CardTypeVideo = 1
        const val CardTypeAudio = 2
    }
}
