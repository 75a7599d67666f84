/*
 * JSON model that carries a conversation and its other member's profile flat in one object.
 * toConversationBean splits it into a ConversationBean and a new MessageMemberBean attached as
 * that bean's user. Conversation fields are copied to the first and profile fields to the second.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel
import app.msg.data.EncryptType

class ConversationMemberBean : JsonModel(){
    var id = "0"
    var conversation_type: String? = null
    var create_timestamp: String? = null
    var last_msg_time: String? = null
    var member_read_at: String?= null
    var msg_preview: String? = null
    var rank = 0
    var member_id = -1
    var user_id = ""
    var age = 0
    var nick_name: String? = null
    var register_at: String? = null
    var sex = -1
    var icon_status: IconStatus? = null
    var avatar_url: String? = null
    var target_read_at: String? = null
    var online = 0
    var friend_ship = 0
    var chat_source: Int? = null
    var hide_flag: Boolean? = null
    var valid_rounds = 0
    var encryption_type: String? = EncryptType.UNKNOW.name
    var unreadCount = 0
    var vip_expired_time: String? = null

    /**
     * register_at is not copied, and the fields only ConversationBean has, such as gift, parent
     * and daily_incr_deep, keep their defaults.
     */
    fun toConversationBean():ConversationBean{
        val bean = ConversationBean()
        val user = MessageMemberBean()
        bean.user = user
        bean.id = id
        bean.chat_source = chat_source
        bean.hide_flag = hide_flag
        bean.conversation_type = conversation_type
        bean.create_timestamp = create_timestamp
        bean.last_msg_time = last_msg_time
        bean.member_read_at = member_read_at
        bean.msg_preview = msg_preview
        bean.rank = rank
        bean.target_read_at = target_read_at
        bean.unreadCount = unreadCount
        bean.user_id = user_id
        bean.valid_rounds = valid_rounds
        bean.encryption_type = encryption_type

        user.age = age
        user.avatar_url = avatar_url
        user.member_id = member_id
        user.nick_name = nick_name
        user.sex = sex
        // The same user_id is also written to bean.user_id above, so both objects carry it.
        user.id = user_id
        user.icon_status = icon_status
        user.online = online
        user.friend_ship = friend_ship
        user.vip_expired_time = vip_expired_time
        return bean
    }
}
