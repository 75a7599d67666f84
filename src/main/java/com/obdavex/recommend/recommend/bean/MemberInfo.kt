/*
 * Member summary held by TaskBean; every field is nullable and starts as null.
 */
package com.obdavex.recommend.recommend.bean

import lib.core.common.model.base.BaseBean

class MemberInfo : BaseBean() {

    val avatar: String? = null
    val left_num: String? = null
    val nickname: String? = null
    val sex: Int? = null

}
