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
}
