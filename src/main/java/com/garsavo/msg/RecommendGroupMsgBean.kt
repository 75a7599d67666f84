/*
 * JSON model of a recommended group chat item with nested conversation details. toConversationBean
 * turns it into a ConversationBean so it can be handled like an ordinary conversation.
 */
package com.garsavo.msg

import app.common.model.JsonModel
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MessageMemberBean

class RecommendGroupMsgBean : JsonModel() {
    var meta_type: Int? = null
    var conversation_id: Int? = null
    var conversation: RecommendGroupConversation? = null
    var msg_preview: String? = null
    var content: String? = null

    class RecommendGroupConversation : JsonModel() {
        var id: String? = null
        var rank: Int? = null
        var user: MessageMemberBean? = null
        var conversation_type: Int? = null
    }

    fun toConversationBean(): ConversationBean {
        val bean = ConversationBean()
        // Without a nested conversation, the id becomes "0", the rank 1 and the user null. The
        // type is always recommend_group_chat, and content, meta_type and conversation_id are not
        // copied.
        bean.id = conversation?.id ?: "0"
        bean.user = conversation?.user
        bean.rank = conversation?.rank ?: 1
        bean.msg_preview = msg_preview
        bean.conversation_type = "recommend_group_chat"
        return bean
    }
}
