package com.daltavia.core.common.api

import app.common.model.JsonModel

/**
 * The body of every reply of the app's server: code 0 on success with data, else an error text.
 */
open class ResponseBaseBean<T> : JsonModel() {
    var code: Int = 0
    var msg: String? = null
    var error: String? = null
    var toast: String? = null
    var data: T? = null
}
