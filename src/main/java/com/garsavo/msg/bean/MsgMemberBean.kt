/*
 * JSON model that carries a message and its sender's profile in one flat object. newMsg splits it
 * into a MsgBean with an attached MessageMemberBean and wraps that in a MsgBeanImpl.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel
import app.msg.data.EncryptType
import java.io.Serializable

// 业务所要接收的json bean
class MsgMemberBean : JsonModel(), Serializable {

    var icon_status: IconStatus? = null
    var msg_status: MsgStatus? = null

    var id: String = ""
    var seq_id: String = ""
    var content: String? = null // 文本内容
    var avatar_url: String? = null // "头像的路径"
    var nick_name: String? = null // 昵称
    var sex: Int = -1 // 性别
    var age: Int = 0 // 年纪
    var member_id: String? = null // 发消息人的id
    var conversation_id: String? = null

    var created_at: String? = null // 创建时间 string 类型
    var meta_type: String? = null

    var encryption_type: String? = EncryptType.UNKNOW.name

    fun newMsg(): MsgBeanImpl = MsgBean().let {
        it.content = content
        it.conversation_id = conversation_id
        it.created_at = created_at
        it.id = id
        it.seq_id = seq_id
        it.member_id = member_id
        it.meta_type = meta_type
        it.msg_status = msg_status
        it.encryption_type = encryption_type
        it.member = MessageMemberBean().apply {
            age = this@MsgMemberBean.age
            sex = this@MsgMemberBean.sex
            avatar_url = this@MsgMemberBean.avatar_url
            nick_name = this@MsgMemberBean.nick_name
            icon_status = this@MsgMemberBean.icon_status
        }
        MsgBeanImpl(it)
    }
}
