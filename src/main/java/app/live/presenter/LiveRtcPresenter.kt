package app.live.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.live.view.LiveRoomView
import app.member.MemberManager
import app.queue.ThreadUtils
import app.rtc.BreakRuleListener
import app.rtc.config.VideoConfig
import app.rtc.engine.RtcEventListener2
import app.rtc.forward.NoNameAuthCallback
import app.rtc.model.ClientRole
import app.rtc.model.LiveMode
import app.rtc.common.RtcErrorMessage
import app.uikit.DimenUtil
import app.util.android.CryptoUtil
import apm.sdk.ApmSdk
import common.ui.ToastUtils
import com.faceunity.FUManager
import com.faceunity.preprocessing.VideoPreProcessing
import com.daltavia.core.common.bean.live.BreakTheRoleMsg
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import live.config.LiveConfig

/**
 * Drives one IRtcService for a live video room and passes its events to the view. initRtcService
 * must run before anything else, because every engine call goes through rtcService with safe calls
 * and does nothing while it is null. Joining goes enterRoom, then joinVideoLiveRoom, then
 * joinAgoraChannel. The inner RtcEventListener turns engine callbacks into view updates. view,
 * presenter and member are passed on to BasePresenter.
 */
class LiveRtcPresenter(view: LiveRoomView?, presenter: LiveManager?, member: Member?) :
    BasePresenter(view, presenter, member), BreakRuleListener {

    /**
     * Stays null until initRtcService gets a Context. Until then every method here that uses it
     * has no effect.
     */
    private var rtcService: IRtcService? = null

    /**
     * Read only in stopLive, where it picks between leaveFloatVideo and leaving the RTC channel.
     */
    private var showFloatVideo: Boolean = false

    /**
     * Set by the first join of either kind. Every later join first calls resetAgoraParams, so
     * engine settings from the previous join are reset before joining again.
     */
    private var joinedOnce: Boolean = false

    /**
     * Becomes true on the first local video frame. Nothing in this class sets it back to false.
     */
    private var localVideoShown: Boolean = false

    private var remoteJoined: Boolean = false

    /**
     * Wall-clock milliseconds of the last onJoinChannelSuccess, or 0 until a join succeeds.
     */
    private var joinChannelTime = 0L

    /**
     * Wall-clock milliseconds of the first remote video frame, which is handed to
     * view.checkLocalVideoFrame.
     */
    private var remoteVideoTime = 0L

    /**
     * Null until onNetworkTypeChanged reports a routing. While it is null, toggleSpeakerphone asks
     * the engine for the current speaker state instead.
     */
    private var speakerphoneOn: Boolean? = null

    /**
     * When equal to 1, disableThreeVideo(true) is applied in initRtcService and again before each
     * join.
     */
    private var roomType: Int? = 0

    /**
     * One instance for the presenter's whole life, so the unregister calls in initRtcService and
     * releaseRtc remove the same object that was registered.
     */
    private val rtcEventListener: RtcEventListener2 = RtcEventListener()

    fun getContext(): Context? = view?.getContext()

    /**
     * The FUManager items are destroyed before the channel is left, whichever branch runs.
     */
    fun stopLive() {
        FUManager.getInstance(getContext())?.destroyItems()
        LiveConfig.logger.debug("LiveAgoraPresenter", "stopLive :: leaveChannel :: " + this + " showFloatVideo = " + showFloatVideo + " isJoinChannelInvoked() = " + isChannelJoined())
        if (showFloatVideo) {
            leaveFloatVideo()
        } else {
            rtcService?.leaveChannel()
        }
    }

    fun muteLocalAudio(muted: Boolean) {
        rtcService?.muteLocalAudioStream(muted)
    }

    /**
     * Stops audio mixing and music first, then detaches the event listener, so callbacks that
     * arrive afterwards no longer reach this presenter.
     */
    fun releaseRtc() {
        rtcService?.stopAudioMixing()
        stopBackgroundMusic()
        LiveConfig.logger.info("LiveAgoraPresenter", "unRegisterEventHandler :: onDestroy")
        rtcService?.unRegisterEventHandler(rtcEventListener)
        rtcService?.clearEventHandler()
    }

    fun registerAuthListener(listener: NoNameAuthCallback) {
        rtcService?.registerNoNameAuthListener(listener)
    }

    fun leaveFloatVideo() {
        view = null
    }

    /**
     * Uses the last routing reported by the engine if there is one, otherwise the engine's state,
     * otherwise false. Example: speakerphoneOn is null and the engine reports true, so
     * switchSpeakerPhone(false) is called. speakerphoneOn itself is not changed here; only
     * onNetworkTypeChanged updates it. afterStatus is only logged.
     */
    fun toggleSpeakerphone() {
        val curStatus = speakerphoneOn ?: rtcService?.isSpeakerphoneEnabled() ?: false
        val afterStatus = rtcService?.switchSpeakerPhone(!curStatus) ?: false

        LiveConfig.logger.debug("LiveAgoraPresenter", "resetHeadSet :: curStatus = $curStatus, afterStatus = $afterStatus")
    }

    fun resetAgoraParams() {
        rtcService?.resetAgoraManagerParams()
    }

    fun setChannelBreakRule(msg: BreakTheRoleMsg?) {
        rtcService?.setChannelBreakTheRule(getContext(), msg)
    }

    fun setLocalVideoShown(localVideoShown: Boolean) {
        this.localVideoShown = localVideoShown
    }

    fun setJoinChannelTime(joinChannelTime: Long) {
        this.joinChannelTime = joinChannelTime
    }

    fun setRoomType(roomType: Int?) {
        this.roomType = roomType
    }

    fun isLocalVideoShown(): Boolean {
        return localVideoShown
    }

    fun getJoinChannelTime(): Long {
        return joinChannelTime
    }

    fun getRtcService(): IRtcService? {
        return rtcService
    }

    fun resetVideoLayout(room: VideoRoom?) {
        rtcService?.setVideoCompositingLayout(IntArray(1))
    }

    fun stopBackgroundMusic() {
        rtcService?.stopMusic()
    }

    /**
     * Unlike joinAgoraChannel, the width is always set to 480, whatever the server config holds.
     */
    fun changeClientRole(clientRole: ClientRole) {
        val videoConfig = VideoConfig(room?.rtc_server)
        videoConfig.width = 480
        rtcService?.changeRole(clientRole, videoConfig)
    }

    /**
     * Any exception is printed and swallowed, so a join that ends with this call still returns
     * normally. errorCode is null when there is no Context.
     */
    fun initFaceUnity() {
        try {
            VideoPreProcessing().enablePreProcessing(true)
            val errorCode = getContext()?.let { FUManager.getInstance(it).loadItems(1) }
            LiveConfig.logger.debug("LiveAgoraPresenter", "faceUnity: errorCode:$errorCode")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLocalVideoEnabled(open:Boolean){
        rtcService?.enableLocalVideo(open)
    }

    override fun onBreakRuleStateChange(state: Boolean) {
        view?.onBreakRuleStateChange(state)
    }

    /**
     * Example: if memberId equals room.member.id, the result is PRESENT. If it is someone else
     * found by RoomMemberHelper.findRoomMemberById, the result is MIC_SPEAKER. If it is not found,
     * or memberId is null, the result is AUDIENCE.
     */
    fun resolveClientRole(memberId: String?): ClientRole {
        // PRESENT
        if (memberId != null && room?.member != null && room?.member?.id == memberId) {
            return ClientRole.PRESENT
        }
        // AUDIENCE or MIC_SPEAKER
        val roomMember = room?.let { RoomMemberHelper.findRoomMemberById(it, memberId) }
        return if (roomMember == null) ClientRole.AUDIENCE else ClientRole.MIC_SPEAKER
    }

    /**
     * The engine uid comes from the member id through CryptoUtil.toUid. Without a Context,
     * rtcService becomes null and every step below does nothing. A channel that is still joined is
     * left first. The listener is unregistered before it is registered, so it is never attached
     * twice.
     */
    fun initRtcService(rtcType: String) {
        rtcService = getContext()?.let {
            val myUid = CryptoUtil.toUid(member?.id, CryptoUtil.CryptoMode.MEMBER)
            LiveConfig.logger.debug("LiveAgoraPresenter", "currentMemberId = " + member?.id + ", myUid = " + myUid + ", member_id = " + member?.member_id)
            RtcService.getInstance(it, rtcType, myUid)
        }

        if (isChannelJoined()) {
            rtcService?.leaveChannel()
        }
        rtcService?.clearEventHandler()
        rtcService?.registerBreakRuleListener(this)
        LiveConfig.logger.info("LiveAgoraPresenter", "unRegisterEventHandler :: init")
        rtcService?.unRegisterEventHandler(rtcEventListener)
        rtcService?.registerEventHandler(rtcEventListener)
        rtcService?.setLiveMode(LiveMode.VIDEO_CALL)
        rtcService?.setWaterMaskSize(720, 1440)
        if (roomType == 1) {
            rtcService?.disableThreeVideo(true)
        }
    }

    /**
     * Returns false when there is no service, and also when the engine returns null.
     */
    fun isChannelJoined(): Boolean {
        return rtcService?.isJoinChannelInvoked() == true
    }

    /**
     * The video width falls back when the server config gives null or a value of 0 or less.
     * Example: width 0 on a 1080-pixel-wide screen becomes 1080, and becomes 720 when there is no
     * Context. A missing token, push url or channel id is passed as an empty string.
     */
    fun joinAgoraChannel(room: VideoRoom?, clientRole: ClientRole) {
        if (joinedOnce) {
            resetAgoraParams()
        }
        joinedOnce = true
        val videoConfig = VideoConfig(room?.rtc_server)
        if (videoConfig.width == null || videoConfig.width!! <= 0) videoConfig.width = getContext()?.let { DimenUtil.getScreenWidth(it) } ?: 720 // 设置推流画面分辨率
        LiveConfig.logger.debug("LiveAgoraPresenter", "joinAgoraChannel:: videoConfig.width = " + videoConfig.width)
        val channelId = room?.channel_id
        if (roomType == 1) {
            rtcService?.disableThreeVideo(true)
        }
        rtcService?.joinChannel(room?.rtc_server?.access_token ?: "", room?.rtc_server?.push_url ?: "", channelId
                ?: "", clientRole, videoConfig)
        initFaceUnity()
    }

    /**
     * 加入默认频道
     **/
    fun joinDefaultChannel(clientRole: ClientRole) {
        if (joinedOnce) {
            resetAgoraParams()
        }
        joinedOnce = true
        val videoConfig = VideoConfig(room?.rtc_server)
        if (roomType == 1) {
            rtcService?.disableThreeVideo(true)
        }
        rtcService?.joinChannel(clientRole, videoConfig)
        initFaceUnity()
    }

    /**
     * 视频房间基础入场流程
     */
    fun joinVideoLiveRoom(room: VideoRoom?, clientRole: ClientRole?) {
        // The tracking event is sent before any checks, so it is recorded even when the join below
        // is skipped.
        ApmSdk.event().trackBuilder("/live/api") {
            put("user_id", MemberManager.getMemberStore().getCurrentMember().member_id ?: "")
            put("joinLiveRoom", "LiveFragment")
            put("videoRoom_chatId", room?.let { RoomMemberHelper.getMemberPairKey(room) } ?: "")
            put("clientRole", clientRole?.name ?: "")
            put("channelId", room?.channel_id ?: "")
            put("access_token", "")
            put("push_url", room?.rtc_server?.pull_url ?: "")
        }
        // Joins only when a room and a service exist and the view has not been released. A null
        // clientRole skips the join, but the stage still refreshes.
        if (room != null && rtcService != null && view?.isReleaseFragment() != true) {
            if (clientRole != null) {
                LiveConfig.logger.debug("LiveAgoraPresenter", "joinVideoLiveRoom-成功进入房间，房间id : " + room.room_id)
                // Stores the token, push url and channel id in the service before the channel is
                // joined.
                rtcService?.saveData(room.rtc_server?.access_token ?: "", room.rtc_server?.push_url ?: "", room.channel_id)
                view?.resetStageItem()
                joinAgoraChannel(room, clientRole)
            }
            view?.refreshStageVideoView(room)
        }
    }

    /**
     * 进入当前房间
     */
    fun enterRoom() {
        // The role is chosen in order: PRESENT when isMemberInRoom is true, then MIC_SPEAKER when
        // the current member is found among the room members, otherwise AUDIENCE.
        if (isMemberInRoom()) {
            joinVideoLiveRoom(room, ClientRole.PRESENT)
        } else {
            val roomMember = room?.let { RoomMemberHelper.findMemberById(it, member!!.id) }
            if (roomMember != null) {
                //如果自己在麦上
                joinVideoLiveRoom(room, ClientRole.MIC_SPEAKER)
            } else {
                //自己不在麦上则为观众
                joinVideoLiveRoom(room, ClientRole.AUDIENCE)
            }
        }
    }

    /**
     * Engine callbacks can arrive on other threads, so most view work is posted through
     * ThreadUtils.runOnMainThread.
     */
    inner class RtcEventListener() : RtcEventListener2{
        /**
         * The flag keeps setLiveTimer(true) from being sent twice while the timer runs. The stop
         * branch in onClientRoleChanged clears it so a later step up starts the timer again.
         */
        private var liveTimerStarted: Boolean = false

        /**
         * On the main thread this marks the service as joined, clears the error layout, redraws
         * the stage, records the join time and starts the live timer at most once.
         */
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            LiveConfig.logger.debug("LiveAgoraPresenter", "onJoinChannelSuccess:: channel :: " + channel + ", uid = " + uid + ", elapsed = " + elapsed)
            ThreadUtils.runOnMainThread {
                rtcService?.handleJoinSuccess()
                rtcService?.setChannelJoined(true)
                LiveConfig.logger.debug("LiveAgoraPresenter", "客户端登录成功-onJoinChannelSuccess :: uid = $uid")
                view?.hideErrorMsgLayout()
                view?.refreshStageVideoView(room)
                setJoinChannelTime(System.currentTimeMillis())
                startLiveTimer()
            }
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            LiveConfig.logger.debug("LiveAgoraPresenter", "onRejoinChannelSuccess::channel = " + channel + ", uid = " + uid + ", elapsed = " + elapsed)
            ThreadUtils.runOnMainThread {
                view?.hideErrorMsgLayout()
            }
        }

        /**
         * Only a change from AUDIENCE to MIC_SPEAKER or PRESENT starts the timer. Any other change
         * stops it and clears the flag. Example: MIC_SPEAKER to PRESENT stops the timer.
         */
        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            super.onClientRoleChanged(oldRole, newRole)
            ThreadUtils.runOnMainThread {
                LiveConfig.logger.debug("LiveAgoraPresenter", "onClientRoleChanged::角色发生变化-onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole")
                if (oldRole == ClientRole.AUDIENCE.value && (newRole == ClientRole.MIC_SPEAKER.value || newRole == ClientRole.PRESENT.value)) {
                    view?.refreshStageVideoView(room)
                    startLiveTimer()
                } else {
                    view?.setLiveTimer(false)
                    liveTimerStarted = false
                }
            }
        }

        private fun startLiveTimer() {
            if (!liveTimerStarted) {
                view?.setLiveTimer(true)
                liveTimerStarted = true
            }
        }

        /**
         * The engine uid is mapped back to a member id so its stage item can be reset. The room is
         * fetched again when this member is in the room, or when the joined id is not among the
         * room's member ids. So the fetch is skipped only when neither holds.
         */
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            ThreadUtils.runOnMainThread {
                LiveConfig.logger.debug("LiveAgoraPresenter", "onUserJoined::有主播加入了频道-onUserJoined :: uid = $uid")
                val videoRoom = room
                if (videoRoom != null) {
                    val id = CryptoUtil.toMemberId(uid, CryptoUtil.CryptoMode.MEMBER)
                    view?.resetStageItem(id)
                    view?.refreshStageVideoView(videoRoom)
                    if (isMemberInRoom()) {
                        presenter?.fetchVideoRoom(videoRoom, false)
                        return@runOnMainThread
                    }
                    if (!RoomMemberHelper.getMemberIds(videoRoom).contains(CryptoUtil.toMemberId(uid, CryptoUtil.CryptoMode.MEMBER))) {
                        presenter?.fetchVideoRoom(videoRoom, false)
                    }
                }
            }
        }

        /**
         * Only the leaving member's stage item is reset; the room is not fetched again.
         */
        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            ThreadUtils.runOnMainThread {
                LiveConfig.logger.debug("LiveAgoraPresenter", "onUserOffline::有主播离开频道-onUserOffline :: uid = $uid")
                val id = CryptoUtil.toMemberId(uid, CryptoUtil.CryptoMode.MEMBER)
                view?.resetStageItem(id)
            }
        }

        /**
         * The loading text is hidden for the current member's own stage item. The flag and the
         * tracking event are handled on the callback thread, not on the posted block.
         */
        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            super.onFirstLocalVideoFrame(width, height, elapsed)
            LiveConfig.logger.debug("LiveAgoraPresenter", "onFirstLocalVideoFrame:: width = $width, height = $height, elapsed = $elapsed")
            ThreadUtils.runOnMainThread {
                LiveConfig.logger.debug("LiveAgoraPresenter", "本地视频第一帧已显示-onFirstLocalVideoFrame ::")
                view?.setTextLoadingVisibility(room, member?.id, View.GONE)
            }
            setLocalVideoShown(true)
            ApmSdk.event().trackBuilder("/live/api") {
                put("user_id", MemberManager.getMemberStore().getCurrentMember().member_id ?: "")
                put("onFirstLocalVideoFrame", "LiveFragment")
                put("videoRoom_chatId", room?.let { RoomMemberHelper.getMemberPairKey(it) } ?: "")
                put("channelId", room?.channel_id ?: "")
                put("access_token", "")
                put("push_url", room?.rtc_server?.pull_url ?: "")
            }
        }

        /**
         * The timestamp is taken before posting, so checkLocalVideoFrame gets the time of the
         * callback rather than the time the main thread runs.
         */
        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            LiveConfig.logger.debug("LiveAgoraPresenter", "onFirstRemoteVideoFrame::客户端登录成功-onJoinChannelSuccess :: free invite go pay }")
            remoteVideoTime = System.currentTimeMillis()
            remoteJoined = true
            ThreadUtils.runOnMainThread {
                view?.setTextLoadingVisibility(room, CryptoUtil.toMemberIdFromString("$uid", CryptoUtil.CryptoMode.MEMBER), View.GONE)
                view?.checkLocalVideoFrame(remoteVideoTime)
            }
            ApmSdk.event().trackBuilder("/live/api") {
                put("user_id", MemberManager.getMemberStore().getCurrentMember().member_id ?: "")
                put("onFirstRemoteVideoFrame", "LiveFragment")
                put("videoRoom_chatId", room?.let { RoomMemberHelper.getMemberPairKey(it) } ?: "")
                put("channelId", room?.channel_id ?: "")
                put("access_token", "")
                put("push_url", room?.rtc_server?.pull_url ?: "")
            }
        }

        /**
         * This runs directly on the callback thread. Any routing other than 3 sets speakerphoneOn
         * to false, and the view is updated without posting to the main thread.
         */
        override fun onNetworkTypeChanged(routing: Int) {
            super.onNetworkTypeChanged(routing)
            LiveConfig.logger.debug("LiveAgoraPresenter", "onAudioRouteChanged::routing =" + routing)
            // routing 3: speakerphone
            speakerphoneOn = routing == 3
            view?.switchLoudSpeaker(speakerphoneOn!!)
        }

        /**
         * Error 18 is ignored completely. Error 1003 shows nothing. Error 17 only hides the error
         * layout. Any other code shows a toast when RtcErrorMessage gives a non-empty text.
         */
        override fun onError(err: Int) {
            super.onError(err)
            LiveConfig.logger.debug("LiveAgoraPresenter", "onError :: err = $err")
            ThreadUtils.runOnMainThread {
                if (err == 18) {
                    return@runOnMainThread
                }
                var errorMsg = RtcErrorMessage.message(err)
                LiveConfig.logger.debug("LiveAgoraPresenter", "onError :: errorMsg = $errorMsg")
                when (err) {
                    1003 -> {
                    }
                    17 -> {
                        view?.hideErrorMsgLayout()
                    }
                    else -> {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.show(errorMsg)
                        }
                    }
                }
            }
        }

        /**
         * Leaves the live channel and then fetches the room again with true as the second
         * argument, on the main thread.
         */
        override fun onRequestToken() {
            super.onRequestToken()
            LiveConfig.logger.debug("LiveAgoraPresenter", "onRequestToken::")
            ThreadUtils.runOnMainThread {
                presenter?.leaveLiveChannel()
                presenter?.fetchVideoRoom(room, true)
            }
        }
    }
}
