/*
 * Carries the payload of a custom IM message: a message type set through the constructor, plus
 * optional sections such as an invited member, a video room, message content, a flagged image, a
 * push message, tips and a star count. Every field starts as null.
 */
package com.garsavo.bean

import app.common.model.JsonModel
import app.msg.type.MsgType
import com.garsavo.msg.bean.MsgBean
import com.garsavo.msg.bean.MsgContent
import com.daltavia.core.common.bean.im.EchoBean
import com.daltavia.core.common.bean.live.BreakTheRoleMsg
import com.daltavia.core.common.bean.live.VideoRoom

/**
 * 自定义消息类型
 *
 */
class IMCustomMsg(
        var msgType: MsgType? = null) : JsonModel() {

    /**
     * 上传消息id，消息发送失败后，重发的消息需要带本地msgId,以便排序
     */
    var msg_id: String? = null

    /**
     * Member details attached to an invite.
     */
    var love_video_member: InviteMember? = null

    var love_room: VideoRoom? = null

    var msg_content: MsgContent? = null

    //撕人、脱衣
    var break_the_role_msg: BreakTheRoleMsg? = null

    /**
     * 敏感元素标识
     */
    var illegalImage: IllegalImageBean? = null

    var push_msg: MsgBean? = null

    /**
     * 审核通过后服端后发消息
     */
    var content_tips: String? = null

    /**
     * 密友评测星星数量
     */
    var current_rose: Int? = null

    /**
     * 缘分速配
     */
    val young_user_match: EchoBean? = null
}
