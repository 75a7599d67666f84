/*
 * Shows the waiting screen for a one-to-one live call, either for the side that placed the call
 * (userType 0) or the side being invited (userType 1), in video (source 0) or voice (source 1)
 * mode. initViews builds the UI and requests permissions. normalInitData hands the call data to
 * WaitingForLiveViewModel and, for the caller, starts a retry loop on a main-thread Handler; each
 * non-negative reTryReqCall value re-arms that loop. EventBus events for refusal, room entry and
 * call finish stop the loop or leave the screen, mostly through naviBack, which cancels pending
 * runnables first. Once permissions are granted, the camera preview follows onPause and onResume.
 */
package com.obdavex.live.api.ui.waitlive

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import feature.config.ConfigManager
import apm.sdk.ApmSdk
import app.image.load.ImageLoader
import app.log2.Log2
import app.util.android.isActivityAlive
import app.member.MemberManager
import permission.module.CameraMatchPermission
import permission.module.RecordAudioPermission
import app.router.Router
import app.common.event.EventBusUtils
import common.ui.DialogHelper
import common.ui.SceneManager
import common.ui.ToastUtils
import live.common.util.LiveAppUtils
import live.config.LiveConfig
import app.live.camera.CameraPreviewHelper
import app.live.presenter.RoomMemberHelper
import app.member.analytics.MemberTracker
import app.permission.helper.PermissionHelper
import core.permission.PermissionRequester
import com.obdavex.feature.live.api.databinding.LiveWaitingFragmentBinding
import com.obdavex.feature.live.common.data.event.MatchStateEvent
import com.obdavex.live.api.data.event.EventLiveFinish
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.common.sensors.listener.SensorAppClickListener
import com.obdavex.member.common.view.NavigatorBackUtil
import com.garsavo.bean.InviteMember
import com.garsavo.event.EventEnterRoom
import com.garsavo.event.EventLoveRoomRefuse
import com.cydanix.feature.config.bean.AppConfiguration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaitingForLiveFragment : MemberVMFragment<
        LiveWaitingFragmentBinding, WaitingForLiveViewModel>(true) {

    /**
     * Call parameters read by every branch below; source and userType select the layout, the page
     * name and the permission set.
     */
    var member: InviteMember? = null
    var timestamp: String? = null
    var comefrom: Int? = 0
    var source: Int? = 0
    var userType: Int? = 0
    /**
     * Set only when every requested permission is granted; it gates the camera preview start in
     * onResume and its release in onPause.
     */
    private var authorized = false
    /**
     * Makes normalInitData run its setup once per fragment instance, so observers and the retry
     * loop are not registered twice.
     */
    private var hasInit = false

    private var enterRoomTimeStamp: Long = 0//进入房间的时间
    /**
     * Set by onLiveRoomEnter; once true, reTryReqCall updates no longer reschedule the retry
     * runnable.
     */
    private var hasEnterRoom = false
    private var hasVibrate = false
    /**
     * Retry step of the caller's loop: it asks the ViewModel to retry, and the resulting
     * reTryReqCall value re-posts this runnable through delayReqCall.
     */
    private val reReqCallRunnable = Runnable{
        mViewModel?.retryReqCall()
    }
    /**
     * One-shot runnable posted 30 s after onCreate; it runs unless cleanHandler removes it first.
     */
    private val reqCallRunnable = Runnable{
        mViewModel?.handleInviteResult(member?.id, source, userType?:0)
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set when a pop-back attempt reports failure, so the next onResume tries naviBack again.
     */
    private var alreadyHasStop = false

    private var cameraPreviewHelper: CameraPreviewHelper? = null

    companion object {
        /**
         * Kept in the companion and overwritten from module config in createBinding, so the value
         * is shared by every instance of this fragment.
         */
        private var SEARCHING_INTERVAL = 5000L
        const val TAG = "WaitingForLiveFragment"
    }

    /**
     * Cancels both pending runnables; it is called on room entry, on naviBack and on destroy, so
     * no call request fires after the screen is done.
     */
    private fun cleanHandler(){
        handler.removeCallbacks(reReqCallRunnable)
        handler.removeCallbacks(reqCallRunnable)
    }

    private fun delayReqCall(){
        handler.postDelayed(reReqCallRunnable,SEARCHING_INTERVAL)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LiveWaitingFragmentBinding {
        // If the config or its loop settings are absent, the previous interval stays; if
        // short_interval is null, it falls back to 5000 ms.
        ConfigManager.getModuleConfig().get()?.match_live_req_start_loop_interval?.let {
            SEARCHING_INTERVAL = it.short_interval?: 5000L
        }
        return LiveWaitingFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Page name used for tracking and click reporting, for example userType 1 with source 0 gives
     * "wait_video_page"; any other combination gives an empty string.
     */
    override val name: String
        get() = when (userType) {
            0 -> when (source) {
                0 -> "invite_video_page"
                1 -> "invite_voice_page"
                else -> ""
            }
            1 -> when (source) {
                0 -> "wait_video_page"
                1 -> "wait_voice_page"
                else -> ""
            }
            else -> ""
        }

    override fun initViews() {
        super.initViews()
        // Back press sends the same requestCall the reject button sends, so leaving counts as
        // ending the call.
        setOnBackListener{
            mViewModel?.requestCall(source?:0, userType?:0,member?.id)
        }

        // 通用主播信息UI
        when (source) {
            // Video mode shows the video info block; source 1 shows the audio block, and any other
            // value leaves both blocks untouched.
            0 -> {
                mBinding?.audioInfoBinding?.root?.isVisible = false
                mBinding?.videoInfoBinding?.root?.isVisible = true
                mBinding?.videoInfoBinding?.apply {
                    nickname.text = member?.nickname ?: ""
                    targetInfo.isVisible = true
                    targetInfo.text = member?.let { LiveAppUtils.describeInviteMember(it) }
                    ImageLoader.loadUrlInto(
                        avatar,
                        member?.avatar,
                    )
                }
            }

            1 -> {
                mBinding?.videoInfoBinding?.root?.isVisible = false
                mBinding?.audioInfoBinding?.root?.isVisible = true
                mBinding?.audioInfoBinding?.apply {
                    nickname.text = member?.nickname ?: ""
                    targetInfo.isVisible = true
                    targetInfo.text = member?.let { LiveAppUtils.describeInviteMember(it) }
                    ImageLoader.loadUrlInto(
                        shapeAvatar,
                        member?.avatar
                    )
                    ImageLoader.loadUrlInto(
                        avatar,
                        member?.avatar,
                        cornerRadius = 150f
                    )
                }
            }
        }

        //分主动呼叫者和被呼叫者 userType  0：主动者，1：被动者
        when (userType) {
            // Caller layout: waiting status, hang-up button and timer, with tips shown in
            // hintText; the accept button and titles stay hidden.
            0 -> {
                mBinding?.statusText?.isVisible = true
                mBinding?.statusText?.text = "正在等待对方接听"
                mBinding?.rightButton?.isVisible = true
                mBinding?.timerText?.isVisible = true
                setTips(mBinding?.hintText)
                mBinding?.leftButton?.isVisible = false
                mBinding?.subtitleText?.isVisible = false
                mBinding?.titleText?.isVisible = false
            }
            // Callee layout: the status names the call type (voice for source 1, video otherwise),
            // both buttons are shown and tips go to subtitleText.
            1 -> {
                var modeText = ""
                when (source) {
                    1 -> {
                        modeText = "语音"
                    }
                    else ->{
                        modeText = "视频"
                    }
                }
                mBinding?.statusText?.isVisible = true
                mBinding?.statusText?.text = "邀请你${modeText}通话"
                mBinding?.hintText?.isVisible = false
                mBinding?.rightButton?.isVisible = true
                mBinding?.timerText?.isVisible = true
                mBinding?.leftButton?.isVisible = true
                mBinding?.titleText?.isVisible = true
                setTips(mBinding?.subtitleText)
            }
        }
        mBinding?.rightButton?.setOnClickListener(object : SensorAppClickListener(1000, null, name ?: "", "reject") {
            override fun click(view: View?) {
                mViewModel?.requestCall(source?:0, userType?:0,member?.id)
            }

            override fun getTargetId(): String? {
                return member?.id
            }
        })


        // 下面这个按钮只出现在被叫方，触发请求鉴权功能
        mBinding?.leftButton?.setOnClickListener(object : SensorAppClickListener(1000, null, name ?: "", "accept") {
            override fun click(view: View?) {
                reqPermission()
            }

            override fun getTargetId(): String? {
                return member?.id
            }
        })
        // This second back listener also navigates away after requestCall, unlike the first
        // registration above.
        setOnBackListener{
            mViewModel?.requestCall(source?:0, userType?:0,member?.id)
            naviBack()
        }

        // Any non-negative reReqCallCount value closes the screen.
        mViewModel?.reReqCallCount?.observe(this){
            if(it >= 0){
                naviBack()
            }
        }
        mViewModel?.loadingLiveData?.observe(this, Observer {
            if(it){
                mBinding?.loadingView?.isVisible = true
                mBinding?.loadingView?.show()
            }else{
                mBinding?.loadingView?.hide()
                mBinding?.loadingView?.isVisible = false
            }
        })
        // Requests permissions on open with clickBtn false, so a grant starts the camera preview
        // in video mode instead of sending an invite.
        reqPermission(false)
    }

    override fun normalInitData() {
        super.normalInitData()
        if (hasInit) {
            LiveConfig.logger.debug(TAG, "normalInitData:: hasInit is true, so pass")
            return
        }
        // Keeps the caller's loop going: each non-negative retry value schedules reReqCallRunnable
        // again after SEARCHING_INTERVAL, until the room is entered.
        mViewModel?.reTryReqCall?.observe(this){
            if(it!= null && it >=0 && userType == 0 && !hasEnterRoom){
                delayReqCall()
            }
        }

        mViewModel?.member = member
        // With no timestamp, the current time in milliseconds, as a string, serves as the room id.
        mViewModel?.roomId = timestamp?: System.currentTimeMillis().toString()
        mViewModel?.mode = source?:0
        mViewModel?.comefrom = comefrom?:0
        if(userType == 0){
            //使用主动方的方式
            delayReqCall()
        }
        hasInit = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
        Router.inject(this) // 将自己注入到路由中

        // The ViewModel's call fields and retry value are reset to neutral values here;
        // normalInitData later writes the real member, room id, mode and comefrom.
        mViewModel = ViewModelProvider(this).get(WaitingForLiveViewModel::class.java)
        mViewModel?.member = null
        mViewModel?.mode = -1
        mViewModel?.reTryEnabled = true
        mViewModel?.roomId = ""
        mViewModel?.reTryReqCall?.value = null

        LiveAppUtils.saveRoomExtInfo(source, comefrom, userType)
        LiveConfig.logger.debug(TAG, "onCreate:: reTryReqCall.value = ${mViewModel?.reTryReqCall?.value}")
        // 30*1000L is 30000 ms before handleInviteResult runs for the invited member.
        handler.postDelayed(reqCallRunnable,30*1000L)
        MemberTracker.trackPageView(name)
        ApmSdk.event().trackBuilder("/live/api") {
            put("user_id", MemberManager.getMemberStore().currentMember.member_id ?: "")
            put("onCreate", TAG)
            put("comefrom", comefrom?.toString() ?: "")
            put("source", source?.toString() ?: "")
            put("member.id", member?.id?.toString() ?: "")
            put("userType", userType?.toString() ?: "")
            put("isAppVisible", DialogHelper.dialogShowing.toString())
            put("timestamp", timestamp?.toString() ?: "")
        }
        // Tells other components, through a stop match-state event, that matching is stopped while
        // this screen is open.
        EventBusUtils.post(MatchStateEvent(MatchStateEvent.MatchState.MATCH_STATE_STOP))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
        // Runs after unregistering so no runnable outlives the fragment.
        cleanHandler()
    }

    override fun autoTrackExposeDurationMil(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomRefuse(event: EventLoveRoomRefuse) {
        LiveConfig.logger.debug(TAG, "onLiveRoomRefuse::event = ${event.toString()}")
        if(!event.content.isNullOrEmpty()){
            ToastUtils.show(event.content)
        }
        naviBack()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEnter(event: EventEnterRoom) {
        ApmSdk.event().trackBuilder("/live/api") {
            put("user_id", MemberManager.getMemberStore().currentMember.member_id ?: "")
            put("onLiveRoomEnter", TAG)
            put("comefrom", comefrom?.toString() ?: "")
            put("source", source?.toString() ?: "")
            put("videoRoom_chatId", "${event.room?.let { RoomMemberHelper.getMemberPairKey(it) } ?: ""}")
            put("userType", userType?.toString() ?: "")
            put("isAppVisible", DialogHelper.dialogShowing.toString())
            put("timestamp", System.currentTimeMillis().toString())
        }
        hasEnterRoom = true
        cleanHandler()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomFinish(event: EventLiveFinish) {
        LiveConfig.logger.debug(TAG, "onLiveRoomFinish::")
        mBinding?.root?.postDelayed({
            naviBack()
        },10)
    }

    /**
     * Pending runnables are cleared before popping; results -2 and -3 count as failure and defer
     * the close to the next onResume.
     */
    private fun naviBack() {
        cleanHandler()
        val result = NavigatorBackUtil.safePopBack(this)
        if (-2 == result || -3 == result) {
            LiveConfig.logger.debug(TAG, "naviBack:: fail, wait for resume to finish again..")
            alreadyHasStop = true
        }
    }

    /**
     * Video needs audio and camera permissions, while any other source asks only for audio. The
     * callback pops the screen when permissions are not all granted and state is false; with any
     * other denial it does nothing. With a full grant it sets authorized, then either accepts the
     * invite (clickBtn true) or, in video mode, starts the camera preview.
     */
    private fun reqPermission(clickBtn: Boolean = true) {
        val list: Array<PermissionRequester> = when(source){
            0 -> arrayOf(
                RecordAudioPermission.VoiceChat,
                CameraMatchPermission.VideoMatch
            )
            else -> arrayOf(RecordAudioPermission.VoiceChat)
        }
        PermissionHelper.requestModulePermissions(
            activity,
            list
        ) { all, state ->
            if (!all && state == false) {
                NavigatorBackUtil.safePopBack(this)
            } else if (all) {  //说明此刻得权限允许辣
                authorized = true
                Log2.info(TAG, "reqPermission :: request permission : permission granted, clickBtn = $clickBtn, source = $source")
                if (clickBtn) { //仅限于被动者
                    mViewModel?.sendInvite(member?.id, source)
                    // 接受邀请
                } else {
                    when(source){
                        0 -> {
                            initCameraPreview()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the preview at most once, and only while the activity is alive and the binding has a
     * content frame.
     */
    private fun initCameraPreview() {
        LiveConfig.logger.debug(TAG, "initCameraPreview::")
        if (cameraPreviewHelper == null && isActivityAlive(activity)) {
            if (mBinding!= null && mBinding?.contentFrame != null){
                cameraPreviewHelper = CameraPreviewHelper(activity, mBinding?.contentFrame!!)
                cameraPreviewHelper?.initPreview()
                // If the preview is not running after initPreview, onResume is called directly,
                // and it calls start() because authorized is already true here. That call also
                // runs the alreadyHasStop check and vibrate().
                if (cameraPreviewHelper?.isRunning() == false){
                    onResume()
                }
                LiveConfig.logger.debug(TAG, "cameraPreviewHelpe constructor::")
            }
        }
    }

    override fun onPause() {
        LiveConfig.logger.info(TAG, "onPause")
        super.onPause()
        // The preview is released only for video mode after authorization, matching the start
        // condition in onResume.
        if(authorized && source == 0){
            cameraPreviewHelper?.release()
        }
    }

    override fun onResume() {
        LiveConfig.logger.info(TAG, "onResume")
        super.onResume()
        if(authorized && source == 0){
            cameraPreviewHelper?.start()
        }
        // A failed pop-back is retried here, posted to the root view, and the vibration is skipped
        // for that resume.
        if (alreadyHasStop) {
            LiveConfig.logger.debug("LiveFragment", "onResume::alreadyHasStop == true , finishFragment::")
            mBinding?.root?.post {
                naviBack()
            }
            return
        }
        vibrate()
    }

    override fun onStart() {
        LiveConfig.logger.info(TAG, "onStart")
        super.onStart()
        // The live_wait scene flag is set while the fragment is started and removed in onStop.
        SceneManager.setSceneStatus("live_wait", true)
    }

    override fun onStop() {
        LiveConfig.logger.info(TAG, "onStop")
        super.onStop()
        SceneManager.removeScene("live_wait")

        ApmSdk.event().trackBuilder("/live/api") {
            put("user_id", MemberManager.getMemberStore().currentMember.member_id ?: "")
            put("onStop", TAG)
            put("comefrom", comefrom?.toString() ?: "")
            put("source", source?.toString() ?: "")
            put("member.id", member?.id?.toString() ?: "")
            put("userType", userType?.toString() ?: "")
            put("isAppVisible", DialogHelper.dialogShowing.toString())
            put("timestamp", System.currentTimeMillis().toString())
        }
    }

    /**
     * Registers an observer that shows the first non-empty tip on the given view. The callee's tip
     * comes from member.tips, and the caller's tip is fetched by the ViewModel. If tipsView is
     * null, neither the tip value nor the fetch is triggered.
     */
    private fun setTips(tipsView: TextView?) {
        if (hasSetTips) {
            return
        }
        mViewModel?.tips?.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                tipsView?.run {
                    post {
                        isVisible = true
                        text = it
                        hasSetTips = true
                    }
                }
            }
        }
        tipsView?.post {
            if (userType == 1){
                mViewModel?.tips?.value = member?.tips
            }else{
                mViewModel?.fetchTips()
            }
        }

    }

    /**
     * Vibrates at most once per fragment instance; hasVibrate is set even when no context is
     * attached, so a detached first resume means no vibration.
     */
    private fun vibrate() {
        if (!hasVibrate) {
            context?.run {
                LiveAppUtils.vibrate()
            }
            hasVibrate = true
        }
    }

    /**
     * Becomes true only after a non-empty tip has been shown, so later setTips calls return
     * without adding observers.
     */
    private var hasSetTips = false
    private var hasRequestFloatWindow = false

}
