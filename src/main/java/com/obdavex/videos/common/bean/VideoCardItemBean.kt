/*
 * Holds one video card's data as a JsonModel with mutable nullable fields, each defaulting to
 * null, so any subset can be set or left empty.
 */
package com.obdavex.videos.common.bean

import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.MemberLocation

class VideoCardItemBean(
    var id: String? = null,
    var background_url: String? = null,
    var is_online: Int?= null,
    var nickname: String? = null,
    var upload_video_url: String? = null,
    var preview: String? = null,
    var age: Int? = null,
    var location: MemberLocation? = null,
    var identity: String? = null,
    var animTime:Long ? = null
) : JsonModel()
