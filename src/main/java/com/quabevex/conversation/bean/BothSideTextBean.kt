/*
 * JSON model for a message with two text variants, content and receiver_content, tied to
 * sender_id, plus show_type code constants 3 and 4.
 */
package com.quabevex.conversation.bean

import app.common.model.JsonModel

class BothSideTextBean : JsonModel() {
    var id: String? = null
    var show_type: Int? = null
    var sender_id: String? = null
    var content: String? = null
    var receiver_content: String? = null

    companion object {
        const val VideoIcon = 3
        const val AudioIcon = 4
    }
}
