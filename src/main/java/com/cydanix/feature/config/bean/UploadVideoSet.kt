/*
 * Decides whether upload-video entry points are shown, using a master toggle, three per-entry
 * toggles, a white list and a list of allowed last digits. Each entry check first needs its own
 * toggle to be exactly true. It then calls isMemberAllowed, which also needs toggle and admits a
 * member by white list or by the id's final digit. A null config gives false in every check.
 */
package com.cydanix.feature.config.bean

import android.text.TextUtils
import app.common.model.JsonModel
import app.log2.Log2
import app.member.MemberManager
import app.util.android.CryptoUtil
import java.util.ArrayList

class UploadVideoSet: JsonModel() {
    var dialog_toggle2: Boolean? = null
    var toggle: Boolean? = null
    var member_toggle2: Boolean? = null
    var upload_toggle2: Boolean? = null
    var white_list: ArrayList<String>? = null
    var id_tails: ArrayList<Int>? = null


    companion object {

        const val TAG = "UploadVideoSet"

        /**
         * 判断上传入口是否打开，
         * */
        fun isUploadAllowed(set: UploadVideoSet?): Boolean {
            if (set?.upload_toggle2 != true) return false
            return isMemberAllowed(set)
        }

        /**
         * 判断聊天会话页是否展示入口。
         *
         * */
        fun isDialogAllowed(set: UploadVideoSet?, dialogId: String?): Boolean {
            if (set?.dialog_toggle2 != true) return false
            // The dialog id is encoded with CryptoUtil in MEMBER mode before matching, so
            // white_list is compared against the encoded string.
            return isMemberAllowed(set,CryptoUtil.encode(dialogId, CryptoUtil.CryptoMode.MEMBER).toString())
        }

        /**
         * 判断个人资料页是否能够打开上传入口。
         * */
        fun isMemberToggleAllowed(set: UploadVideoSet?, memberId: String?): Boolean {
            if (set?.member_toggle2 != true) return false
            return isMemberAllowed(set,memberId)
        }


        /**
         * 判断用户是否在白名单中，或其 id 尾号是否命中；未传入用户时使用当前用户。
         * */
        fun isMemberAllowed(set: UploadVideoSet?, userId: String? = null): Boolean {
            if (set?.toggle != true) return false
            // A null or empty userId falls back to the current member's id.
            val memberId = if (userId == null || TextUtils.isEmpty(userId)) MemberManager.getMemberStore().getCurrentMember().member_id else userId
            Log2.debug(TAG, "memberId = $memberId")
            if (TextUtils.isEmpty(memberId)) return false

            Log2.debug(TAG, "white_list = ${set?.white_list}")
            if (set?.white_list?.contains(memberId) == true) {
                return true
            }

            // Only the last character counts: id "1042" gives tail 2. A non-digit final character
            // gives null, which returns false.
            val idTail = memberId?.last().toString().toIntOrNull()
            Log2.debug(TAG, "idTail = $idTail")

            if (idTail == null || idTail < 0) return false

            Log2.debug(TAG, "id_tails = ${set?.id_tails?.toString()}")
            if (set?.id_tails?.contains(idTail) == true)
                return true


            return false
        }
    }
}
