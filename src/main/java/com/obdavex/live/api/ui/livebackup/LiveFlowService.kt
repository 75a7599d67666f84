/*
 * Receives an incoming video-call room through a started-service intent and routes it to one of
 * two places: an in-app LiveFragment, or a floating overlay window with accept, hang-up and
 * optional audio-only buttons. The companion launcher packs the room and four integer options into
 * a bundle. onStartCommand copies them into fields and rejects repeat entries within 3 seconds,
 * and jumpToLive then picks the target. Both accept paths pass through checkPermissionThen before
 * opening the live screen and calling clearState. Over the event bus, a DesktopEvent with back set
 * reopens any stored room, and EventLiveFinish stops the service.
 */
package com.obdavex.live.api.ui.livebackup

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.common.data.event.DesktopEvent
import com.obdavex.live.api.data.event.EventLiveFinish
import com.obdavex.live.api.ui.live.LiveFragment
import com.obdavex.member.common.utils.FloatingOnTouchListener
import com.google.android.material.imageview.ShapeableImageView
import com.cydanix.feature.config.bean.VideoOptimaze106
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.image.load.ImageLoader
import core.permission.PermissionRequester
import app.common.event.EventBusUtils
import common.ui.DialogHelper
import app.member.MemberManager
import app.navigation.NavigationManager
import app.permission.module.ModulePermission
import permission.module.CameraMatchPermission
import permission.module.RecordAudioPermission
import app.uikit.DimenUtil
import feature.config.ConfigManager
import live.config.LiveConfig
import app.live.presenter.RoomMemberHelper
import app.live.repository.LiveRepository
import live.common.util.LiveAppUtils
import app.permission.helper.OverlayPermissionUtil
import app.permission.helper.PermissionHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveFlowService : Service() {

    companion object Launcher {

        /**
         * A room without room_id is logged and dropped before any intent is built. Null options
         * are written as 0, so all four integer keys are always present in the bundle.
         */
        fun startFlowService(room: VideoRoom?, comeFrom: Int?, source: Int?, userType: Int?, disableVideo: Int?) {
            if (room?.room_id == null) {
                LiveConfig.logger.error(
                    "LiveFlowService",
                    "startFlowService :: fail, because room or room.room_id is null"
                )
                return
            }
            val mIntent = Intent(DialogHelper.getContext(), LiveFlowService::class.java)
            val mBundle = Bundle()
            mBundle.putSerializable("room", room)
            mBundle.putInt("comefrom", comeFrom ?: 0)
            mBundle.putInt("source", source ?: 0)
            mBundle.putInt("userType", userType ?: 0)
            mBundle.putInt("disable_video", disableVideo ?: 0)
            mIntent.putExtras(mBundle)
            LiveConfig.logger.debug(
                "LiveFlowService",
                "startFlowService :: comefrom = $comeFrom, source = $source, userType = $userType, room = $room"
            )
            DialogHelper.getContext().startService(mIntent)
        }
    }

    private var videoRoom: VideoRoom? = null
    private var windowManager: WindowManager? = null
    private var floatView: View? = null

    /**
     * startTime is reset on every onStartCommand and forwarded to the live screen. lastEnterTime
     * is the timestamp that checkPermission uses to reject repeat entries.
     */
    private var startTime = 0L
    private var lastEnterTime = 0L
    /**
     * Cached permission results. Which flag is read and written depends on source: videoGranted
     * when source is 1, audioGranted for any other value.
     */
    private var audioGranted = false
    private var videoGranted = false

    /**
     * These start at 0, are overwritten by each onStartCommand, and become null in clearState once
     * a live screen has been launched.
     */
    private var comeFrom: Int? = 0
    private var source: Int? = 0
    private var userType: Int? = 0
    private var disableVideo: Int? = 0

    /**
     * Despite its name, this checks no runtime permission. It returns false when the room or
     * room_id is empty, or when under 3000 ms have passed since the last accepted entry. Example:
     * lastEnterTime 10,000 and now 12,500 gives 2,500 < 3000, so the entry is rejected. Only a
     * passing call moves lastEnterTime, so rejected calls do not extend the window.
     */
    private fun checkPermission(): Boolean {
        if (videoRoom == null || TextUtils.isEmpty(videoRoom!!.room_id)) {
            LiveConfig.logger.error(
                "LiveFlowService",
                "checkPermission :: fail :: videoRoom is null or videoRoom.room_id is null"
            )
            return false
        }
        if (System.currentTimeMillis() - lastEnterTime < 3000) {
            LiveConfig.logger.error(
                "LiveFlowService",
                "checkPermission :: dumplicatied enter room"
            )
            return false
        }
        lastEnterTime = System.currentTimeMillis()
        return true
    }

    /**
     * Runs after a live screen is launched, so a later DesktopEvent finds videoRoom null and does
     * not reopen the same call.
     */
    private fun clearState() {
        this.videoRoom = null
        this.source = null
        this.userType = null
        this.comeFrom = null
        this.disableVideo = null
    }

    override fun onBind(intent: Intent?): IBinder? {
        LiveConfig.logger.info("LiveFlowService", "onBind::")
        return null
    }

    override fun onCreate() {
        LiveConfig.logger.info("LiveFlowService", "onCreate::")
        super.onCreate()
        EventBusUtils.register(this)
    }

    /**
     * The overlay is removed before teardown, so no view stays attached to the window manager
     * after the service ends.
     */
    override fun onDestroy() {
        LiveConfig.logger.info("LiveFlowService", "onDestroy::")
        dismissFloatView()
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    /**
     * startTime is reset even when the intent has no extras. In that case the fields keep their
     * earlier values and nothing opens.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LiveConfig.logger.info("LiveFlowService", "onStartCommand")
        startTime = System.currentTimeMillis()
        val mBundle = intent?.extras ?: return super.onStartCommand(intent, flags, startId)
        // as? yields null for a missing or mistyped room, and checkPermission then rejects it.
        videoRoom = mBundle.getSerializable("room") as? VideoRoom
        source = mBundle.getInt("source")
        comeFrom = mBundle.getInt("comefrom")
        userType = mBundle.getInt("userType")
        disableVideo = mBundle.getInt("disable_video")
        LiveConfig.logger.debug(
            "LiveFlowService",
            "onStartCommand :: source = $source, comefrom = $comeFrom, userType = $userType, roomId=  ${videoRoom?.room_id}"
        )
        if (checkPermission()) {
            jumpToLive()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun jumpToLive() {
        // While the app is in front, the call opens in-app as a fragment. Otherwise the overlay
        // needs draw-over-apps permission. With neither, nothing opens, but the room stays stored
        // for onDesktopEvent.
        if (DialogHelper.dialogShowing) {
            startLiveFragment()
        } else if (OverlayPermissionUtil.canDrawOverlays(DialogHelper.getContext())) {
            showFloatView()
        }
    }

    /**
     * Any earlier overlay is removed first, so repeated calls do not stack windows. The vibration
     * started here is cancelled in dismissFloatView.
     */
    private fun showFloatView() {
        dismissFloatView()
        LiveAppUtils.vibrate(
            true,
            longArrayOf(500, 300, 1000, 1000)
        ) //弹出悬浮窗时震动提醒
        LiveConfig.logger.debug("LiveFlowService", "showFLoatView::")
        // Inflating with a null parent means the root view's XML layout attributes are not
        // applied. Size and placement come from createLayoutParams instead.
        floatView =
            LayoutInflater.from(DialogHelper.getContext()).inflate(R.layout.live_layout_float_view, null)
        val layoutParams = createLayoutParams()
        windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The touch listener receives the same layoutParams instance and windowManager that
        // addView uses at the end of this method.
        floatView?.setOnTouchListener(FloatingOnTouchListener(layoutParams, DimenUtil.dp2px(100f), windowManager))
        videoRoom?.let {
            run {
                // Avatar, blurred background and nickname come from the first room member who is
                // not the current user. Without such a member, the views keep their layout
                // defaults.
                val member: Member? = RoomMemberHelper.findFirstMemberNotSelf(it)
                member?.let {
                    val avatarView = floatView?.findViewById<ShapeableImageView>(R.id.siv_avatar)
                    val bgView = floatView?.findViewById<ShapeableImageView>(R.id.iv_bg)
                    val nicknameView = floatView?.findViewById<TextView>(R.id.tv_nickname)
                    ImageLoader.loadUrlInto(avatarView, it.avatar)
                    ImageLoader.loadUrlInto(bgView, it.avatar, blurRadius = 150f)
                    nicknameView?.text = it.nickname ?: ""
                }
            }
        }

        val accept = floatView?.findViewById<ImageButton>(R.id.ibn_accept)
        val hangUp = floatView?.findViewById<ImageButton>(R.id.ibn_hangup)
        val acceptNoVideo = floatView?.findViewById<ImageButton>(R.id.ibn_accept_no_video)
        val acceptNoVideoText = floatView?.findViewById<TextView>(R.id.tv_accept_novideo)
        accept?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startLiveActivity()
                dismissFloatView()
            }
        })

        hangUp?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The overlay is dismissed only inside the repository callback, whose two
                // arguments are ignored. The EventLiveFinish posted there reaches
                // onStopLiveFlowService, which stops this service.
                LiveRepository.hangUpVideoCall(videoRoom?.room_id, videoRoom?.live_id) { _, _ ->
                    EventBusUtils.post(EventLiveFinish())
                    dismissFloatView()
                }
            }
        })

        // 男性用户且配置开启时，显示语音接听入口
        var showAudioCall =
            MemberManager.getMemberStore().currentMember.isMale() &&
                ConfigManager.getModuleConfig().get()?.live_disable_video?.let {
                    VideoOptimaze106.isEnabled(it, "DISABLE_VIDEO")
                } ?: false
        if (showAudioCall) {
            showAudioCall = source != 1
        }

        // The button and its caption share one listener, and both open the activity with video
        // off.
        if (showAudioCall) {
            acceptNoVideo?.visibility = View.VISIBLE
            acceptNoVideoText?.visibility = View.VISIBLE
            val listener = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    startLiveActivity(false)
                    dismissFloatView()
                }
            }
            acceptNoVideo?.setOnClickListener(listener)
            acceptNoVideoText?.setOnClickListener(listener)
        } else {
            acceptNoVideo?.visibility = View.GONE
            acceptNoVideoText?.visibility = View.GONE
        }
        // Centres a 328 dp-wide window horizontally. Example: a 1080 px screen at 3x density gives
        // 984 px, so x = (1080 - 984) / 2 = 48.
        setLayoutPosition(layoutParams)
        windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager?.addView(floatView, layoutParams)
    }

    /**
     * When the cached flag for this source is true, block runs at once. Otherwise permissions are
     * requested from the current activity and block runs only on a grant. A denial stores false,
     * so the next call asks again. Source 1 asks for the microphone only; any other value asks for
     * microphone and camera.
     */
    private fun checkPermissionThen(block: ((Any?) -> Unit)?) {
        val permissionsGranted: Boolean = if (source == 1) videoGranted else audioGranted
        if (!permissionsGranted) {
            val permissions: Array<PermissionRequester>
            if (source == 1)
                permissions = arrayOf(RecordAudioPermission.VoiceChat)
            else
                permissions = arrayOf(
                    RecordAudioPermission.VoiceChat,
                    CameraMatchPermission.VideoMatch
                )

            PermissionHelper.requestModulePermissions(
                LiveAppUtils.getActivity(), permissions
            ) { aBoolean, enumType ->
                if (source == 1) {
                    videoGranted = aBoolean
                } else {
                    audioGranted = aBoolean
                }
                if (aBoolean) {
                    if (block != null) {
                        block(null)
                    }
                }
            }
        } else {
            if (block != null) {
                block(null)
            }
        }
    }

    /**
     * clearState runs inside the permission block, so a denied request leaves the room stored for
     * a later DesktopEvent to retry.
     */
    private fun startLiveFragment() {
        checkPermissionThen {
            NavigationManager.navigateFragment(
                LiveFragment.newInstance(
                    source,
                    comeFrom,
                    userType,
                    videoRoom,
                    videoRoom?.room_id,
                    disableVideo,
                    startTime
                ),
                true
            )
            clearState()
        }
    }

    /**
     * Vibration is cancelled even when no overlay exists. floatView is cleared but windowManager
     * is kept, so a later call can reuse it.
     */
    private fun dismissFloatView() {
        LiveAppUtils.cancelVibrate()
        floatView?.let {
            run {
                if (windowManager != null) {
                    windowManager?.removeView(it)
                }
            }
        }
        floatView = null
    }

    /**
     * Here the disable-video value comes from which button was pressed: 0 for video, 1 for
     * audio-only. The stored disableVideo field from the intent is not used on this path.
     */
    private fun startLiveActivity(withVideo: Boolean = true) {
        checkPermissionThen(
            block = {
                LiveActivity.startLiveActivity(
                    DialogHelper.getContext(),
                    comeFrom,
                    source,
                    userType,
                    videoRoom,
                    videoRoom?.room_id,
                    if (withVideo) 0 else 1,
                    startTime
                )
                clearState()
            }
        )
    }


    private fun setLayoutPosition(layoutParams: WindowManager.LayoutParams) {
        layoutParams.x = (DimenUtil.screenWidth(applicationContext) - DimenUtil.dp2px(328f)) / 2
    }

    /**
     * TYPE_APPLICATION_OVERLAY is used on API 26 and above, TYPE_PHONE below. Not-focusable and
     * not-touch-modal let touches outside the window and key input go to whatever lies beneath.
     * Top-start gravity makes x and y offsets from the left and top edges.
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {

        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.gravity = Gravity.START or Gravity.TOP

        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        return layoutParams
    }

    /**
     * Ignored unless back is set. It also skips when LiveFragment is already the top fragment or
     * LiveActivity is the current activity. Otherwise it closes any overlay and reruns jumpToLive
     * with the stored room. This path does not go through checkPermission, so the 3-second entry
     * check does not apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDesktopEvent(event: DesktopEvent) {
        LiveConfig.logger.info(
            "LiveFlowService",
            "onDesktopEvent :: event = $event, topFragment= ${NavigationManager.getCurrentFragment()?.tag}"
        )
        if (!event.back) {
            LiveConfig.logger.debug("LiveFlowService", "back to desktop, so pass.....")
            return
        }
        if (NavigationManager.getCurrentFragment()?.tag == LiveFragment::class.java.name) {
            LiveConfig.logger.debug(
                "LiveFlowService",
                "current LiveFragment already started, so pass"
            )
            return
        }
        if (LiveAppUtils.getActivity() != null && LiveAppUtils.getActivity()!!.javaClass == LiveActivity::class.java) {
            LiveConfig.logger.debug(
                "LiveFlowService",
                "current LiveActivity already started, so pass"
            )
            return
        }
        if (videoRoom != null && !TextUtils.isEmpty(videoRoom?.room_id)) {
            if (event.back) {
                dismissFloatView()
                jumpToLive()
            }
        } else {
            LiveConfig.logger.debug(
                "LiveFlowService",
                "current video room is null, cannot jump to live room, so pass"
            )
        }
    }

    /**
     * stopSelf leads to onDestroy, which removes the overlay and unregisters from the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopLiveFlowService(event: EventLiveFinish) {
        LiveConfig.logger.info("LiveFlowService", "onStopLiveFlowService :: EventLiveFinish ::")
        stopSelf()
    }
}
