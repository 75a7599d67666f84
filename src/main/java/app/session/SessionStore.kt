/*
 * Process-wide mutable holder for the current user id, session token, session-info listeners and
 * one callback.
 */
package app.session

import app.session.event.EventListener
import app.session.event.SessionInfo

internal object SessionStore {

    var userId: String? = null
    var sessionToken: String? = null

    // 会话数据事件监听
    var listeners = hashSetOf<EventListener<SessionInfo>>()
    // 监听事件的回调
    var callback: SessionCallback? = null


}
