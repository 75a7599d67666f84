/*
 * One entry of TaskBean.daily; every field is nullable and starts as null.
 */
package com.obdavex.recommend.recommend.bean

import lib.core.common.model.base.BaseBean

class Daily : BaseBean() {

    val amount: Int? = null
    val desc: String? = null
    val finish: Boolean? = null
    val icon: String? = null
    val jump_page: String? = null
    val name: String? = null

}
