/*
 * One entry of TaskBean.newbie, with the same nullable fields as Daily, all starting as null.
 */
package com.obdavex.recommend.recommend.bean

import lib.core.common.model.base.BaseBean

class Newbie : BaseBean() {

    val amount: Int? = null
    val desc: String? = null
    val finish: Boolean? = null
    val icon: String? = null
    val jump_page: String? = null
    val name: String? = null

}
