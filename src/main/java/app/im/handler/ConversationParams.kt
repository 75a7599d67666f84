/*
 * Holds the options for one conversation sync request: a session key plus optional sync, load and
 * presenter callbacks, all with defaults.
 */
package app.im.handler

import app.conversation.callback.MsgLoadCallback
import app.conversation.callback.MsgSyncCallback
import app.conversation.callback.PresenterCallback

class ConversationParams(
    cursor: String = "0",
    val sessionKey: String = "",
    val syncCallback: MsgSyncCallback? = null,
    val loadCallback: MsgLoadCallback? = null,
    private val presenterCallback: PresenterCallback? = null
)
