/*
 * Wraps the app database for the messaging layer. It saves, loads and deletes conversations,
 * members and messages, and keeps per-session last message ids and unread flags. Most methods call
 * AppDatabase.obtain directly. deleteConversation, countUnread, updateUnread and updateContent
 * hand their work to AppDatabase.execute instead and report back by callback or event bus.
 * Messages are decrypted through MessageEncryptor when loaded, and updateContent encrypts a
 * message again before writing it back. Paging is by message id, PAGE_SIZE rows at a time.
 */
package app.im.handler

import android.os.SystemClock
import app.common.event.EventBusUtils
import app.core.common.context
import app.msg.MsgManager.logger
import app.util.android.JsonUtil
import app.util.parse.isNullish
import com.garsavo.database.AppDatabase
import com.garsavo.database.bean.LastMsgIdBean
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.Image
import com.garsavo.msg.bean.MemberBean
import com.garsavo.msg.bean.MsgBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.daltavia.apm.core.tools.monitor.jobs.function.RecordCost
import common.model.text.StringArgs

object MessageStore {
    private val TAG: String = ""
    /**
     * Row count per page in loadMessages, used both for the newest page and for older pages.
     */
    val PAGE_SIZE: Int = 20
    val TIME_INTERVAL: Long = 10L

    /**
     * 保存会话
     */
    @RecordCost
    @JvmStatic
    fun saveConversations(conversations: List<ConversationBean>) {
        // An empty list returns before the database is obtained, so no empty insert is issued.
        if (conversations.isEmpty()) return
        with(AppDatabase.obtain(context)) {
            conversationDao().insertConversations(conversations)
        }
    }

    @RecordCost
    @JvmStatic
    fun saveUsers(users: List<MemberBean>) {
        if (users.isEmpty()) return
        with(AppDatabase.obtain(context)) {
            memberDao().insertUsers(users)
        }
    }

    @RecordCost
    @JvmStatic
    fun saveMessages(messages: List<MsgBean>?) {
        if (messages.isNullOrEmpty()) return

        with(AppDatabase.obtain(context)) {
            msgDao().insertMessages(messages)
        }
    }

    @JvmStatic
    fun deleteConversation(sessionKey: String?, action: () -> Unit) {
        // A null or empty key returns at once, and action is never invoked.
        if (sessionKey.isNullOrEmpty()) return
        AppDatabase.execute { db ->
            db.conversationDao().deleteConversation(sessionKey)
            db.msgDao().deleteMessages(sessionKey)
            // The callback runs inside the same execute block, only after both the conversation
            // and its messages are deleted.
            action.invoke()
        }
    }

    /**
     * 加载指定 id 的会话数据库的会话消息
     */
    @RecordCost
    @JvmStatic
    fun loadMessages(sessionKey: String?, lastId: String?): List<MsgBeanImpl>? {
        val start = System.currentTimeMillis()
        // A lastId of "0" means there is no cursor yet, so the newest PAGE_SIZE messages are read.
        // Any other value, null included, pages backwards from that id.
        val result = if (lastId == "0") {
            with(AppDatabase.obtain(context)) {
                msgDao().queryLatestMessages(sessionKey, PAGE_SIZE)
            }
        } else {
            with(AppDatabase.obtain(context)) {
                msgDao().queryMessagesBefore(sessionKey, lastId, PAGE_SIZE)
            }
        }
        // Each row is converted with newMsg, and results that are MsgBeanImpl have their data
        // decrypted in place. A null query result yields null.
        val msgs = result?.map { it.newMsg() }?.onEach { (it as? MsgBeanImpl)?.let { msg -> MessageEncryptor.decryptMessage(msg.data) } }
        logger.info(TAG, "loadMsgList size=${result?.size}${System.currentTimeMillis() - start}")
        return msgs
    }

    /**
     * 加载会话列表
     */
    @RecordCost
    @JvmStatic
    fun loadConversations(start: Int, count: Int, type: Int): List<ConversationBean>? {
        val startLoad = SystemClock.elapsedRealtime()
        val conversations = with(AppDatabase.obtain(context)) {
            conversationDao().queryConversationMembers(start, count, type)
        }
        logger.info(TAG, "loadMsgTabConversationList 耗时== ${SystemClock.elapsedRealtime() - startLoad}")
        return conversations?.map { it.toConversationBean() }
    }

    /**
     * 加载指定 id 的会话信息
     */
    @RecordCost
    @JvmStatic
    fun loadConversation(sessionKey: String?, appDatabase: AppDatabase): ConversationBean? {
        // apply keeps the queried conversation as the return value while attaching its member,
        // looked up by user_id. A missing conversation returns null.
        return appDatabase.conversationDao().queryConversation(sessionKey).apply {
            this?.user = appDatabase.memberDao().queryUser(this?.user_id)
        }
    }

    @RecordCost
    @JvmStatic
    fun updateLastMsgId(sessionKey: String?, lastId: String?) {
        // "0" is the no-cursor value used by loadMessages, so it is never stored, nor is a null or
        // empty id.
        if (lastId.isNullOrEmpty() || lastId == "0") return
        with(AppDatabase.obtain(context)) {
            lastMsgIdDao().insertLastMsgId(LastMsgIdBean().also {
                // A null session key is stored as an empty id.
                it.id = sessionKey ?: ""
                it.lastId = lastId
            })
        }
    }

    fun countUnread(action: (count: Int) -> Unit) {
        AppDatabase.execute { db ->
            val total = db.conversationDao().countConversations()
            logger.debug(TAG, "conversationUnread total: $total")
            action.invoke(total)
        }
    }

    fun hasMessage(messageId: String?): Boolean {
        return with(AppDatabase.obtain(context)) {
            msgDao().queryMessageById(messageId)
        } != null
    }

    fun isMemberOf(msg: MsgBean?, memberId: String?) = when {
        // Returns true when both ids are null, since null equals null in Kotlin.
        msg?.member_id == memberId -> true
        else -> false
    }

    fun reloadDefaults() {
        // Enqueues a sync built only from ConversationParams defaults: an empty session key and no
        // callbacks.
        MessageSyncManager.enqueue(ConversationParams())
    }

    fun updateUnread(sessionKey: String?, unread: Int) {
        if (sessionKey != null) {
            AppDatabase.execute { db ->
                db.conversationDao().updateConversationFlag(sessionKey, unread)
                // After the flag is written, the conversation is read again with its member and
                // posted as a one-item list. An empty StringArgs is posted after it, both inside
                // the execute block.
                db.conversationDao().queryConversationMember(sessionKey)?.toConversationBean()?.let {
                    EventBusUtils.post(listOf(it))
                }
                EventBusUtils.post(StringArgs())
            }
        }
    }

    fun updateContent(messageId: String?, image: Image?) {
        // The stored content is decrypted, parsed as Image, given the new risk_content, serialized
        // with toString and encrypted again before updateMessage. If it does not parse as Image,
        // content becomes null.
        if (messageId.isNullish()) return
        AppDatabase.execute { db ->
            db.msgDao().queryMessageById(messageId)?.let {
                MessageEncryptor.decryptMessage(it)
                val content = JsonUtil.fromJson(it.content, Image::class.java)
                content?.risk_content = image?.risk_content
                it.content = content?.toString()
                MessageEncryptor.encryptMessage(it)
                db.msgDao().updateMessage(it)
            }
        }
    }
}
