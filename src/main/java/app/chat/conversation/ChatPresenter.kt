/*
 * Drives a conversation screen by requesting conversations, messages, member cards, topics,
 * relations and read receipts from ConversationApi and passing the results to the
 * ConversationView. Some results are also written to the local database through
 * AppDatabase.execute. Outgoing audio, text, custom and image sends are wrapped as Runnables in
 * one shared TaskQueue, and each send method calls runNext after enqueueing. A returned MsgBean is
 * converted with newMsg and posted on the event bus as a MsgEvent. The keyword field holds a saved
 * search term, which loadMessages reloads from the database when it is empty.
 */
package app.chat.conversation

import apm.sdk.ApmSdk
import app.log2.Log2
import app.util.android.JsonUtil
import app.util.parse.isNullish
import app.queue.ThreadUtils.runOnMainThread
import app.common.event.EventBusUtils
import app.member.MemberManager
import app.msg.event.MsgEvent
import app.live.repository.LiveRepository
import app.msg.MsgManager
import app.conversation.callback.ConversationView
import app.conversation.callback.MemberCardInfoCallback
import app.conversation.repository.ConversationApi
import app.im.handler.MemberStatusCache
import app.im.handler.TaskQueue
import app.msg.helper.IntimacyConfig
import app.msg.helper.MessageUiMapper
import com.garsavo.bean.MemberCardBean
import com.garsavo.bean.SendMsgError
import com.garsavo.bean.net.TopicsBean
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.MsgBean
import java.io.File

/**
 * description: mvp presenter of the conversation view
 */
class ChatPresenter(private val mView: ConversationView) : MemberCardInfoCallback {

    private val repository: ConversationApi = ConversationApi()
    private val TAG = ChatPresenter::class.java.simpleName

    private var sendQueue: TaskQueue? = null

    /**
     * The same TaskQueue instance receives the enqueued send jobs and is also given to the
     * repository as its messageListener.
     */
    init {
        sendQueue = TaskQueue()
        repository.messageListener = sendQueue
    }

    /**
     * Search term for the open conversation; loadMessages treats a nullish value as the cue to
     * reload it through restoreKeyword.
     */
    var keyword: String? = null

    /**
     * A null card is only reported to ApmSdk and never reaches the view or the callback. A
     * non-null card goes to the callback when one is given, otherwise to mView.loadMemberCardInfo.
     */
    override fun getMemberCardInfo(memberId: String?, callback: ((MemberCardBean?) -> Unit)?) {
        repository.getMemberCard(memberId) {
            if (it == null) {
                ApmSdk.event().trackParams(
                        "/msg/member_info/result",
                        "data" to "null"
                )
            }
            it?.let { if (callback == null) mView.loadMemberCardInfo(it) else callback(it) }

        }
    }

    /**
     * load the conversation and attach it to the view
     */
    fun loadConversation(reload: Boolean?, target: String?) {
        repository.fetchConversation(reload, target) {
            runOnMainThread { mView.attachConversation(it) }
        }
    }

    fun loadMessages(sessionId: String?, offset: String?) {
        sessionId.also {
            // restoreKeyword sets the field later, from a database task followed by a main-thread
            // post, so the local query below starts without waiting for it.
            if (isNullish(keyword)) {
                // 获取上次聊天搜索到的结果
                restoreKeyword(sessionId)
            }
            repository.queryLocalMessages(it, offset) { list ->
                val me = MemberManager.memberStore.getCurrentMember()

                //转换ui 实体类
                var uiList = list?.map { impl  ->
                    val msg = impl.data

                    MessageUiMapper.toMessageUI(msg, me)
                }
                var size = uiList?.size ?: 0
                // For each i, isTimeGap compares item i with item i+1 to decide whether item i
                // shows a time label. With 3 items only indexes 0 and 1 are set, and the last item
                // keeps the showTime it had after mapping.
                for (i in 0 until size) {
                    if (i + 1 < size) {
                        val from = uiList?.get(i)
                        val to = uiList?.get(i + 1)
                        val timeGap = MessageUiMapper.isTimeGap(from?.dateTime ?: 0, to?.dateTime ?: 0)
                        from?.showTime = timeGap;
                    }
                }

                runOnMainThread {
                    // An offset of "0" is passed to the view as true, marking the first page
                    // rather than an appended one.
                    mView.loadConversationSuccess(offset == "0", uiList)
                }
            }
        }
    }


    fun restoreKeyword(conversationId: String?) {
        // Reads the saved keyword inside a database task, then assigns the field on the main
        // thread.
        AppDatabase.execute {
            val keyword = it.msgDao().selectKeyword(conversationId)
            runOnMainThread {
                this@ChatPresenter.keyword = keyword
            }
        }
    }


