package com.daltavia.core.common.bean.live

import app.common.model.JsonModel

/**
 * The server's notice that a live broke the rules: the message and how long, in milliseconds,
 * the ban lasts.
 */
open class BreakTheRoleMsg : JsonModel() {
    var msg: String? = null
    var ban_peroid: Long? = null
}
