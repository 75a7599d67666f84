/*
 * Holds the profile shown on a member card. Its identity is the id alone, so two cards with the
 * same id are equal and share a hash code, whatever their other fields hold.
 */
package com.garsavo.bean

import androidx.annotation.Keep
import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.FriendsCircle

@Keep
class MemberCardBean : JsonModel() {

    val id: String? = null
    val age: Int? = null
    val avatar: String? = null
    val location: Location? = null
    val nickname: String? = null
    val sex: Int? = null
    val status: Int? = null
    val active_at: Int? = null
    val info_tags: List<String?>? = null
    val constellation: String? = null
    val member_id: Int? = null
    var upload_video: UploadBean? = null
    var trueman_status: Int? = null
    var album: FriendsCircle? = null
    var real_status: Int? = null

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Needs an exact class match, so a subclass instance is never equal to this one.
        if (null == obj || obj.javaClass != MemberCardBean::class.java) {
            return false
        }
        val bean = obj as MemberCardBean
        // Two cards whose ids are both null also count as equal.
        return id == bean.id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which stays consistent with equals.
        return id?.hashCode() ?: 0
    }

    /**
     * Only a sex value of 1 gives true; null or any other value gives false.
     */
    val isFemale: Boolean
        get() = sex == 1
}
