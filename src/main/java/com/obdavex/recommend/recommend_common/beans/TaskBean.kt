/*
 * JSON model that groups the daily and newbie entry lists with the member summary, each nullable.
 */
package com.obdavex.recommend.recommend_common.beans

import app.common.model.JsonModel

class TaskBean : JsonModel() {
    val daily: List<Daily>? = null
    val member_info: MemberInfo? = null
    val newbie: List<Newbie>? = null
}
