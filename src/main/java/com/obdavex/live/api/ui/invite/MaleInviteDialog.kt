/*
 * Shows a non-cancelable incoming video-invite dialog with the inviter's avatar or a muted preview
 * video, their name and a joined info line, and lets the user accept, accept secretly, or close.
 * onCreateView inflates once and runs initView, which starts a repeating vibration, wires the
 * buttons, starts a 30-second timeout and reports an exposure event. Both accept buttons go
 * through reqPermission, which calls acceptInvite only after audio and camera access is granted.
 * Close and the timeout go through timeOutInvite. The shared handler and vibrator are cleared in
 * onDestroy, and LiveCommonState.liveVisible stays true from onCreate until onDestroy.
 */
package com.obdavex.live.api.ui.invite

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import com.obdavex.feature.live.api.databinding.LiveMaleInviteDialogBinding
import com.obdavex.member.common.view.CustomVideoView
import com.cydanix.feature.config.bean.VideoOptimaze106
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image.load.ImageLoader
import app.log2.Log2
import app.util.android.isFragmentAlive
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import common.ui.SceneManager
import app.navigation.NavigationManager
import app.navigation.ext.show
import core.permission.PermissionModule
import core.permission.PermissionRequester
import permission.module.CameraMatchPermission
import permission.module.RecordAudioPermission
import app.router.Router
import app.live.repository.LiveRepository
import live.common.state.LiveCommonState
import live.common.util.LiveAppUtils
import app.gift.common.GiftConstants
import feature.dialog.TextHintDialogs
import app.member.analytics.MemberTracker
import app.video.fullscreen.FullscreenVideoPlayer
import feature.config.ConfigManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import java.util.ArrayDeque

class MaleInviteDialog : BaseDialogFragment() {
    /**
     * Kept across view recreation, so the null check in onCreateView makes initView run once per
     * dialog instance.
     */
    var binding: LiveMaleInviteDialogBinding? = null

    /**
     * These profile fields are read only in initView, so they must be set before the view is
     * created. A null or empty value hides or skips its part of the UI.
     */
    var avatar: String? = null
    var nickname: String? = null
    var location: String? = null
    var age: Int? = null
    var id: String? = null
    var identity: String? = null
    var videoUrl: String? = null
    var videoImg: String? = null
    /**
     * Passed unchanged to both LiveRepository.acceptInvite and LiveAppUtils.saveRoomExtInfo.
     */
    var comefrom: Int? = 5
    /**
     * Holds the delayed timeout from initView. acceptInvite and onDestroy clear all of its pending
     * callbacks.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroy can cancel the vibration, which otherwise repeats forever.
     */
    private var mVibrator: Vibrator? = null

