/*
 * Holds a nullable match_success flag, which starts as false.
 */
package com.obdavex.feature.live.common.data.bean

import app.common.model.JsonModel

class MatchResultBean : JsonModel() {
    var match_success: Boolean? = false
}
