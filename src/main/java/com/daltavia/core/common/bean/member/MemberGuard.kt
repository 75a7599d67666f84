package com.daltavia.core.common.bean.member

import app.common.model.JsonModel

/**
 * A member's guardian and the count it has reached.
 */
open class MemberGuard : JsonModel() {
    var id: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var distinct_count: Int? = null
}
