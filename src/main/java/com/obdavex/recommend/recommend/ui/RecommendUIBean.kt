/*
 * JSON model for one recommended member card, mixing server-style fields with client-side flags;
 * QuickRecommendUI reads id and isSelected to build its greeting list.
 */
package com.obdavex.recommend.recommend.ui

import app.common.model.JsonModel

class RecommendUIBean : JsonModel() {

    var member_id: String? = null

    var nickname: String = ""

    var sex = 0

    var age: Int? = null

    var height: Int? = null

    var current_location: LocationBean? = null

    var avatar_url: String = ""

    var real_person = 0

    var albums: List<AlbumBean>? = null

    var info: String = ""

    var activeInfo: String = ""

    var relationship_proposal: RelationshipBean? = null

    var online = 0

    var distance: String = ""


    var isGuard : Boolean = false

    var id: String? = null

    var isVip : Boolean = false

    var isAuth : Boolean = false

    /**
     * Selected cards pass the greet check, but only those with a non-null id are sent.
     */
    var isSelected : Boolean = false

}
