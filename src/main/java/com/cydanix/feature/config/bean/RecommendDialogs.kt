/*
 * Holds dialog recommendation settings, and shouldShow decides whether the current member
 * qualifies. The toggle must be positive. The member id must then appear in white_list or end in a
 * digit listed in id_tails.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel
import app.log2.Log2
import app.member.MemberManager

class RecommendDialogs : JsonModel() {

    companion object {
        const val TAG = "RecommendDialogs"
        /**
         * Returns false for null dialogs, a null or non-positive toggle, an empty member id, or a
         * member matched by neither list.
         */
        fun shouldShow(dialogs: RecommendDialogs?): Boolean {
            if (dialogs?.toggle == null) {
                return false
            } else if ((dialogs.toggle ?: 0) > 0) {
                val memberId = MemberManager.getMemberStore().getMember().member_id
                Log2.debug(TAG, "memberId = ${memberId}")
                if (memberId.isNullOrEmpty()) {
                    return false
                }
                Log2.debug(TAG, "white_list = ${dialogs.white_list}")
                if (dialogs.white_list != null && dialogs.white_list?.contains(memberId) == true) {
                    return true
                }
                // Only the final character is used. For example, id "u1027" gives tail 7 and
                // passes only if id_tails holds 7. A last character that is not a digit gives null
                // and fails.
                val idTail = memberId.last().toString().toIntOrNull()
                Log2.debug(TAG, "idTail = ${idTail}")
                if (idTail != null && idTail >= 0) {
                    Log2.debug(TAG, "id_tails = ${dialogs.id_tails}")
                    if (dialogs.id_tails != null && dialogs.id_tails?.contains(idTail) == true) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * The toggle must be above 0 to enable the check. A null toggle always gives false.
     */
    var toggle: Int? = 0
    var interval: Long? = 0
    var id_tails: Array<Int?>? = null
    var white_list: Array<String?>? = null
}
