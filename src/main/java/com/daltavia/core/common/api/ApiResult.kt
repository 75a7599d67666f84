package com.daltavia.core.common.api

import app.common.model.JsonModel

/**
 * A failed reply: the server's code and error text; toast, when present, is the text to show,
 * and url a page to open for the error.
 */
open class ApiResult : JsonModel() {
    var code: Int = 0
    var error: String? = null
    var toast: String? = null
    var url: String? = null

    // What the error pages opened for some codes are told.
    var source: String? = null
    var rose_count: Int? = null
    var vip_guide_pop_up: Int? = null
    var fromPage: String? = null
}
