/*
 * Keeps an in-memory, sorted cache of conversations for a list view and pushes it to the view on
 * the main thread. The cache is filled from message sync results and from paged database reads.
 * conversationIds holds the cached ids and is checked before an entry is replaced in place or
 * appended. Member online status and intimacy are requested at most once per user within a
 * 30-second window tracked in userStateTime, then written into the cached beans and reported to
 * the view by list index. Unmatching reads the last stored message id, sends the request, then
 * deletes the conversation from storage and from the cache.
 */
package app.chat.conversation

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.conversation.callback.ConversationListView
import app.conversation.callback.MsgLoadCallback
import app.conversation.callback.MsgSyncCallback
import app.conversation.callback.MsgSyncView
import app.conversation.callback.PresenterCallback
import app.conversation.repository.ConversationRepository
import app.im.handler.ConversationParams
import app.im.handler.MessageStore
import app.im.handler.MessageSyncManager
import app.msg.MsgManager
import app.util.parse.isNullish
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MessageMemberBean
import com.garsavo.msg.bean.MsgBean
import common.ui.DialogHelper
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

class ConversationPresenter(val mView: ConversationListView) : MsgSyncView {

    private val TAG = ConversationPresenter::class.java.simpleName
    private val repository = ConversationRepository()
    /** 对话 id 列表 */
    private var conversationIds = CopyOnWriteArraySet<String>()
    /** 对话列表 */
    private var conversations = CopyOnWriteArrayList<ConversationBean>()
    /** 用户状态缓存过期时间 */
    private val stateExpireMillis = 30 * 1000
    /** 最多缓存条数 */
    private var maxCacheSize = 50
    /**
     * Used both as the number of rows read per database page and as the threshold below which sync
     * results are topped up from the database.
     */
    private val pageSize = 20
    /**
     * Maps a user id to the time in milliseconds when its state was last requested;
     * notifyMemberState clears it to force a refresh.
     */
    private val userStateTime = ConcurrentHashMap<String, Long>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getConversationCount(): Int {
        return conversations.size
    }

    /**
     * Only wraps the arguments and queues them on MessageSyncManager; results come back later
     * through the supplied callbacks.
     */
    override fun syncMsg(sessionKey: String, filter: String, syncCallback: MsgSyncCallback?, loadCallback: MsgLoadCallback?, presenterCallback: PresenterCallback?) {
        val params = ConversationParams(sessionKey, filter, syncCallback, loadCallback, presenterCallback)
        MessageSyncManager.enqueue(params)
    }

    /** 获取对话列表 */
    fun fetchConversationList(providerId: String = "", from: Int = 0) {
        MsgManager.logger.info(TAG, "receiveGiveUpChatEvent -> getConversationList ::")
        // The filter is TAG followed by providerId, and only the sync callback is supplied.
        syncMsg("", "$TAG$providerId", object : MsgSyncCallback {
            
            @SuppressLint("CheckResult")
            override fun onMsgsReceived(msgList: List<MsgBean>) {
                // Merges without the size cap and without posting to the view, because the branch
                // below decides which refresh path runs.
                refreshListToCache(msgList, false)

                // Example: if the cache holds 12 conversations after merging, fewer than 20, the
                // next 20 rows from offset `from` are read from the database, and that path posts
                // the view itself; with 20 or more, the cache is posted directly.
                if (conversations.size < pageSize) {
                    MsgManager.logger.info("mydata", "page size small")
                    loadConversationListFromDb(from)
                } else {
                    mainHandler.post{
                        mView.loadConversationList(conversations)
                    }
                }


                // 获取用户状态
                msgList?.apply {
                    // Conversations without a user id are dropped before the state lookup.
                    val userIds = this.map {
                        it.conversation?.user?.id ?: ""
                    }.filter { !isNullish(it) }.toList()
                    loadMemberState(userIds, listOf(0, 0))
                }
            }
        }, null)
    }

