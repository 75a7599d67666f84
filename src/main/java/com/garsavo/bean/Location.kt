/*
 * Holds the city and province with their IDs, plus the distance and coordinates. Each is a
 * read-only value set to null.
 */
package com.garsavo.bean

import app.common.model.JsonModel

class Location : JsonModel() {
    val city: String? = null
    val city_id: Int? = null
    val distance: String? = null
    val latitude: Double? = null
    val longitude: Double? = null
    val province: String? = null
    val province_id: Int? = null
}
