/*
 * Drives a live room screen: it asks LiveRepository for room info, caches the result in a
 * VideoRoomHolder, and tells the LiveRoomView to show loading or errors, join or leave the RTC and
 * IM channels, and toggle the mic and video. fetchVideoRoom passes a successful reply to
 * postRoomUpdate, which posts onto the handler, stores the room and then either joins or refreshes
 * the stage view. switchMic and switchVideo read the room from the holder and keep nullable micOn
 * and videoOn flags that stay null until the first toggle reads them from the room data.
 */
package app.live.presenter

import android.content.Context
import android.os.Handler
import live.config.LiveConfig
import app.live.repository.LiveRepository
import app.live.view.LiveRoomView
import app.log2.Log2
import app.member.MemberManager
import app.queue.ThreadUtils
import app.util.android.isContextAlive
import apm.sdk.ApmSdk
import com.obdavex.feature.live.api.R
import com.daltavia.core.common.bean.live.VideoRoom

/**
 * 直播逻辑处理者
 */
class LiveManager(
    liveView: LiveRoomView?,
    context: Context?,
    source: String,
    handler: Handler?
) {
    val liveView: LiveRoomView?
    private var context: Context? = null
    private var source: String
    /**
     * Null means not yet known; the first switchVideo call sets it from the room data, and each
     * successful toggle changes it after that.
     */
    var videoOn: Boolean? = null
    /**
     * Works like videoOn, but for switchMic.
     */
    private var micOn: Boolean? = null
    private var handler: Handler? = null

    val roomHolder: VideoRoomHolder? = VideoRoomHolder()
    /**
     * Read once at construction. switchMic and switchVideo stop early when it is null.
     */
    private var member = MemberManager.getMemberStore().getCurrentMember()

    init {
        this.liveView = liveView
        this.context = context
        this.source = source
        this.handler = handler
    }

    /**
     * 拉取直播间信息
     */
    fun fetchVideoRoom(room: VideoRoom?, joinChannel: Boolean) {
        Log2.debug(TAG, "fetchVideoRoom :: id = ${room?.room_id ?: "null"}, from = $source")
        // A null room or an empty room_id skips the request, with no loading or error shown.
        if (room?.room_id.isNullOrEmpty())
            return

        liveView?.hideErrorMsgLayout()  // 去掉页面上的错误提示
        liveView?.showLoading(true)     // 展示加载动画
        LiveRepository.getRoomInfo(room?.live_id, room?.room_id) { success, respRoom ->
            liveView?.showLoading(false)    // 关闭加载动画
            // 上报请求结果
            ApmSdk.event().trackBuilder("/live/api") {
                // Reads the member from the store again at callback time rather than using the
                // captured field, and sends an empty string when member_id is null.
                put("user_id", MemberManager.getMemberStore().getCurrentMember().member_id ?: "")
                put("fetchRoomInfo", "LiveFragment")
                put("videoRoom_chatId", respRoom?.let { RoomMemberHelper.getMemberPairKey(it) } ?: "")
                put("joinChannel", joinChannel.toString())
                put("success", success.toString())
            }
            if (success) {
                postRoomUpdate(respRoom, joinChannel)
            } else {
                showErrorMessage(respRoom?.error)
            }
        }
    }

    /**
     * 展示错误信息
     */
    private fun showErrorMessage(error: String?) {
        // A null or empty server error is replaced by the network-timeout string resource.
        val errorText = if (error.isNullOrEmpty()) context?.getString(R.string.live_toast_network_timeout) else error
        liveView?.showErrorMsgLayout("$errorText")
    }

    /**
     * 更新直播间信息，并加入频道或刷新视频画面
     */
    fun postRoomUpdate(room: VideoRoom?, join: Boolean) {
        // A dead context or a released fragment drops the update, so the holder keeps its previous
        // room.
        if (!isContextAlive(context)) {
            return
        }
        liveView?.apply {
            if (isReleaseFragment()) {
                return
            }
        }
        // The holder update and the join run later on the handler's thread. If the handler is
        // null, none of this runs.
        handler?.post {
            liveView?.hideErrorMsgLayout()
            roomHolder?.updateVideoRoom(room)
            // Falls back to "1" when the room or its rtc_server is missing.
            liveView?.initializeOnce(room?.rtc_server?.which ?: "1")
            if (join) {
                joinLiveChannel()
            } else {
                // Reads the room back from the holder, because updateVideoRoom may have kept the
                // old room instead of the new one.
                liveView?.refreshStageVideoView(roomHolder?.getVideoRoom())
            }
        }
    }

    fun getVideoRoom(): VideoRoom? = roomHolder?.getVideoRoom()

    /**
     * 加入语聊房
     */
    fun joinLiveChannel() {
        if (liveView?.isReleaseFragment() == true) {
            return
        }
        // Joining needs a cached room; otherwise the join-failed text plus "暂无数据" is shown.
        if (roomHolder?.getVideoRoom() == null) {
            liveView?.showErrorMsgLayout("${context?.getString(R.string.live_video_join_failed)}暂无数据")
            return
        }
        liveView?.joinAgoraChannel()
        liveView?.registerImObserver(false)
        liveView?.registerImObserver(true)
        liveView?.joinNimChatRoom(true)
    }

    /**
     * 离开语聊房
     */
    fun leaveLiveChannel() {
        // Undoes joinLiveChannel: it resets the view, leaves the RTC channel, unregisters the IM
        // observer and leaves the chat room.
        liveView?.stopLiveAndResetView()
        liveView?.leaveAgoraChannel()
        liveView?.registerImObserver(false)
        liveView?.joinNimChatRoom(false)
    }

    /**
     * 中断视频通话
     */
    fun runWithLoading(chatId: String?, reason: String?, callback: (() -> Unit)?) {
        liveView?.showLoading(true)
        // Both result arguments are ignored, so the callback runs whether the hang-up succeeded or
        // not.
        LiveRepository.hangUpVideoCall(chatId, reason) { _, _ ->
            liveView?.showLoading(false)
            callback?.invoke()
        }
    }

    /**
     * 切换麦位
     */
    fun switchMic(callback: ((Boolean) -> Unit)?) {
        val room = getVideoRoom() ?: return
        val member = member ?: return
        // The type is 0 while the mic is on and 1 while it is off. On a first call where canSpeak
        // is true, micOn becomes true and the type is 0; on success micOn flips to false and the
        // callback gets false.
        val type = when(micOn) {
            null -> {
                // 初始化的时候需要根据房间数据判断麦位状态
                if (RoomMemberHelper.canSpeak(room, member.id)) {
                    micOn = true
                    0
                } else {
                    micOn = false
                    1
                }
            }
            else -> if (micOn!!) 0 else 1
        }
        LiveConfig.logger.debug(TAG, "switchMic :: live_id = ${room.live_id}, room_id = ${room.room_id} type = $type")
        liveView?.showLoading(true)
        LiveRepository.switchMic(room.live_id, room.room_id, type) { success, _ ->
            liveView?.showLoading(false)
            // On failure only the loading is hidden, but a micOn that was null stays at the value
            // set while working out the type.
            if (success) {
                micOn = !(micOn ?: true)
                callback?.invoke(micOn!!)
            }
        }
    }

    /**
     * 切换视频状态
     * @param onVideoChanged 不为空时直接作为切换类型
     */
    fun switchVideo(onVideoChanged: Int? = null, callback: ((Boolean) -> Unit)? = null) {
        val room = getVideoRoom() ?: return
        member ?: return
        // An explicit onVideoChanged wins. Otherwise a null videoOn is worked out from the room,
        // and after that the current flag decides.
        val type = when {
            onVideoChanged != null -> onVideoChanged
            videoOn == null -> {
                // 初始化的时候需要根据房间数据判断视频状态
                val videoOn = RoomMemberHelper.findSelfInRoom(room)?.video_on
                // If the user is not found in the room, video_on is null rather than 0, so videoOn
                // becomes true and the type is 0.
                if (videoOn == 0) {
                    this.videoOn = false
                    1
                } else {
                    this.videoOn = true
                    0
                }
            }
            else -> if (videoOn!!) 0 else 1
        }
        LiveConfig.logger.debug(TAG, "switchVideo :: live_id = ${room.live_id}, room_id = ${room.room_id} type = $type")
        liveView?.showLoading(true)
        LiveRepository.switchVideo(room.live_id, room.room_id, type) { success, _ ->
            liveView?.showLoading(false)
            if (success) {
                // Unlike switchMic, the state change and the callback are moved onto the main
                // thread.
                ThreadUtils.runOnMainThread {
                    if (onVideoChanged != null) {
                        // With an explicit type, 1 leaves videoOn true and 0 leaves it false, the
                        // same result the toggle path gives for those types.
                        videoOn = type == 1
                    } else {
                        videoOn = !(videoOn ?: true)
                    }
                    callback?.invoke(videoOn ?: true)
                }
            }
        }
    }

    companion object {
        private const val TAG = "LiveManager"
    }
}
