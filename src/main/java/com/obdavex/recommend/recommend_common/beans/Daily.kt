/*
 * Read-only JSON model for one entry of TaskBean.daily; its fields match Newbie's and all default
 * to null.
 */
package com.obdavex.recommend.recommend_common.beans

import app.common.model.JsonModel

class Daily : JsonModel() {
    val amount: Int? = null
    val desc: String? = null
    val finish: Boolean? = null
    val icon: String? = null
    val jump_page: String? = null
    val name: String? = null
}
