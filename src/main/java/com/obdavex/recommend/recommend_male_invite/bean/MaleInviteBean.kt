/*
 * Holds one invite candidate's profile and uploaded-video fields as a JsonModel, with every
 * property nullable and mutable.
 */
package com.obdavex.recommend.recommend_male_invite.bean

import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.MemberLocation

/**
 * Only duration (30) and come_from (0) start non-null when built with default arguments.
 */
class MaleInviteBean(
        var age: Int? = null,
        var avatar: String? = null,

        var identity: String? = null,
        var location: MemberLocation? = null,

        var nickname: String? = null,


        var id: String? = null,

        var upload_video_img: String? = null,
        var upload_video_url: String? = null,


        var duration: Int? = 30,
        var come_from: Int? = 0,


        ) : JsonModel() {
}
