/*
 * Process-wide entry point for messaging: initialize registers the IM and push handlers then
 * syncs, and logout destroys the database and undoes those registrations plus the conversation
 * subscriber.
 */
package app.msg

import android.content.Context
import app.log2.Log2
import app.log2.Logger
import app.im.handler.ConversationSubscriber
import app.im.handler.ImMessageHandler
import app.im.handler.MessageStore
import app.im.handler.MessageSyncManager
import app.im.handler.PushRegistry
import com.garsavo.database.AppDatabase

/**
 * 全局进程级的消息统一初始化管理类
 */
object MsgManager {

    private const val TAG = "a"

    val logger: Logger = Log2.createLogger("msg:msg-api")

    @JvmStatic
    fun initialize(context: Context) {
        logger.info(TAG, "initialize ::")
        ImMessageHandler.register()
        PushRegistry.register()
        syncMessage()
    }

    fun logout() {
        logger.info(TAG, "logout ::")
        AppDatabase.destroy()
        ImMessageHandler.unregister()
        PushRegistry.unregister()
        ConversationSubscriber.stop()
    }

    fun syncMessage() {
        logger.info(TAG, "syncMessage ::")
        // Requests the database first, which after logout's destroy asks for it again, before the
        // sync worker, store reload and subscriber start.
        AppDatabase.getInstance()
        MessageSyncManager.startWorker()
        MessageStore.reloadDefaults()
        ConversationSubscriber.start()
    }
}
