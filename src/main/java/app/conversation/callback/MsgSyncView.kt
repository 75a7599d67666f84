package app.conversation.callback

/**
 * 同步消息
 *
 * @param userId 用户ID
 * @param conversationId 会话ID
 * @param callback : MsgSyncCallback 同步消息回调
 */
interface MsgSyncView {
    /**
     * Only userId is required. conversationId defaults to an empty string, and every callback
     * defaults to null.
     */
    fun syncMsg(
        userId: String,
        conversationId: String = "",
        callback: MsgSyncCallback? = null,
        loadCallback: MsgLoadCallback? = null,
        presenterCallback: PresenterCallback? = null
    )
}
