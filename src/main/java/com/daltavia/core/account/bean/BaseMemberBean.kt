/*
 * Models a member account as a serializable JSON bean with profile, contact, VIP and relationship
 * fields. Most fields are mutable with zero, false or null defaults, so a partly filled object
 * stays usable. A few derived read-only properties turn the numeric online and sex codes into a
 * status string and gender flags. A temporary avatar url can override the stored one when read.
 */
package com.daltavia.core.account.bean

import android.text.TextUtils
import app.common.model.JsonModel
import java.io.Serializable

open class BaseMemberBean : JsonModel(), Serializable {
    var member_id: String? = null
    var nickname: String? = null
    /**
     * Reading avatar_url prefers a non-empty temp_avatar_url: with the stored value "a.png" and
     * temp "b.png" it returns "b.png"; with temp null or empty it returns "a.png".
     */
    var avatar_url: String? = null
        get() = if (!TextUtils.isEmpty(temp_avatar_url)) temp_avatar_url else field
    var temp_avatar_url: String? = null
    var avatar_status = 0
    var sex = 0
    var token: String? = null
    var register_at: String? = null
    var location: String? = null
    var current_location: ClientLocation? = null
    var height = 0
    var age = 0
    var weight = 0
    var constellation: String? = null
    var wechat: String? = null
    var phone: String? = null
    var online = 0
    var wealth: String? = null
    var logout = false

    var is_vip = false
    var vip = false
    var phoneValidate = false
    var is_friend = false
    var rose_count = 0
    var member_rank = 0
    var is_trump = false
    var monologue_status = 0
    var is_matchmaker = false
    var creator_label: ExcellentCreator? = null
    var is_teach = false

    /**
     * id defaults to an empty string, unlike member_id, which defaults to null.
     */
    var id = ""

    //默认为false
    var special_right_user_flag: Boolean? = false

    //默认为true
    var video_match_maker: Boolean? = true

    val onlineState: String
        get() {
            var status = ""
            // Codes 1, 2 and 3 map to online, leave and offline; any other value, including the
            // default 0, leaves the status empty, which matches UNKNOWN.
            when (online) {
                1 -> {
                    //在线
                    status = ONLIINE
                }
                2 -> {
                    status = LEAVE
                }
                3 -> {
                    status = OFFLINE
                }
            }
            return status
        }

    /**
     * sex 1 means female and 0 means male; any other value makes both isFemale and isMale false.
     */
    val isFemale: Boolean
        get() = sex == 1
    val isMale: Boolean
        get() = sex == 0

    /**
     * Nested model for creator_label, also Serializable so that serializing a member can include
     * it.
     */
    class ExcellentCreator : JsonModel(), Serializable {
        var label_type: String? = null
        var label_text: String? = null
        var is_excellent_creator = false
    }

    companion object {
        const val ONLIINE = "online"
        const val LEAVE = "leave"
        const val OFFLINE = "offline"
        const val UNKNOWN = ""
        const val ROLE_DEFAULT = 0
        const val ROLE_MANAGER = 10
        const val ROLE_OWNER = 20
        const val MIC_OPEN = 1
        const val MIC_OFF = 2
        const val MIC_DEFAULT = 3
        const val APPLY_DEFAULT = 0
        const val APPLY_ING = 1
    }
}
