package app.im.handler

import app.msg.MsgManager
import app.msg.network.MsgApiService
import app.network.api.ApiClient
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.MemberBean
import com.garsavo.msg.bean.MsgBean
import common.ui.DialogHelper
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

/**
 * Pulls the messages sent since the last synced one from the server into the local database, one
 * queued request at a time on its own worker thread. Each request's callbacks then get the
 * messages that this sync brought (on the worker thread).
 */
object MessageSyncManager {

    private const val TAG = "MessageSyncManager"

    /**
     * The key under which the last synced message id is kept.
     */
    const val LAST_MSG_KEY = "0"

    val instance: MessageSyncManager
        get() = this

    private val queue = LinkedBlockingQueue<ConversationParams>()

    @Volatile
    private var worker: Thread? = null

    @Synchronized
    fun startWorker() {
        if (worker?.isAlive == true) return
        worker = thread(name = TAG, isDaemon = true) {
            while (true) {
                val params = try {
                    queue.take()
                } catch (e: InterruptedException) {
                    break
                }
                val messages = try {
                    syncNow()
                } catch (e: Exception) {
                    MsgManager.logger.error(TAG, "sync :: failed, ${e.message}")
                    emptyList()
                }
                params.syncCallback?.onMsgsReceived(messages)
                params.loadCallback?.onMsgsLoaded(messages)
            }
        }
    }

    fun enqueue(params: ConversationParams) {
        queue.offer(params)
    }

    fun addTask(params: ConversationParams) = enqueue(params)

    fun sync(params: ConversationParams) = enqueue(params)

    /**
     * Syncs once with no one waiting for the result.
     */
    fun scanMsgRecords() = enqueue(ConversationParams())

    /**
     * Fetches page after page until the server says it is over, stores each page (messages, their
     * conversations and the other members) and moves the last synced id on. Returns the new
     * messages, each with its conversation as the server sent it.
     */
    fun syncNow(): List<MsgBean> {
        val db = AppDatabase.getDatabase(DialogHelper.getContext())
        var lastId = db.lastMsgIdDao().queryLastMsgId(LAST_MSG_KEY)?.lastId ?: "0"
        val received = ArrayList<MsgBean>()
        val service = ApiClient.createDefaultService(MsgApiService::class.java)
        while (true) {
            val response = service.syncMessages(lastId).execute()
            val body = response.body()
            if (!response.isSuccessful || body == null || body.code != 0) {
                MsgManager.logger.info(TAG, "syncNow :: stopped, http ${response.code()}, code ${body?.code}")
                break
            }
            val page = body.data ?: break
            val messages = page.msg_list.orEmpty()
            save(messages)
            received.addAll(messages)
            val nextId = page.last_msg_id
            if (nextId.isNullOrEmpty() || nextId == lastId) break
            lastId = nextId
            MessageStore.updateLastMsgId(LAST_MSG_KEY, lastId)
            if (page.is_over != false) break
        }
        MsgManager.logger.info(TAG, "syncNow :: ${received.size} messages, last id $lastId")
        return received
    }

    private fun save(messages: List<MsgBean>) {
        MessageStore.saveMessages(messages)
        val conversations = messages.mapNotNull { it.conversation }.associateBy { it.id }.values.toList()
        MessageStore.saveConversations(conversations)
        ConversationSubscriber.submitConversations(conversations.toMutableList())
        MessageStore.saveUsers(conversations.mapNotNull { conversation ->
            conversation.user?.takeIf { it.id.isNotEmpty() }?.let { user ->
                MemberBean().apply {
                    id = user.id
                    member_id = user.member_id
                    age = user.age
                    avatar_url = user.avatar_url
                    nick_name = user.nick_name
                    sex = user.sex
                    online = user.online
                    friend_ship = user.friend_ship
                }
            }
        })
    }
}
