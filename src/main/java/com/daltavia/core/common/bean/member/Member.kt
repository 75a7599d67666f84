package com.daltavia.core.common.bean.member

import app.common.model.JsonModel

/**
 * A member (user) as the server sends it. sex 0 is male; any other value is shown as female,
 * -1 when unknown.
 */
open class Member : JsonModel() {
    var id: String? = null
    var member_id: String? = null
    var token: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var avatar_url: String? = null
    var avatar_status: Int? = null
    var avatar_open: Boolean? = null
    var sex: Int = -1
    var age: Int? = null
    var birthday: String? = null
    var height: Int? = null
    var identity: String? = null
    var profession: String? = null
    var education_name: String? = null
    var salary_name: String? = null
    var hometown: MemberLocation? = null
    var wechat: String? = null
    var location: MemberLocation? = null
    var vip: Boolean = false
    var coin: Int = 0
    var phone: String? = null
    var is_phone_valid: Boolean = false
    var real_status: Int? = null
    var trueman_status: Int? = null
    var audio_sign: AudioSign? = null
    var upload_video: UploadVideo? = null
    var video_on: Int? = null
    var love: Love? = null
    var interest: Interest? = null
    var tags: List<InterestTag>? = null
    var album: FriendsCircle? = null
    var member_guardian: MemberGuard? = null

    fun isMale(): Boolean = sex == 0

    fun isFemale(): Boolean = !isMale()

    /**
     * The voice signature: its file and length in seconds.
     */
    class AudioSign : JsonModel() {
        var url: String? = null
        var duration: Int? = null
    }

    /**
     * The love declaration.
     */
    class Love : JsonModel() {
        var pledge: String? = null
    }

    /**
     * The chosen interests.
     */
    class Interest : JsonModel() {
        var tags: List<Tag>? = null
    }
}
