/*
 * Room entity and JSON model for one chat message, keyed by its String id. The member,
 * conversation and msg_preview fields are marked @Ignore, so Room does not store them and they
 * exist only on the object in memory.
 */
package com.garsavo.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.common.model.JsonModel
import app.msg.data.EncryptType
import java.io.Serializable

// 业务所要接收的json bean
@Entity
class MsgBean : JsonModel(), Serializable {

    @Ignore
    var member: MessageMemberBean? = null
    var msg_status: MsgStatus? = null

    var seq_id: String = ""
    var content: String? = null // 文本内容
    var member_id: String? = null // 发消息人的id
    var conversation_id: String? = null

    var created_at: String? = null // 创建时间 string 类型
    var meta_type: String? = null // 消息类型
    @Ignore
    var conversation: ConversationBean? = null

    @PrimaryKey
    var id: String = ""
    @Ignore
    var msg_preview: String? = null

    var encryption_type: String? = EncryptType.UNKNOW.name

    /**
     * Equality and hash use only id, so two beans with the same id but different content count as
     * one in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) {
            return false
        }
        return id == (other as MsgBean).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * The wrapper holds this same object rather than a copy, so changes made through it edit this
     * bean.
     */
    fun newMsg(): MsgBeanImpl = MsgBeanImpl(this)
}
