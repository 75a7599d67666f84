/*
 * Describes an invited member's profile, location and invite details. Age starts at 0 and every
 * other field starts as null.
 */
package com.garsavo.bean

import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.MemberLocation

class InviteMember : JsonModel() {
    var age: Int? = 0
    var avatar: String? = null
    var identity: String? = null
    var come_from: Int? = null
    var id: String? = null
    var location: MemberLocation? = null
    var member_id: String? = null
    var mode: String? = null
    var nickname: String? = null
    var source: String? = null
    var timestamp: Long? = null
    var tips: String? = null
}
