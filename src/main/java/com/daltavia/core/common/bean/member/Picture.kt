package com.daltavia.core.common.bean.member

import app.common.model.JsonModel

/**
 * A picture of a member's album; an id of 0 or less marks the add slot.
 */
open class Picture : JsonModel() {
    var id: Int? = null
    var path: String? = null
}
