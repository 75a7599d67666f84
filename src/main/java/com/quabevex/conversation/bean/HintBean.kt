package com.quabevex.conversation.bean

import app.common.model.JsonModel
import app.util.parse.isNullish

class HintBean : JsonModel() {
    var show_type = 0
    var target_content: String? = null
    var member_content: String? = null

    // The current member sees member_content, the other side sees target_content
    fun getHintContent(fromId: String?, memberId: String): String? {
        // A nullish fromId yields an empty string rather than either content.
        return if (isNullish(fromId)) "" else if (fromId == memberId) member_content else target_content
    }
}
