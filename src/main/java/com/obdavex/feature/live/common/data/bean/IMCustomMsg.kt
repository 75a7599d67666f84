/*
 * Holds one custom live-room message as a JsonModel; msgType comes from the constructor, and every
 * other field is nullable and starts as null until it is set.
 */
package com.obdavex.feature.live.common.data.bean

import app.common.model.JsonModel
import com.garsavo.bean.InviteMember
import com.daltavia.core.common.bean.live.BreakTheRoleMsg
import com.daltavia.core.common.bean.live.VideoRoom
import live.common.model.LiveMessageType

class IMCustomMsg(
    var msgType: LiveMessageType? = null
) : JsonModel() {
    var msg_id: String? = null
    var love_video_member: InviteMember? = null
    var love_room: VideoRoom? = null
    var current_rose: Int? = null
    var msg_content: MsgContent? = null
    var break_the_role_msg: BreakTheRoleMsg? = null
    var content:String? = null




}
