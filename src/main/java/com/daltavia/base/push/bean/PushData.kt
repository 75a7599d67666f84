package com.daltavia.base.push.bean

import com.google.gson.Gson

/**
 * One push as a vendor service hands it on: the payload text with the vendor's message and task ids.
 */
class PushData(val payload: String?, val messageId: String?, val taskId: String?) {

    fun toJson(): String = Gson().toJson(this)

    companion object {
        /** Null when there is no payload. */
        @JvmStatic
        fun parse(data: String?, messageId: String?, taskId: String?): PushData? {
            if (data.isNullOrBlank()) return null
            return PushData(data, messageId, taskId)
        }
    }
}
