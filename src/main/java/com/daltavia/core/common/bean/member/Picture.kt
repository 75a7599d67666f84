package com.daltavia.core.common.bean.member

import app.common.model.JsonModel

/**
 * A picture of a member's album; an id of 0 or less marks the add slot.
 */
open class Picture(
    var id: Int = 0,
    var path: String? = null,
    // 审核状态
    var status: Int? = null
) : JsonModel()
