package com.daltavia.core.common.bean.member

import app.common.model.JsonModel

/**
 * An interest tag of the older tag picker.
 */
open class InterestTag : JsonModel() {
    var tag_id: Int = 0
    var tag_name: String? = null
    var selected: Boolean = false
}
