package com.daltavia.core.common.bean.member

import app.common.model.JsonModel

/**
 * An interest tag; the flags hold the selection state of the pickers.
 */
open class Tag : JsonModel() {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var selected: Boolean = false
    var isChecked: Boolean = false
    var isNewSelected: Boolean = false
}
