/*
 * Member record extended with a visit count string and a visit time.
 */
package com.obdavex.member.common.bean

import com.daltavia.core.common.bean.member.Member

class MemberVisitorBean : Member() {
    var visit_count: String? = null
    var visit_time: Long = 0
}