    fun loadTopics(page: Int, pageSize: Int, callback: ((TopicsBean) -> Unit)) {

        repository.getTopics(page, pageSize, callback)

    }

    /*
    *
    * 添加好友
    * */
    fun addFriend(targetId: String, sessionId: String?) {
        // Both ids must be non-nullish. After pinConversation reports true, the intimacy flag for
        // this session is switched off.
        if (isNullish(targetId) || isNullish(sessionId))
            return
        sessionId?.let { repository.pinConversation(targetId, it){
            if (it) {
                IntimacyConfig.setWechatIntimacyEnabled(sessionId ?: "", false)
            }
        } }
    }

    /*
   *
   * 删除好友
   * */
    fun checkMemberStatus(targetId: String, sessionId: String?,callback: (Boolean) -> Unit) {
        // When sessionId is null nothing is requested, and the callback is never invoked.
        sessionId?.let { repository.unpinConversation(targetId,it,callback) }
    }

    /*
    *
    * 加载关系
    * */
    fun loadFriendShip(id: String) {
        MsgManager.logger.i("mydata", "loadFriendShip :: ")
        val ids = ArrayList<String>()
        ids.add(id)
        // Module names requested from getMemberExtendInfo; only the first member in the result is
        // used.
        val needInfos = listOf("OnlineMod", "VIPMod", "IntimacyMod", "IsGuardianMod")
        repository.getMemberExtendInfo(ids, needInfos) { memberResult ->
            val member = memberResult?.member_list?.firstOrNull()
            member?.let { MemberStatusCache.putStatus(id, it) }
            // The view is updated even when no member came back. In that case it receives null,
            // updateGuard gets false, and showVideoTask gets null.
            mView.updateFriendShip(member)
            member?.let { status ->
                MemberStatusCache.putStatus(id, status)
                AppDatabase.execute {
                    // The VIP expiry is stored in the member table as its string form.
                    it.memberDao().updateVipExpiredTime(id, status.vip_expired_time.toString())

                    MsgManager.logger.i("mydata", "loadFriendShip :: update member table : :" + status.vip_expired_time)
                }

            }
            mView.updateGuard(member?.is_guardian == true)
            mView.showVideoTask(member?.member_intimacy?.dvl_task_end)
        }
    }

    /**
     * 是否显示打招呼
     */
    fun loadQuickSayHello(userId: String, conversationId: String) {
        AppDatabase.execute {
            val start = System.currentTimeMillis()
            MsgManager.logger.i("mydata", "loadQuickSayHello :: userId：$userId,conversationId:$conversationId")
            val count = it.msgDao().selectMessageByMe(conversationId, userId)
            val end = System.currentTimeMillis()
            MsgManager.logger.i("mydata", "loadQuickSayHello :: cost time:${end - start}，selectMessageByMe:$count")

            // The quick hello prompt is shown only when selectMessageByMe counts zero messages for
            // this user in this conversation.
            val show = count == 0
            runOnMainThread {
                mView.showQuickSayHello(show)
            }
        }
    }


    /*
    *
    * 加载关系
    * */
    fun loadMemberStatus(id: String) {
        MsgManager.logger.i("mydata", "loadFriendShip :: ")
        val ids = ArrayList<String>()
        ids.add(id)
        val needInfos = listOf("OnlineMod", "VIPMod", "IntimacyMod", "IsGuardianMod")
        // Makes the same request as loadFriendShip, but only refreshes MemberStatusCache and the
        // video task view.
        repository.getMemberExtendInfo(ids, needInfos) { memberResult ->
            val member = memberResult?.member_list?.firstOrNull()

            member?.let {
                MemberStatusCache.putStatus(id, it)
            }

            mView.showVideoTask(member?.member_intimacy?.dvl_task_end)
        }
    }


    /*
    * 加载关系列表
    * */
    fun loadRelation(memberId: String?) {
        repository.getRelation(memberId) {
            mView.notifyRelation(it)
        }
    }

    /*
    * 更新已读
    * */
    fun readMsg(memberId: String?, sessionId: String?, unread: Int) {
        Log2.d(TAG, "presenter readMsg ::")
        // The read result updates the conversation's rank and read time and the member's online
        // state, then the result is posted unchanged on the event bus.
        repository.readMessage(memberId, unread) { read ->
            AppDatabase.execute {
                it.conversationDao().updateConversationStatus(memberId, read.rank, read.target_read_at)
                it.memberDao().updateOnline(sessionId, read.online)
                // An avatar URL is written only when non-nullish, so an empty value keeps the
                // stored one.
                if (!isNullish(read.target_avatar_url)) {
                    it.memberDao().updateAvatarUrl(sessionId, read.target_avatar_url)
                }
            }
            Log2.d(TAG, "presenter readMsg:" + JsonUtil.toJson(read));
            EventBusUtils.post(read)
        }
    }

