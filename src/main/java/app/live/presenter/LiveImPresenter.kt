/*
 * Listens to the IM SDK for login status, chat-room messages and one-to-one custom messages, and
 * routes each parsed message to the live-room view. Incoming messages are filtered by session type
 * and by the chat room id of the room read at construction. Their JSON attachment is parsed on an
 * RxJava io thread, and the result is handed back on the main thread. A dispatch on msgType then
 * picks the view call. Kicked-out or broken-network status leaves the live channel and shows an
 * error layout. The expected order is registerImObserver(true), then joinVideoRoom; on teardown,
 * leaveChatRoom, registerImObserver(false) and release.
 */
package app.live.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.chatroom.im.ImManager
import common.ui.ToastUtils
import app.live.view.LiveRoomView
import app.log2.Log2
import app.queue.ThreadUtils
import app.util.android.JsonUtil
import app.util.android.isContextAlive
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.common.data.bean.IMCustomMsg
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import live.common.model.LiveMessageType
import live.config.LiveConfig

class LiveImPresenter constructor(private var context: Context?, view: LiveRoomView,
                                  liveManager: LiveManager?, member: Member?):BasePresenter(view, liveManager, member) {

    /**
     * Main-thread handler; release clears all of its pending callbacks and messages.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds one disposable per in-flight parse. Each is added when subscribed and deleted when it
     * finishes, and all are disposed by release.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    // 监听与音视频房间的IM消息的连接状态的变化
    private val imObserver = Observer<StatusCode> { code ->
        val needClose =
            code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT
        // Both kick-out codes count as errors as well. needClose then picks the kick-out text; a
        // broken network gets the init-error text instead.
        val error =
            code == StatusCode.NET_BROKEN || needClose

        // 收到登陆相关的状态的变化
        when {
            // A successful login needs no action, and any status not matched here is ignored.
            code == StatusCode.LOGINED -> { // 发现IM，已经登陆了
            }
            error -> {
                LiveConfig.logger.d(TAG, "imObserver :: NET_BROKEN :: stop live")
                // Leaves the live channel first, then shows the error layout and sets its
                // listener.
                presenter?.leaveLiveChannel() // 斩断关联的会议
                this.view?.showErrorMsgLayout(context?.getString(if (needClose) R.string.live_error_kickout else R.string.love_video_error_init))
                this.view?.setLayoutListener()
            }
        }
    }

    // 监听有关聊天室消息的状态
    private val roomMsgObserver = Observer { messages: List<ChatRoomMessage>? ->

        // 接收 直播房间的IM ，首先进行过滤
        messages ?: return@Observer
        // Only logging happens between here and the loop.
        val debug = "videoLiveMsgObserver :: messages size = ${messages.size}"
        LiveConfig.logger.i(TAG, debug)
        for (msg in messages) {
            if (SessionTypeEnum.ChatRoom != msg.sessionType) {
                continue
            }
            // room was read once at construction, so only messages for that room's chat room pass.
            // If room was null, any message with a non-null session id is skipped.
            if (room?.chat_room_id != msg.sessionId) {
                continue
            }
            onChatRoomMessage(msg)
        }
    }

    // 监听有关IM的消息
    private val imMsgObserver = Observer { messages: List<IMMessage>? ->
        messages ?: return@Observer
        for (msg in messages) {
            // Only custom-type messages are forwarded; onIMMessage checks the type again before
            // parsing.
            if (MsgTypeEnum.custom == msg.msgType) {
                onIMMessage(msg)
            }
        }
    }

    /**
     * joinVideoLiveRoom -》 IM登录判断后加入聊天室
     * */
    fun joinVideoRoom(videoRoom: VideoRoom){
        val debug = "joinVideoLiveRoom-开始加入聊天室：${videoRoom.chat_room_id}    加入聊天室的房间id : ${videoRoom.room_id}"
        LiveConfig.logger.d(TAG, debug)
        // If already logged in, enters the chat room at once. Otherwise entry waits for
        // ImManager's login result, and a failed login shows a join-failed error instead.
        if(ImManager.isLoggedIn(true)) {
            ImManager.enterChatRoom(videoRoom.chat_room_id ?: "", null)
        }else{
            ImManager.afterLogin { loginSuccess ->
                if (loginSuccess) {
                    ImManager.enterChatRoom(videoRoom.chat_room_id ?: "", null)
                }else{
                    view?.showErrorMsgLayout(context?.getString(R.string.live_video_join_failed).toString(), 0)
                }
            }
        }
    }
    /**
     * onChatRoomMessage -》 doChatRoomMessage 处理消息结果
     * 正常情况下 LiveMessageType 切换处理点
     * */
    private fun onChatRoomMessage(message: ChatRoomMessage) {
        // Logging is handed to ThreadUtils.runInBackground, so parsing below starts without
        // waiting for it.
        ThreadUtils.runInBackground {
            val debug = "doChatRoomMessage ::\n" +
                    "msgContent = ${message.content}\n" +
                    "msgAttachStr = ${message.attachStr}\n" +
                    "msgAttachment = ${message.attachment}"
            LiveConfig.logger.d("LiveIMPresentertemp" , debug)
        }
        // Non-custom chat-room messages are only logged and go no further.
        if (MsgTypeEnum.custom == message.msgType) { //异步线程解析
            parseCustomMsgAsync(message){ customMsg: IMCustomMsg?->
                // 主线程处理
                val log = "doChatRoomMessage:: 切换到主线程处理 CustomMsg是否为null ${customMsg == null}"
                LiveConfig.logger.d(TAG , log)
                // parseCustomMsgAsync only invokes the callback for a non-null parse result, so in
                // practice this block always runs.
                customMsg?.apply {
                    this@LiveImPresenter.handleRoomCustomMsg(this, message)
                }
            }
        }
    }

    /**
     * 正常情况下的主要逻辑
     * 处理房间信息更新、收礼物
     *
     * */
    private fun handleRoomCustomMsg(customMsg: IMCustomMsg, message: ChatRoomMessage){
        // Chat-room messages handle only room-info updates and gifts; every other type, including
        // mute notices, is dropped here.
        when (customMsg.msgType) {
            LiveMessageType.LOVE_ROOM -> view?.onRoomInfoUpdate(customMsg) // 嘉宾或房间信息更新
            LiveMessageType.SEND_GIFT -> showVideoRoomGift(message, customMsg) // 礼物信息
            else -> {}
        }
    }

    /**
     * onIMMessage -》 doIMMessage
     *
     * */
    private fun onIMMessage(message: IMMessage) {
        ThreadUtils.runInBackground {
            val debug = "doIMMessage ::\n" +
                    "msgContent = ${message.content}\n" +
                    "msgAttachStr = ${message.attachStr}\n" +
                    "msgAttachment = ${message.attachment}"
            LiveConfig.logger.d(TAG , debug)
        }
        // Once the context is no longer alive the message is dropped, after its log was already
        // queued.
        if (!isContextAlive(context)) {
            return
        }
        when (message.msgType) {
            // 自定义消息
            MsgTypeEnum.custom -> {
                // 解析消息
                parseCustomMsgAsync(message){ customMsg: IMCustomMsg? ->
                    // 主线程处理
                    val log = "doChatRoomMessage:: 切换到主线程处理 CustomMsg是否为null ${customMsg == null}"
                    LiveConfig.logger.d(TAG , log)
                    customMsg?.apply {
                        this@LiveImPresenter.handleCustomMsg(this)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 处理对话框、上麦、下麦、收礼物
     *
     * */
    private fun handleCustomMsg(customMsg: IMCustomMsg){
        // Dispatches one-to-one custom messages; unknown types are ignored.
        when (customMsg.msgType) {
            LiveMessageType.LOVE_ROOM -> view?.onRoomInfoUpdate(customMsg) // 嘉宾或房间信息更新
            // Both break-the-role message types pass break_the_role_msg to the same view call.
            LiveMessageType.VIDEO_ROOM_BREAK_THE_ROLE -> {
                // 禁言
                view?.setChannelBreakTheRule(customMsg.break_the_role_msg)
            } // 上麦通知
            LiveMessageType.STANDARD_NOTICE -> {
                // An empty notice shows no toast.
                if (!TextUtils.isEmpty(customMsg.content)) {
                    ToastUtils.show(customMsg.content)
                }// 下麦消息
            }
            LiveMessageType.MORE_VIDEO_BREAK_THE_ROLE -> {
                // 禁言
                view?.setChannelBreakTheRule(customMsg.break_the_role_msg)
            }
            LiveMessageType.MEMBER_REMAIN_COIN -> {
                val content = customMsg.content // 卡片类-弹对话框
                // With null content, a fixed Chinese text about insufficient call time is shown.
                view?.showNoCoinDialog(content ?: "您的通话时间不足，请及时充值")
            }
            LiveMessageType.SEND_GIFT -> {
                // Gift effects go through the same view call, with true, as gifts from the chat
                // room.
                view?.showGiftEffect(customMsg, true) // 礼物信息
            }
            else -> {}
        }
    }

    /**
     * Passes ImManager's login result on to the callback; if no callback is given, the result is
     * dropped.
     */
    fun checkLoginState(callback: ((Boolean) -> Unit)? = null) {
        ImManager.afterLogin { loginSuccess ->
            callback?.invoke(loginSuccess)
        }
    }

    // 异步解析IM自定义消息
    @SuppressLint("CheckResult")
    fun parseCustomMsgAsync(im: IMMessage, callback: (IMCustomMsg?) -> Unit) {
        // Captured in doOnSubscribe so that doFinally can remove this same disposable from the
        // composite.
        var subscription: Disposable? = null
        Observable.create(
            ObservableOnSubscribe<IMCustomMsg> { emitter ->
                try {
                    // Runs on an io thread because of subscribeOn below.
                    val customMsg = parseCustomMsg(im)
                    // A null parse emits nothing and only completes, so the subscriber lambda and
                    // the callback never run for it.
                    if (null != customMsg){
                        emitter.onNext(customMsg)
                    }
                    emitter.onComplete()
                    val debug = "doCustomMessage ::\n" +
                            "customMsg = $customMsg"
                    LiveConfig.logger.i(TAG , debug)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val debug = "doCustomMessage error::${e.message}"
                    LiveConfig.logger.d(TAG , debug)
                }
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable ->
                subscription = disposable
                // After release, the composite is disposed, and adding to it disposes the new
                // subscription at once; any later parse then never reaches its callback.
                disposables.add(disposable)
            }
            .doFinally {
                // delete removes the finished disposable without disposing it again, so the
                // composite does not grow with each message.
                subscription?.let { disposables.delete(it) }
            }
            .subscribe { customMsg ->
                val log = "doChatRoomMessage:: 切换到主线程处理 CustomMsg是否为null ${false}"
                LiveConfig.logger.i(TAG , log)
                callback(customMsg)
            }
    }

    /**
     * Takes the room as a parameter rather than the stored one; it does nothing when the room or
     * its chat_room_id is null.
     */
    fun leaveChatRoom(room: VideoRoom?){
        room?.apply {
            chat_room_id?.let {
                ImManager.exitChatRoom(it)
            }
        }
    }

   fun parseCustomMsg(message: IMMessage): IMCustomMsg? {
        return try {
            // Reads the attachment string as JSON into IMCustomMsg. Any exception is logged and
            // turned into null.
            val customMsg: IMCustomMsg? = JsonUtil.instance.fromJson(message.attachStr, IMCustomMsg::class.java)
            customMsg
        } catch (e: Exception) {
            e.printStackTrace()
            Log2.error(TAG, "msgToCustom:" + e.message)
            null
        }
    }
    /**
     * Does not unregister the SDK observers; that is done by registerImObserver(false).
     */
    fun release(){
        disposeSubscriptions()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * One flag drives all three observers. Passing false removes the same field instances that
     * true added. An exception stops the remaining calls, and it is logged.
     */
    fun registerImObserver(register: Boolean) {
        try {
            NIMClient.getService(AuthServiceObserver::class.java)
                .observeOnlineStatus(imObserver, register)
            // 收到聊天室消息
            NIMClient.getService(ChatRoomServiceObserver::class.java)
                .observeReceiveMessage(roomMsgObserver, register)
            // 收到IM消息
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(imMsgObserver, register)
        } catch (e: Exception) {
            val debug = "registerImObserver :: exception message = ${e.message}"
            LiveConfig.logger.d(TAG, debug)
            e.printStackTrace()
        }
    }

    fun disposeSubscriptions() {
        LiveConfig.logger.i(TAG, "IMPresenter::release 回收Rx订阅")
        // A disposed CompositeDisposable cannot be reused, so this presenter cannot parse again
        // after this call.
        disposables.dispose()
    }

    /**
     * Logs and shows the gift through the same view call used for one-to-one gift messages.
     */
    fun showVideoRoomGift(message: ChatRoomMessage, customMsg: IMCustomMsg){
        val debug = "sendVideoRoomGift :: customMsg = $customMsg"
        LiveConfig.logger.d(TAG, debug)
        view?.showGiftEffect(customMsg, true) // 礼物信息
    }

    companion object {
        private const val TAG = "LiveIMPresenter"
    }
}
