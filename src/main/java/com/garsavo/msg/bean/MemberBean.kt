/*
 * JSON model of a member's basic profile, with member_id and sex defaulting to -1.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class MemberBean : JsonModel() {
    var id = ""
    var member_id: Int = -1
    var age: Int = 0
    var avatar_url: String? = null
    var nick_name: String? = null
    var sex: Int = -1
    var online: Int = 0
    var friend_ship: Int? = 0
}
