/*
 * Wraps the users who liked the current member, along with a result code, error text, total count
 * and remaining lock count. Each LikeMeUser keeps its own unlock and match flags, which callers
 * change in place through unlock and match.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel

class LikedMeEntity : JsonModel() {
    var code: Int? = 0
    var remain_lock: Int? = 0
    var total_count: Int? = 0
    var error: String? = null
    var likeme: List<LikeMeUser>? = null


    class LikeMeUser : JsonModel() {
        var is_unlocked: Boolean? = false
        var is_matched: Boolean? = false
        var conversation_id: String? = null
        var age: Int? = null
        var birthday: String? = null
        var avatar: String? = null
        var constellation: String? = null
        var distance: Int? = null
        var id: String? = null
        var member_id: String? = null
        var nickname: String? = null
        var online_text: String? = null
        var status: Int? = null
        var sex: Int? = 1
        /**
         * Counts only an exact true as set, so a null flag reads as false. A matched user counts
         * as unlocked even when is_unlocked is false.
         */
        fun isUnLock(): Boolean {
            return is_unlocked == true || is_matched == true
        }

        fun unlock() {
            is_unlocked = true
        }

        fun match(conversation_id: String?) {
            is_matched = true
            this.conversation_id = conversation_id
        }
    }
}
