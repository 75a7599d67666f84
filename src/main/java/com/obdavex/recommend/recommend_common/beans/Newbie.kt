/*
 * Read-only JSON model for one entry of TaskBean.newbie, with the same nullable fields as Daily.
 */
package com.obdavex.recommend.recommend_common.beans

import app.common.model.JsonModel

class Newbie : JsonModel() {
    val amount: Int? = null
    val desc: String? = null
    val finish: Boolean? = null
    val icon: String? = null
    val jump_page: String? = null
    val name: String? = null

}
