/*
 * Carries one conversation row for the UI: the source ConversationBean plus display values taken
 * from it, such as nickname, preview, date and unread count.
 */
package com.quabevex.conversation.viewmodel

import android.view.View
import app.common.model.JsonModel
import com.garsavo.msg.bean.ConversationBean

/**
 * UI层使用的会话Bean
 */
class ConversationUIBean: JsonModel() {
    var rawBean: ConversationBean? = null
    var nickname: String? = null
    var headUrl: String? = null
    var unreadCount = 0
    var preview: String? = null
    var dateTime: Long = 0
    var intimacy: Int? = null
    var isVip = false

    var viewType: Int = 0
    /**
     * Both visibility fields start as View.GONE, so those markers stay hidden until set.
     */
    var intimacyVisible = View.GONE
    var online = View.GONE
    var dateStr: String = ""
}
