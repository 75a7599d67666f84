/*
 * JSON model for a visitor summary: avatar strings, a total count and visitor entries.
 */
package com.obdavex.member.common.bean

import app.common.model.JsonModel

class MemberVisitorAllBean: JsonModel() {
    var avatar_list: List<String>? = null
    var total_count = 0
    var visitor_list: List<MemberVisitorBean>? = null
}
