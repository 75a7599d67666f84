/*
 * Room entity for the member table that holds a user's profile, such as avatar, nickname, sex, age
 * and online state, keyed by its String id.
 */
package com.garsavo.msg.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.model.JsonModel

@Entity(tableName = "member")
class MessageMemberBean : JsonModel() {
    var icon_status: IconStatus? = null

    var avatar_url: String? = null // 头像的路径

    var nick_name: String? = null // 昵称

    var sex: Int = -1 // 性别

    var age: Int = 0 // 年纪

    @PrimaryKey
    var id: String = ""

    var member_id: Int = -1

    //用户在线状态
    var online: Int = 0

    // vip权限过期时间
    var vip_expired_time: String? = null

    var avatar_open: Boolean? = null
    var friend_ship: Int? = 0
}
