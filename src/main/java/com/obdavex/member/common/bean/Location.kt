/*
 * JSON model for a place, holding city and province names with their ids, plus coordinates that
 * default to 0.0.
 */
package com.obdavex.member.common.bean

import app.common.model.JsonModel

class Location: JsonModel() {
    @JvmField var city: String? = null
    @JvmField var city_id: String? = null
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    @JvmField var province: String? = null
    @JvmField var province_id: String? = null
}
