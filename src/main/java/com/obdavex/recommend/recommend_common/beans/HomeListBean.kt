/*
 * Mutable JSON model for one member in the home list, held by HomeViewModel and bound by
 * RecommendAccostAdapter; nickname and avatar_url default to empty strings and the Int fields to
 * zero.
 */
package com.obdavex.recommend.recommend_common.beans

import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.MemberLocation
import com.obdavex.recommend.recommend.bean.PictureBean

class HomeListBean : JsonModel() {

    var age: Int? = null

    var current_location: MemberLocation? = null

    var distance: String? = null

    var height: Int = 0

    var id: String? = null

    /**
     * Flipped by RecommendAccostAdapter on each tap, and read there to show or hide the selection
     * background and icon.
     */
    var isSelected:Boolean = false

    var is_guardian: Boolean? = null

    var nickname: String = ""

    var online: Int = 0

    var pictures: List<PictureBean>? = null
    var pledge_content: String? = null
    var real_person: Int? = null
    var recom_msg: String? = null
    var sex: Int = 0
    var vip: Boolean? = null
    var avatar_url: String =""
}
