/*
 * Member gate whose log tag comes from the caller. It needs toggle to be true. It then accepts the
 * current member if their id is in white_list or their final digit is in id_tails. A null config
 * or an empty current id gives false.
 */
package com.cydanix.feature.config.bean

import android.text.TextUtils
import app.common.model.JsonModel
import app.log2.Log2
import app.member.MemberManager
import java.util.ArrayList

class VideoOptimaze106(var toggle: Boolean? = false,
                       var white_list:ArrayList<String>? = null,
                       var id_tails:ArrayList<Int>? = null)
    : JsonModel() {

    companion object {

        /**
         * tag is used only for the debug logs and never changes the result.
         */
        fun isEnabled(optimaze: VideoOptimaze106?,tag:String): Boolean {
            if (optimaze?.toggle != true) return false
            val memberId = MemberManager.getMemberStore().getCurrentMember().member_id
            Log2.debug(tag, "memberId = $memberId")
            if (TextUtils.isEmpty(memberId)) return false

            Log2.debug(tag, "white_list = ${optimaze?.white_list}")
            if (optimaze?.white_list?.contains(memberId) == true) {
                return true
            }
            // For example, id "3015" gives tail 5 and is accepted when id_tails contains 5.
            val idTail = memberId?.last().toString().toIntOrNull()
            Log2.debug(tag, "idTail = $idTail")
            if (idTail == null || idTail<0) return false
            Log2.debug(tag, "id_tails = ${optimaze?.id_tails?.toString()}")
            if (optimaze?.id_tails?.contains(idTail) == true)
                return true
            return false
        }

    }
}
