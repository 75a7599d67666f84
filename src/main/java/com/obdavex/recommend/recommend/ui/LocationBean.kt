/*
 * JSON model of a member's location, where every field, including distance text, may be null.
 */
package com.obdavex.recommend.recommend.ui

import app.common.model.JsonModel

class LocationBean : JsonModel() {

    var city: String? = null

    var distance: String? = null

    var district: String? = null

    var province: String? = null

}
