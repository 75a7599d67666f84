/*
 * Event carrying a picked age range; zero in a bound means none chosen.
 */
package com.obdavex.recommend.recommend.bean.event

import app.common.model.JsonModel

class FilterResultEvent : JsonModel() {

    var startAge = 0

    var endAge = 0

}
