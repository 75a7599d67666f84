/*
 * Groups interest tags under one type id and type name; the tag list may be null.
 */
package com.obdavex.member.data.bean

import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.InterestTag

class InterestTagCategory : JsonModel() {
    var tag_type_id: Int = 0
    var tag_type_name: String? = null
    var tags: ArrayList<InterestTag>? = null
}
