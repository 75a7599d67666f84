/*
 * Groups the daily and newbie lists with member info; all three may be null.
 */
package com.obdavex.recommend.recommend.bean

import lib.core.common.model.base.BaseBean

class TaskBean : BaseBean() {

    val daily: MutableList<Daily>? = null
    val member_info: MemberInfo? = null
    val newbie: MutableList<Newbie>? = null

}
