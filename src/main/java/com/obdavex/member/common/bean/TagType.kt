/*
 * JSON model grouping Tag items under an id and a title, with completion, count and label type
 * integers that default to 0.
 */
package com.obdavex.member.common.bean

import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.Tag

class TagType(
    @JvmField var id: String? = null,
    @JvmField var title: String? = null,
    @JvmField var tags: ArrayList<Tag>? = null,
    @JvmField var completion: Int = 0,
    @JvmField var count: Int = 0,
    @JvmField var labelType: Int = 0
) : JsonModel() {
}
