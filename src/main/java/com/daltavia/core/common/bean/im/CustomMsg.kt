package com.daltavia.core.common.bean.im

import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.Member

/**
 * A custom IM message pairing two members, with the chat to open.
 */
open class CustomMsg : JsonModel() {
    var member: Member? = null
    var target: Member? = null
    var chat_id: String? = null
    var constellation_introduce: String? = null
}