    @SuppressLint("CheckResult")
    fun loadConversationListFromDb(from: Int) {
        MsgManager.logger.info(TAG, "receiveGiveUpChatEvent -> loadConversationListForDB ::")
        repository.loadConversations(pageSize, from) {
            MsgManager.logger.info(TAG, "loadConversationListForDB list size = ${it?.size}")
            it?.forEach { conversation ->
                // 避免覆盖掉现有数据
                conversation.user?.online = 0
                if (conversationIds.contains(conversation.id)) {
                    for (i in conversations.withIndex()) {
                        if (i.value.id == conversation.id) {
                            conversation.user?.online = conversations[i.index].user?.online ?: 0
                            conversations[i.index] = conversation
                        }
                    }
                    // Skips the append below, so an id is never added twice.
                    return@forEach
                }
                conversations.add(conversation)
                conversationIds.add(conversation.id)
            }
            MsgManager.logger.info(TAG, "${conversations.size}")

            mainHandler.post {
                MsgManager.logger.info(TAG, "loadConversationListForDB :: 刷新 view")
                // The view receives the live cached list rather than a copy.
                mView.loadConversationList(conversations)
            }

            // 获取用户状态
            Observable.create(ObservableOnSubscribe<Int> { emitter ->
                it?.apply {
                    val userIds = this.map {
                        it.user?.id ?: ""
                    }.toList()
                    loadMemberState(userIds, listOf(0, 0))
                }
                emitter.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .subscribe({
                }, {
                })
        }
    }

    /**
     * 获取用户在线状态和亲密度信息
     * @param ids 用户 id 列表
     * @param needInfo 需要获取的信息类型
     */
    fun loadMemberState(ids: List<String>, needInfo: List<Int>) {
        MsgManager.logger.info("mydata", "loadState :: ")
        val userIds = mutableListOf<String>()

        // Example: with the 30000 ms window, an id stamped at t=100000 is skipped at t=125000 and
        // requested again at t=130001; the stamp is set when the request is made, not when a
        // response arrives.
        ids.forEach {
            val lastTime = userStateTime[it] ?: 0L
            if (System.currentTimeMillis() - lastTime > stateExpireMillis) {
                userIds.add(it)
                userStateTime[it] = System.currentTimeMillis()
            }
        }

        // When every id is still within its window, no request is made and the view gets no
        // update.
        if (userIds.isEmpty()) {
            return
        }

        repository.fetchMemberStates(userIds, needInfo) {
            val userMap = mutableMapOf<Int, Bundle>()
            val users = mutableListOf<MessageMemberBean>()
            // Each returned state is matched against every cached conversation, so a user present
            // in several conversations updates each matching index.
            it?.forEach { state ->
                conversations.forEachIndexed { index, conversation ->
                    if (conversation.user?.id == state?.TargetId) {
                        conversation.user?.online = state?.OnLineStatus ?: 0
                        conversation.user?.friend_ship = state?.Intimacy
                        val bundle = Bundle().apply {
                            putInt("online", state?.OnLineStatus ?: 0)
                            putInt("friend_ship", state?.Intimacy ?: 0)
                        }
                        userMap[index] = bundle
                        conversation.user?.apply { users.add(this) }
                    }
                }
            }
            // Called from the repository callback directly, not posted to the main handler as the
            // list refreshes are.
            mView.updateMemberState(userMap)
        }
    }

    @SuppressLint("CheckResult")
    fun notifyMemberState(page: Int) {
        // A negative start index is ignored.
        if (page < 0) {
            return
        }
        Observable.create(ObservableOnSubscribe<Int> { emitter ->
            userStateTime.clear()
            val subList = mutableListOf<String>()
            // `page` is a start index, not a page number: page=20 covers indices 20 through 59 and
            // stops early at the end of the cache.
            for (i in page..page + 39) {
                if (i >= conversations.size) {
                    break
                }
                conversations[i].user?.id?.apply {
                    subList.add(this)
                }
            }
            MsgManager.logger.info("mydata", "notifyMemberState :: subList size:${subList.size},tread :${Thread.currentThread()}")
            loadMemberState(subList.toList(), listOf(0, 0))

            emitter.onComplete()
        }).subscribeOn(Schedulers.io())
            .subscribe({
            }, {
            })
    }

    /**
     * 更新缓存数据
     * @param msgList 需要更新的数据列表
     * @param withMax 是否要根据最大缓存数进行刷新
     */
    fun refreshListToCache(msgList: List<MsgBean>?, withMax: Boolean, update :Boolean = false) {
        // A message whose conversation has hide_flag false replaces the cached entry with the same
        // id, keeping its cached online flag, or is appended; a message whose conversation is null
        // or not marked false removes that id from the cache.
        msgList?.forEach { msg ->
            if (msg.conversation?.hide_flag == false) {
                if (conversationIds.contains(msg.conversation_id)) {
                    conversations.forEachIndexed { index, bean ->
                        if (bean.id == msg.conversation_id && msg.conversation != null) {
                            msg.conversation?.user?.online = conversations[index].user?.online ?: 0
                            conversations[index] = msg.conversation
                        }
                    }
                } else {
                    msg.conversation?.apply { conversations.add(this) }
                    // A null conversation_id is stored as an empty id.
                    conversationIds.add(msg.conversation_id?:"")
                }
            } else {
                if (conversationIds.contains(msg.conversation_id)) {
                    conversationIds.remove(msg.conversation_id)
                    conversations.forEachIndexed { index, bean ->
                        if (bean.id == msg.conversation_id) {
                            conversations.removeAt(index)
                        }
                    }
                }
            }
        }

        // Sorting comes before trimming so the entries kept are the first maxCacheSize in sort
        // order.
        sortConversations()

        // Example: 57 cached entries after sorting lose indices 50 through 56, seven entries, from
        // both the list and the id set.
        if (withMax && conversations.size > maxCacheSize) {
            val removeList = mutableListOf<ConversationBean>()
            conversations.forEachIndexed { index, conversationBean ->
                // 超出 maxCacheSize 的数据被淘汰
                if (index >= maxCacheSize) {
                    removeList.add(conversationBean)
                    conversationIds.remove(conversationBean.id)
                }
            }
            conversations.removeAll(removeList)
        }
        MsgManager.logger.info(TAG, " refreshListToCache 处理过缓存的数据大小 ===== ${conversations.size}")

        // Only callers passing update=true get a view refresh from this method.
        if (update) {
            mainHandler.post { 
            mView.loadConversationList(conversations)
            } 
        }
    }

    fun removeConversation(conversationId: String) {
        conversationIds.remove(conversationId)
        // forEach walks a snapshot of the CopyOnWriteArrayList, so removing inside the loop does
        // not throw.
        conversations.forEach {
            if (it.id == conversationId) {
                conversations.remove(it)
            }
        }
    }

    /** 按 ConversationBean 自身的比较规则排序 */
    fun sortConversations() {
        // Sorts by ConversationBean's natural ordering; on older API levels the list is copied,
        // sorted, and written back in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            conversations.sort()
        } else {
            // 低版本先复制到 ArrayList 中排序，再写回
            val list = ArrayList<ConversationBean>()
            list.addAll(conversations)
            list.sort()
            conversations.clear()
            conversations.addAll(list)
        }

    }

    fun unmatchConversation(conversationId: String, userId: String, position: Int) {
        // Stays "0" when no last message id is stored.
        var seq = "0"
        AppDatabase.withDatabase {
            val lastMsgId = it.lastMsgIdDao().queryLastMsgId(MessageSyncManager.LAST_MSG_KEY)
                ?.lastId
            if (!isNullish(lastMsgId)) {
                seq = lastMsgId.toString()
            }
            MsgManager.logger.info(TAG, "unMatchConversation :: sequence = $seq")
            // On a successful request, the conversation is deleted from MessageStore first, then
            // from the cache, and only then is the view told to remove the row at the caller's
            // position.
            mainHandler.post {
                repository.requestAction(conversationId, userId, seq) {
                    if (it) {
                        MessageStore.deleteConversation(conversationId) {
                            removeConversation(conversationId)
                            mainHandler.post { mView.unMatchConversation(position) }
                        }
                    }
                }
            }
        }
    }

}
