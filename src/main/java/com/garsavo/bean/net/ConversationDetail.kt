/*
 * Holds one conversation as parsed into JsonModel fields and turns it into the app's
 * ConversationBean. toConversation copies the top-level fields directly. From target_chat_user it
 * takes the peer's id, read time, nickname and avatar. From member_chat_user it takes rank, hide
 * flag, read time, last update, preview, unread count and parent. A missing nested object yields
 * an empty id, zero counts or a false flag, while nullable text fields stay null.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MessageMemberBean
import com.garsavo.msg.bean.QuickGift

class ConversationDetail : JsonModel() {
    var conversation_id = ""
    var chat_type: String? = null
    var created_timestamp_in_ms: String? = null
    var chat_source = 0
    var chat_depth = 0
    var target_chat_user: TargetChatUser? = null
    var member_chat_user: MemberChatUser? = null
    var gift: QuickGift? = null
    /**
     * Builds a new ConversationBean on each call. If target_chat_user is null, both user_id and
     * the nested user's id become empty strings. If member_chat_user is null, rank and unreadCount
     * become 0 and hide_flag becomes false.
     */
    fun toConversation(): ConversationBean {
        return ConversationBean().apply {
            id = conversation_id
            user_id = target_chat_user?.user_id ?: ""
            rank = member_chat_user?.rank ?: 0
            hide_flag = member_chat_user?.hide_flag ?: false
            conversation_type = chat_type
            target_read_at = target_chat_user?.read_timestamp_in_ms
            member_read_at = member_chat_user?.read_timestamp_in_ms
            create_timestamp = created_timestamp_in_ms
            last_msg_time = member_chat_user?.update_timestamp
            msg_preview = member_chat_user?.preview
            unreadCount = member_chat_user?.unread_count ?: 0
            valid_rounds = chat_depth
            // Qualified with this@ConversationDetail because inside apply the bare name would mean
            // the ConversationBean's own chat_source, and the same holds for gift below.
            chat_source = this@ConversationDetail.chat_source
            parent = member_chat_user?.parent
            gift = this@ConversationDetail.gift
            user = MessageMemberBean().apply {
                id = target_chat_user?.user_id ?: ""
                nick_name = target_chat_user?.nick_name
                avatar_url = target_chat_user?.avatar_url ?: null
            }
        }
    }

    class TargetChatUser : JsonModel() {
        var user_id: String? = null
        var rank = 0
        var read_timestamp_in_ms: String? = null
        var parent: String? = null
        var unread_count = 0
        var status = 0
        var hide_flag = false
        var update_timestamp: String? = null
        var preview: String? = null
        var nick_name: String? = null
        var avatar_url: String? = null
    }

    class MemberChatUser : JsonModel() {
        var user_id: String? = null
        var rank = 0
        var read_timestamp_in_ms: String? = null
        var parent: String? = null
        var unread_count = 0
        var status = 0
        var hide_flag = false
        var update_timestamp: String? = null
        var preview: String? = null
    }
}