    /*
    * 添加黑名单
    * */
    fun blockMember(memberId: String?, value: String) {
        repository.updateMemberField(memberId, value) {
            // notifyBlack receives the value passed in, not anything from the update result.
            mView.notifyBlack(value)
        }
    }

    /**
     * 请求跳转直播
     */
    fun requestLive(timestamp: String, member: MemberCardBean, action: Int) {

        // Only a successful request opens the live waiting screen; a failure is only logged.
        LiveRepository.reqLive(timestamp, 1, action, 0, member.id)
        { success: Boolean,
            _ ->

            if (success) {
                mView.jumpToLiveWaiting(action, member, timestamp)
            } else {
                MsgManager.logger.e(TAG, "reqLive::failure::LiveRepository.reqLive")
            }
        }
    }


    /**
     * send message
     */
    fun sendAudioMsg(memberId: String?, file: File, audioDuration: String?, conversationType: String?, chatId: String, msgSource: String) {
        MsgManager.logger.i(TAG, "memberId = $memberId , audioDuration = $audioDuration , conversationType = $conversationType")
        // When memberId or conversationType is null nothing is queued, and unlike the text senders
        // the send button is left alone.
        if (memberId != null && conversationType != null) {

            sendQueue?.enqueue(Runnable {
                // The result goes to AudioSendCallback, which posts the message event but neither
                // re-enables the send button nor clears the input.
                repository.sendAudioMessage(memberId, file, conversationType, audioDuration, chatId, msgSource, AudioSendCallback)
            })

            sendQueue?.runNext()

        }
    }

    /**
     * send message
     */
    fun sendTextMsg(memberId: String?, message: String?, conversationType: String?, chatId: String, msgSource: String) {
        MsgManager.logger.i(TAG, "memberId = $memberId , content = $message , conversationType = $conversationType")
        // Any null argument skips the send and re-enables the send button immediately.
        if (memberId != null && message != null && conversationType != null) {


            sendQueue?.enqueue(Runnable {
                // The send button is re-enabled on success and failure alike, but only a returned
                // bean leads to the MsgEvent post and a cleared input.
                repository.sendImageUrlMessage(memberId, message, conversationType, chatId, msgSource) { bean, error ->
                    mView.sendButtonEnable(true)

                    bean?.let {
                        val msg = it.newMsg()

                        EventBusUtils.post(MsgEvent(msg))

                        mView.clearMessageInput()
                    }
                }
            })

            sendQueue?.runNext()



        } else {
            mView.sendButtonEnable(true)
        }
    }

    /**
     * send image message
     * @param filePath local paths of the image files
     */
    fun sendFileMsgs(memberId: String?, filePath: List<String>, conversationType: String?, chatId: String, msgSource: String) {
        MsgManager.logger.i(TAG, "memberId = $memberId , conversationType = $conversationType")
        if (memberId != null && conversationType != null) {

            val fileList: List<File> = filePath.map {
                File(it)
            }

            // Each image becomes its own queued job, and runNext is called once after all of them
            // are enqueued. An empty path list enqueues nothing.
            fileList.forEach {
                sendQueue?.enqueue(Runnable {
                    repository.sendImageMessage(memberId, it, conversationType, chatId, msgSource, DefaultSendCallback)
                })
            }

            sendQueue?.runNext()


        }
    }


    /**
     * send message
     */
    fun sendCustomMsg(memberId: String?, message: String?, conversationType: String?, chatId: String, msgSource: String) {
        MsgManager.logger.i(TAG, "memberId = $memberId , content = $message , conversationType = $conversationType")
        if (memberId != null && message != null && conversationType != null) {

            sendQueue?.enqueue(Runnable {
                // Handles the result the same way as sendTextMsg, but the queued job calls
                // repository.sendTextMessage.
                repository.sendTextMessage(memberId, message, conversationType, chatId, msgSource) { bean, error ->
                    mView.sendButtonEnable(true)

                    bean?.let {
                        val msg = it.newMsg()

                        EventBusUtils.post(MsgEvent(msg))

                        mView.clearMessageInput()
                    }
                }
            })

            sendQueue?.runNext()


        } else {
            mView.sendButtonEnable(true)
        }
    }

    /*
    *
    * 发送语音成功等回调
    * */
    private object AudioSendCallback : (MsgBean?, SendMsgError?) -> Unit {
        /**
         * The error is ignored; only a non-null bean is converted and posted as a MsgEvent.
         */
        override fun invoke(bean: MsgBean?, error: SendMsgError?) {
            bean?.let {
                val msg = it.newMsg()
                EventBusUtils.post(MsgEvent(msg))
            }

        }
    }
}
