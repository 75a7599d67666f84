/*
 * Holds one member entry from a list payload, pairing the member with its follow relation, last
 * message, unread count and timing fields; RequestMemberListBean carries a list of these.
 */
package com.obdavex.member.focus.bean

import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.Member

class FollowMemberBean : JsonModel() {

    var member: Member? = null

    var relation: RelationshipStatus.Relation? = null

    var icon_flag: Int? = 0

    var last_msg: String? = null

    var show_style: Int? = null

    var member_id: String? = null

    var conversation_id: String? = null

    /**
     * Unlike most numeric fields here, unread_count is non-null and starts at 0.
     */
    var unread_count = 0

    var timestamp: Long? = null

    var time: String? = null

    var look_or_pass_num: Int? = 0

    var is_checked: Boolean = false

    var heart_value: String? = null

    var is_follow:Boolean= false

    var is_super_like:Boolean= false
}
