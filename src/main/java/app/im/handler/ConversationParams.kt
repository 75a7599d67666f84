package app.im.handler

import app.conversation.callback.MsgLoadCallback
import app.conversation.callback.MsgSyncCallback
import app.conversation.callback.PresenterCallback

class ConversationParams(
    cursor: String = "0",
    val sessionKey: String = "",
    val filterBlock: MsgSyncCallback? = null,
    val sortBlock: MsgLoadCallback? = null,
    private val extraBlock: PresenterCallback? = null
)
