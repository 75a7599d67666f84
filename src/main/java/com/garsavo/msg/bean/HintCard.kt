/*
 * JSON model for a card shown in a chat, holding data for both the member and the target.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel
import java.util.ArrayList

class HintCard : JsonModel() {
    var source: Int? = 0
    var url_list: ArrayList<String> = arrayListOf()
    var button_name: String? = null
    var img: String? = null
    var title: String? = null
    var member: HintCardMember? = null
    var target: HintCardMember? = null

    /**
     * Values of source; the field defaults to CONVERSATION_MATCH.
     */
    companion object{
        const val CONVERSATION_MATCH = 0
        const val HEART_BEAT = 1
    }
}