    companion object {
        const val TAG = "MaleInviteDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveCommonState.liveVisible = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = LiveMaleInviteDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        Router.inject(this)
        // With this off, back and outside taps do nothing. The dialog closes only through close,
        // timeout or accept.
        isCancelable = false
        val vibrator = activity?.getSystemService("vibrator") as? Vibrator
        mVibrator = vibrator
        // Repeat index 0 loops the whole pattern: wait 500 ms, vibrate 300 ms, wait 1000 ms,
        // vibrate 1000 ms, then start over until cancel().
        vibrator?.vibrate(longArrayOf(500, 300, 1000, 1000), 0)
        // Both a null and an empty URL show the static avatar. Any other value plays the preview
        // video instead.
        if (TextUtils.isEmpty(videoUrl)) {
            binding?.ivHead?.visibility = View.VISIBLE
            binding?.vvFullScreen?.visibility = View.GONE
            avatar?.let {
                ImageLoader.loadUrlSimple(binding?.ivHead, it)
            }
        } else {
            binding?.ivHead?.visibility = View.GONE
            binding?.vvFullScreen?.visibility = View.VISIBLE
            playVideo()
        }
        nickname?.let {
            binding?.tvName?.text = it
        }
        // Collects only the present parts, in order. For example, location "X", age 25 and an
        // empty identity give "X · 25". An age that is null or 0 is left out.
        val list: ArrayDeque<String?> = ArrayDeque()
        val builder = StringBuilder()
        if (!location.isNullOrEmpty()) {
            list.add(location)
        }
        if ((age ?: 0) > 0) {
            list.add("$age")
        }
        if (!identity.isNullOrEmpty()) {
            list.add(identity)
        }
        val size = list.size
        var i = 0
        list.iterator().forEach {
            builder.append(it)
            // The separator is added only after items that are not last, so there is no trailing "
            // · ".
            if (i < size - 1) {
                builder.append(" · ")
            }
            i++
        }
        binding?.tvUserInfo?.text = builder.toString()

        val moduleConfig = ConfigManager.getModuleConfig()?.get()
        // Replaces the layout's default hint only when the request succeeds and returns non-empty
        // tips.
        LiveRepository.getTipsSettings("tips", 0) { result, config ->
            if (result) {
                if (!TextUtils.isEmpty(config?.tips)) {
                    binding?.tvInfo?.text = config?.tips
                }
            }
        }
        // The secret-accept button is shown only when the module config enables DISABLE_VIDEO.
        // Otherwise its listener is also removed so it cannot fire. reqPermission(true) leads to
        // acceptInvite with isMask true.
        if (moduleConfig?.live_disable_video?.let { VideoOptimaze106.isEnabled(it, "DISABLE_VIDEO") } == true) {
            binding?.layoutAcceptSecret?.visibility = View.VISIBLE
            binding?.layoutAcceptSecret?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    /**
                     * 音视频权限校验
                     *
                     * */
                    reqPermission(true)
                }
            })
        } else {
            binding?.layoutAcceptSecret?.visibility = View.GONE
            binding?.layoutAcceptSecret?.setOnClickListener(null)
        }
        // The accept event is tracked at click time, whatever the permission result turns out to
        // be.
        binding?.layoutAccept?.setOnClickListener {
            /**
             * 音视频权限校验
             *
             * */
            reqPermission()
            // 同意应邀事件
            val event = TrackEvent("inviting_popup_click")
            event.put("common_popup_position", "center")
            event.put("common_popup_type", "video_invite_pop")
            event.put("common_popup_status", "pop_in_photo")
            event.put("popup_source", "home_random")
            event.put("common_popup_button_content", "accept")
            event.put("target_user_id", id)
            Analytics.findService(UserPlugin::class.java)?.track(event)
        }
        // Dismisses at once, then still tells the server through timeOutInvite. That call
        // dismisses again only if the fragment is alive.
        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
            timeOutInvite()

            val event = TrackEvent("inviting_popup_click")
            event.put("common_popup_position", "center")
            event.put("common_popup_type", "video_invite_pop")
            event.put("common_popup_status", "pop_in_photo")
            event.put("popup_source", "home_random")
            event.put("common_popup_button_content", "close")
            event.put("target_user_id", id)
            Analytics.findService(UserPlugin::class.java)?.track(event)
        }
        // If the user has not accepted after 30000 ms, the invite is timed out. acceptInvite and
        // onDestroy remove this callback.
        handler.postDelayed({ timeOutInvite() }, 30000)
        // 曝光应邀页面
        sensorsExpose(id)
    }

    private fun playVideo() {
        FullscreenVideoPlayer.setShowType(4)
        // The current time in the key gives each playback its own key.
        val key = "$TAG${System.currentTimeMillis()}"
        binding?.vvFullScreen?.visibility = View.VISIBLE
        binding?.vvFullScreenSpare?.visibility = View.GONE
        binding?.vvFullScreen?.setmKey(key, null)
        binding?.vvFullScreen?.setView(videoUrl, 0, key)
        binding?.vvFullScreen?.setGSYVideoProgressListener(EmptyProgressListener)
        binding?.vvFullScreen?.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                GiftConstants.logger.d(TAG, "onPrepared:: before progress")
                // Muting is delayed 100 ms after prepare rather than done right in the callback.
                binding?.vvFullScreen?.postDelayed({
                    binding?.vvFullScreen?.setMute(true)
                }, 100)
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                GiftConstants.logger.d(TAG, "onPlayError :: url = $url ：： object =  $objects")
                // On a playback error, hides the primary player and plays the same URL in the
                // spare view.
                setSpareVideoView()
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
                GiftConstants.logger.d(TAG, " onStartPrepared ::")
            }
        })
        binding?.vvFullScreen?.startPlayLogic()
    }

    /**
     * Audio and camera are requested together in one call. If the activity is gone, nothing
     * happens and the dialog stays open until it times out.
     */
    private fun reqPermission(isSecretly: Boolean = false) {
        activity?.run {
            // 请求VoiceChat所需要的权限
            PermissionModule.requests.requestModules(this, arrayOf<PermissionRequester>(RecordAudioPermission.VoiceChat, CameraMatchPermission.VideoMatch)) {
                onGranted {
                    Log2.d("LiveInviteDialog", "checkLocation :: request permission : permission granted")
                    acceptInvite(isSecretly)
                }

                onDenied {
                    Log2.d("LiveInviteDialog", "checkLocation :: request permission : permission denied")
                    showDeniedDialog()
                }
            }
        }
    }

    private fun sensorsExpose(id: String?) {
        val tracker = MemberTracker.instance
        tracker.trackInvitingPopupExpose("", "center", "video_invite_pop", "home_random", "pop_in_photo", id)
    }

    private fun setSpareVideoView() {
        GiftConstants.logger.d("MemberVideoPlayFragment", "setSpareVideoView :: ")
        binding?.vvFullScreen?.visibility = View.GONE
        binding?.vvFullScreenSpare?.visibility = View.VISIBLE
        binding?.vvFullScreenSpare?.setCustomVideoViewListener(object : CustomVideoView.PlaybackListener {
            override fun onStateChanged(view: VideoView?, state: Int, code: Int) {
                GiftConstants.logger.d("MemberVideoPlayFragment", "setSpareVideoView :: CustomVideoViewListener :: :: state = $state, code = $code")
                if (state == CustomVideoView.onPreparedState) {
                    GiftConstants.logger.d("MemberVideoPlayFragment", "setSpareVideoView :: ON_PREPARED_STATE")
                } else if (state == CustomVideoView.onErrorState) {
                    GiftConstants.logger.d("MemberVideoPlayFragment", "setSpareVideoView :: ON_ERROR_STATE")
                    // If the spare view also fails, this only swaps visibility back to the primary
                    // player. Neither player is restarted.
                    binding?.vvFullScreenSpare?.visibility = View.GONE
                    binding?.vvFullScreen?.visibility = View.VISIBLE
                }
            }
        })
        binding?.vvFullScreenSpare?.setCanShowPlayBtn(true)
        videoUrl?.let {
            binding?.vvFullScreenSpare?.setUp(it, null, CustomVideoView.PlayMode.AUTO_PLAY)
        }
    }

    private fun showDeniedDialog() {
        // The positive button opens the app's permission settings. The negative button only closes
        // the hint, and this invite dialog stays open.
        val deniedDialog = TextHintDialogs.buildDialog {
            setTitle("提示")
            setHint("当前权限被禁用，是否去设置开启权限")
            setPositiveButton("确定") {
                (activity)?.run {
                    PermissionModule.requests.openSettings(this)
                }
            }
            setNegativeButton("取消") { }
        }
        // The builder can return null, in which case no hint is shown.
        if (deniedDialog != null) {
            NavigationManager.show(deniedDialog)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveCommonState.liveVisible = false
        // Stops the pending timeout so it cannot call the server after the dialog is gone.
        handler.removeCallbacksAndMessages(null)
        mVibrator?.cancel()
    }

    override fun onStart() {
        super.onStart()
        val sceneManager = SceneManager
        // Marks the invite scene active while the dialog is started. onStop removes it.
        sceneManager.setSceneStatus("live_invite", true)
        GiftConstants.logger.i("mydata", "maleinvite onStart")
    }

    override fun onStop() {
        super.onStop()
        // The primary player is released on every stop. onStart does not restart it.
        binding?.vvFullScreen?.release()
        val sceneManager = SceneManager
        sceneManager.removeScene("live_invite")
        GiftConstants.logger.i("mydata", "maleinvite onStop")
    }

    private fun timeOutInvite() {
        if (!TextUtils.isEmpty(id)) {
            // The success flag and data are ignored: the dialog is dismissed in either case, but
            // only if the fragment is still alive. An empty id skips the server call.
            LiveRepository.timeOutInvite(0, id) { success, data ->
                if (!isFragmentAlive(this@MaleInviteDialog)) {
                    return@timeOutInvite
                }
                dismissAllowingStateLoss()
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun acceptInvite(isMask: Boolean = false) {
        // Cancels the 30-second timeout first, so it cannot time out an invite that is being
        // accepted.
        handler.removeCallbacksAndMessages(null)
        if (TextUtils.isEmpty(id)) {
            // An empty id closes with plain dismiss(), not the state-loss variant used elsewhere.
            dismiss()
            return
        }
        // The server flag is the inverse of isMask: 0 for a secret accept, 1 for a normal one.
        // saveRoomExtInfo gets 1 for secret.
        LiveRepository.acceptInvite(0, 0, id, comefrom, if (isMask) 0 else 1) { success, data ->
            if (success && data != null && data.room_id != null) {
                // Room info is saved only when the response has a room_id. It runs before the
                // alive check, so it is stored even if the fragment is gone.
                LiveAppUtils.saveRoomExtInfo(0, comefrom, 0, if (isMask) 1 else 0)
            }
            if (!isFragmentAlive(this@MaleInviteDialog)) {
                return@acceptInvite
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * A no-op progress listener, shared as a singleton, passed to the primary player.
     */
    object EmptyProgressListener : GSYVideoProgressListener {
        override fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        }

    }
}
