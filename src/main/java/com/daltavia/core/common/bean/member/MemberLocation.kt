package com.daltavia.core.common.bean.member

import app.common.model.JsonModel

/**
 * Where a member is, as names and region ids, and the distance text to the viewer.
 */
open class MemberLocation : JsonModel() {
    var province: String? = null
    var province_id: String? = null
    var city: String? = null
    var city_id: String? = null
    var district: String? = null
    var distance: String? = null
}
