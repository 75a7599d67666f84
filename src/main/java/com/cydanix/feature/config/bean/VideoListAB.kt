/*
 * Gates a feature for the current member. The config's toggle must be true. The member then passes
 * if their id is in white_list or its last digit is in id_tails.
 */
package com.cydanix.feature.config.bean

import android.text.TextUtils
import app.common.model.JsonModel
import app.log2.Log2
import app.member.MemberManager

class VideoListAB : JsonModel() {

    var toggle: Boolean? = false
    var white_list:Array<String>? = null
    var id_tails:Array<Int>? = null

    companion object {

        const val TAG = "VideoListAB"

        fun isEnabled(ab: VideoListAB?): Boolean {
            if (ab?.toggle != true) return false
            val memberId = MemberManager.getMemberStore().getCurrentMember().member_id
            Log2.debug(TAG, "memberId = $memberId")
            // An empty current id means the feature is disabled.
            if (TextUtils.isEmpty(memberId)) return false

            Log2.debug(TAG, "white_list = ${ab?.white_list}")
            if (ab?.white_list?.contains(memberId) == true) {
                return true
            }
            // The last character is parsed on its own, so id "1007" checks tail 7. A non-digit
            // ending returns false.
            val idTail = memberId?.last().toString().toIntOrNull()
            Log2.debug(TAG, "idTail = $idTail")
            if (idTail == null || idTail<0) return false
            Log2.debug(TAG, "id_tails = ${ab?.id_tails?.toString()}")
            if (ab?.id_tails?.contains(idTail) == true)
                return true
            return false
        }

    }
}
