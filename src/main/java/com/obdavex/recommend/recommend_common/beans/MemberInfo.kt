/*
 * Read-only JSON model for the member summary inside TaskBean, with every field nullable.
 */
package com.obdavex.recommend.recommend_common.beans

import app.common.model.JsonModel

class MemberInfo : JsonModel() {
    val avatar: String? = null
    val left_num: String? = null
    val nickname: String? = null
    val sex: Int? = null
}
