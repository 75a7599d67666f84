/*
 * Holds the conversation id, chat type, depth, source, status and the two chat users for a
 * greeting record.
 */
package com.obdavex.member.focus.bean

import androidx.annotation.Keep
import app.focus.stub.FocusConstants

/**
 * Keep stops code shrinking from stripping or renaming this class and its fields.
 */
@Keep
class SayHiBean(
    var conversation_id: String? = null,
    var chat_type: String? = null,
    var chat_depth: Int? = 0,
    var chat_source: Int? = 0,
    var member_chat_user: FocusConstants? = null,
    var target_chat_user: FocusConstants? = null,
    var status : Int? = 0,
    var enterprise: Int? = 0,
)
