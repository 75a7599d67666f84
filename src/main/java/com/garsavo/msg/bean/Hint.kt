/*
 * JSON model with two versions of a hint text, picked by who views it.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel
import app.util.parse.isNullish

class Hint : JsonModel() {
    var show_type = 0
    var member_content: String? = null
    var target_content: String? = null

    /**
     * Returns an empty string for a nullish id, member_content when id equals memberId, and
     * target_content otherwise.
     */
    fun getHintContent(id: String?, memberId: String): String? {
        if (isNullish(id)) {
            return ""
        }
        val isMe = id == memberId
        return if (isMe) {
            member_content
        } else {
            target_content
        }
    }
}
