/*
 * JSON model for a control message whose kind is read from the first entry of events only. Later
 * entries in the list are never checked, so a message that lists several events counts as just its
 * first one.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel
import java.util.ArrayList

class ControlMsg : JsonModel() {

    var events: ArrayList<Int>? = null
    var msg_id = 0
    var user_id: String? = null

    val isRecall: Boolean
        get() {
            // Null or empty events gives null here, so every check, isNewChat included, is false.
            val event = events?.firstOrNull()
            return event == Recall
        }
    val isUpdateContent: Boolean
        get() {
            val event = events?.firstOrNull()
            return event == UpdateContent
        }

    val isNewChat: Boolean
        get() {
            val event = events?.firstOrNull()
            return event == NewChat
        }

    companion object {
        const val Recall = 1
        const val UpdateContent = 3

        const val NewChat = 0
    }
}
