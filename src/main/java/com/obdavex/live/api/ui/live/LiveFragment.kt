/*
 * Runs the screen for a one-to-one live video or voice chat room. Room parameters come in through
 * fragment arguments, and `init` turns them into a `LiveManager` shared by an IM presenter and an
 * RTC presenter. Callbacks such as `refreshStageVideoView` and `onRoomInfoUpdate` then push the
 * latest room into the two video seats, the bottom bar and a photo gallery. One main-looper
 * `Handler` is the shared channel: `java.util.Timer` threads only post message codes to it, and it
 * runs the call clock, the gift-button animation, gallery paging and a local-video retry on the
 * main thread. `onCreate` must run `initData` before `onCreateView` calls `init` and `initView`.
 * `onDestroy` stops the timers, releases both presenters and drops pending handler work.
 */
package com.obdavex.live.api.ui.live

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.api.databinding.LiveFragmentBinding
import com.obdavex.feature.live.common.data.bean.IMCustomMsg
import com.obdavex.feature.live.common.data.event.DesktopEvent
import com.obdavex.feature.live.common.data.event.MatchStateEvent
import com.obdavex.live.api.data.event.EventLiveFinish
import com.obdavex.live.api.ui.livebackup.LiveActivity
import com.obdavex.live.api.view.LoveVideoBottomView
import com.obdavex.live.api.view.VideoBackgroundView
import com.obdavex.live.api.view.VideoBaseView
import com.obdavex.member.common.adapter.SimpleFragmentAdapter
import com.obdavex.member.common.view.NavigatorBackUtil
import com.luck.picture.lib.entity.LocalMedia
import com.cydanix.feature.config.bean.UploadVideoSet
import feature.config.ConfigManager
import com.daltavia.core.common.bean.live.BreakTheRoleMsg
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitLoadingView
import live.common.state.LiveCommonState
import live.common.util.LiveAppUtils
import feature.dialog.TextHintDialogs
import app.member.analytics.MemberTracker
import app.permission.helper.ListUtils
import live.config.LiveConfig.logger
import app.live.event.ConnectMicEvent
import app.live.gift.view.GiftFacade
import app.live.gift.GiftController2
import app.live.gift.GiftEventListener
import app.live.presenter.LiveImPresenter
import app.live.presenter.LiveManager
import app.live.presenter.LiveRtcPresenter
import app.live.presenter.RoomMemberHelper
import app.live.view.LiveRoomView
import apm.sdk.ApmSdk
import app.image.load.ImageLoader
import app.util.android.isActivityAlive
import app.util.android.isContextAlive
import app.util.android.isFragmentAlive
import app.util.android.isNetworkConnected
import app.util.android.ScreenUtil
import app.queue.ThreadUtils
import app.analytics.Analytics
import app.base.core.analytics.event.ExposeDurationEvent
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.analytics.sensors.UserPlugin
import app.activities.ActivityStack
import common.ui.SceneManager
import app.common.event.EventBusUtils
import app.member.MemberManager
import app.navigation.NavigationManager
import app.navigation.ext.show
import app.router.Router
import app.rtc.forward.NoNameAuthCallback
import app.rtc.model.ClientRole
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class LiveFragment : BaseFragment(true), LiveRoomView, NoNameAuthCallback {
    /**
     * Set the first time `refreshBottomView` applies the video-off start state for a male member,
     * so the delayed `switchVideo` call is scheduled at most once per fragment.
     */
    private var initSetMuteVideo = false
    /**
     * RTC presenter created in `init`. It is null until `onCreateView` first runs, so every use
     * goes through a null-safe call.
     */
    internal var mAgoraPresenter: LiveRtcPresenter? = null
    private var mIMPresenter: LiveImPresenter? = null
    var currentMember: Member? = null
    /**
     * Written by `setVideoLayout`: true when the current member's non-empty id equals the room
     * owner's id.
     */
    private var toggleVideo = false
    /**
     * Read from the arguments. `setLiveTimer` reports 0 as "sender" and any other value as
     * "receiver".
     */
    private var userType: Int? = null
    /**
     * Read from the arguments. The value 1 selects the voice layout and "voice" analytics; any
     * other value, including the default 0, means video.
     */
    internal var source: Int? = null
    private var comefrom: Int? = null
    /**
     * Read from the arguments. Only the value 1 turns video off when `init` sets
     * `liveManager.videoOn`.
     */
    private var disableVideo: Int? = 0
    private var adapter: SimpleFragmentAdapter? = null
    private var roomId: String? = null
    internal var liveManager: LiveManager? = null
    /**
     * Timestamp from the arguments. `setLiveTimer` subtracts it from the RTC join-channel time to
     * report the "link_both" wait.
     */
    private var linkTime: Long = 0
    private var mTickTackTimer: Timer? = null
    private var mGiftSvgaTimer: Timer? = null
    /**
     * True between `onAttach` and `onDetach`. `isReleaseFragment` reports the opposite.
     */
    private var isAttach = false
    internal var giftController: GiftEventListener? = null
    /**
     * Guards `stopAndClear` so the chat_duration event is tracked at most once, even if teardown
     * runs again.
     */
    private var uploadChatDuration = false
    private var mBinding: LiveFragmentBinding? = null
    /**
     * All timer callbacks post message codes here instead of touching views, because
     * `TimerTask.run` executes on the timer's own thread. Returning true marks each message as
     * handled.
     */
    private val mHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            WHAT_TICK_TACK -> bottomView()?.showTimeStr()
            WHAT_GIFT_BTN_SVGA -> bottomView()?.showGiftBtnSvga()
            // Posted 3000 ms after `checkLocalVideoFrame`. If the local preview still is not shown
            // while video is meant to be on, local video is switched off and on again to restart
            // capture.
            WHAT_CHECK_LOCAL_VIDEO_FRAME -> {
                if (mAgoraPresenter?.isLocalVideoShown() != true) {
                    if (liveManager?.videoOn == true) {
                        logger.d(
                            TAG,
                            "LiveAgoraPresenter :: WHAT_CHECK_LOCAL_VIDEO_FRAME :: retry enable local video ## "
                        )
                        mAgoraPresenter?.setLocalVideoEnabled(false)
                        mAgoraPresenter?.setLocalVideoEnabled(true)
                    }
                }
            }
            // Advances the gallery one page and wraps around. For example, with 3 pages and page 2
            // showing, next is 3, which is not below 3, so it becomes 0. With no adapter the count
            // is 0 and the page stays 0.
            WHAT_GALLARY_ROLL -> {
                val currentItem = mBinding?.viewpager?.currentItem ?: 0
                val adapterCount = mBinding?.viewpager?.adapter?.count ?: 0
                var nextItem = currentItem + 1
                if (nextItem >= adapterCount) {
                    nextItem = 0
                }
                mBinding?.viewpager?.setCurrentItem(nextItem, true)
            }
        }
        true
    }
    /**
     * Set when `finishLiveFragment` cannot pop the back stack. `onResume` checks it and tries to
     * finish again.
     */
    var alreadyHasStop = false
    /**
     * The room exactly as passed in, or built from a bare room id. It seeds `LiveManager` and the
     * trace events, while the live state is read through `videoRoom`.
     */
    private var videoRoomParams: VideoRoom? = null
    /**
     * Makes `initializeOnce` do its work only on the first call.
     */
    private var hasInitOnce = false
    /**
     * Together with a null `giftController`, this ensures `refreshStageVideoView` builds a gift
     * controller only once.
     */
    private var hasSetGiftController = false
    private var mGallaryTimer: Timer? = null

    /**
     * Looked up by id on every call because the bottom bar lives in the overlay layout that
     * `initView` adds to `addRootLayout`. It returns null before that point.
     */
    private fun bottomView(): LoveVideoBottomView? {
        return mBinding?.addRootLayout?.findViewById(R.id.bottom_view)
    }

    /**
     * Drops pending handler work so nothing touches views after `onDestroy`. This covers the tick,
     * gift-animation and frame-check messages, the latest loudspeaker runnable and the break-rule
     * runnable.
     */
    private fun cleanHandler() {
        mHandler.removeMessages(WHAT_TICK_TACK)
        mHandler.removeMessages(WHAT_GIFT_BTN_SVGA)
        mHandler.removeMessages(WHAT_CHECK_LOCAL_VIDEO_FRAME)
        switchOutSoundRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        mHandler.removeCallbacks(breakRunnable)
    }

    /**
     * 结束视频聊天
     */
    private fun finishLiveFragment() {
        logger.i(TAG, "finishLiveFragment ::")
        // Inside `LiveActivity` the whole activity is closed. Elsewhere the fragment is popped
        // from the navigation stack.
        if (activity is LiveActivity) {
            EventBusUtils.post(EventLiveFinish())
            activity?.finish()
        } else {
            val safePopBackFlag = NavigatorBackUtil.safePopBack(this)
            // A return of -2 or -3 from `safePopBack` is treated as failure: no finish event is
            // posted, and `alreadyHasStop` makes `onResume` retry. Any other value counts as
            // success.
            if (-2 != safePopBackFlag && -3 != safePopBackFlag) {
                EventBusUtils.post(EventLiveFinish())
            } else {
                logger.d(
                    TAG,
                    "finishLiveFragment:: fail, wait for resume to finish again.."
                )
                alreadyHasStop = true
            }
        }
    }

    /**
     * Re-read from the manager's room holder on every access, so it always reflects the latest
     * update. It is null before `init` creates the manager.
     */
    val videoRoom: VideoRoom?
        get() = liveManager?.roomHolder?.getVideoRoom()

    /**
     * Builds the gallery list for the first room member other than self, or returns null when
     * there is none. The uploaded video (mimeType 2) comes first, but only when its url is
     * non-empty and the upload-video config allows that member. The avatar follows as an image
     * (mimeType 1), then every album picture. For example, an allowed video, an avatar and 2 album
     * pictures give 4 items, with the video first.
     */
    private fun getPics(): ArrayList<LocalMedia>? {
        val roomMember = RoomMemberHelper.findFirstMemberNotSelf(videoRoom) ?: return null
        val result = ArrayList<LocalMedia>()
        val uploadVideo = roomMember.upload_video
        val uploadVideoSet = ConfigManager.getModuleConfig().get()?.upload_video_set
        if (!TextUtils.isEmpty(uploadVideo?.url) && uploadVideoSet != null && UploadVideoSet.isMemberAllowed(
                uploadVideoSet,
                roomMember.member_id
            )
        ) {
            val localMedia = LocalMedia(
                roomMember.upload_video?.url,
                0,
                2,
                "video/mp4"
            )
            localMedia.cutPath = roomMember.upload_video?.preview
            result.clear()
            result.add(localMedia)
            if (roomMember.avatar != null) {
                val avatarMedia = LocalMedia()
                avatarMedia.path = roomMember.avatar
                avatarMedia.mimeType = 1
                avatarMedia.pictureType = "image/jpeg"
                result.add(avatarMedia)
            }
        } else {
            if (roomMember.avatar != null) {
                val avatarMedia = LocalMedia()
                avatarMedia.path = roomMember.avatar
                avatarMedia.mimeType = 1
                avatarMedia.pictureType = "image/jpeg"
                result.clear()
                result.add(avatarMedia)
            }
        }
        // Album pictures are appended in both branches, so a member with no avatar and no video
        // still gets a gallery when the album has pictures.
        if (roomMember.album != null && roomMember.album!!.pictures != null) {
            result.addAll(roomMember.album!!.pictures!!.map {
                LocalMedia(
                    it.path,
                    0,
                    1,
                    "image/jpeg"
                )
            })
        }
        return result
    }

    /**
     * Null until `init` has created the RTC presenter.
     */
    fun getAgoraManager(): IRtcService? {
        return mAgoraPresenter?.getRtcService()
    }

    /**
     * Maps the comefrom code to an analytics label. Any value outside 1..5, including the default
     * 0, gives "invite".
     */
    fun getChatType(typeFrom: Int): String {
        return when (typeFrom) {
            1 -> "personal_video"
            2 -> "random"
            3 -> "video_tab"
            4 -> "window_random"
            5 -> "male_random"
            else -> "invite"
        }
    }

    private fun getPresenterView(): VideoBaseView? {
        return mBinding?.twoPresenterView
    }

    /**
     * Page name used for the page-view event in `onCreate` and as the $title of the chat_duration
     * event.
     */
    override val name: String?
        get() = "video_chat_page"

    private fun getTwoSeatView(): VideoBaseView? {
        return mBinding?.twoMaleView
    }

    /**
     * Undoes `showErrorMsgLayout`: it shows the content again and hides both the retry layout and
     * the spinner.
     */
    override fun hideErrorMsgLayout() {
        mBinding?.contentLayout?.visibility = View.VISIBLE
        mBinding?.addRootLayout?.findViewById<RelativeLayout>(R.id.rl_load_layout)?.visibility =
            View.GONE
        showLoading(false)
    }

    /**
     * Stops the paging timer before releasing the adapter, so no new roll message arrives for an
     * empty pager.
     */
    fun hideGallary() {
        startGallaryTimer(false)
        adapter?.release()
        mBinding?.rlViewpager?.visibility = View.GONE
        mBinding?.viewpager?.visibility = View.GONE
    }

    /**
     * Needs `initData` to have run and `mContext` to be set. `LiveManager` receives the shared
     * handler, and both presenters share the same manager and current member. For example,
     * disableVideo 0 leaves videoOn true, while 1 makes it false.
     */
    private fun init() {
        traceOnCreate()
        liveManager = LiveManager(this, mContext, "", mHandler)
        liveManager!!.roomHolder?.updateVideoRoom(videoRoomParams)
        // 设置是否开关视频
        liveManager!!.videoOn = disableVideo != 1
        logger.d(
            TAG,
            "disableVideo :: liveManager?.isVideoOn  =" + liveManager!!.videoOn
        )
        mIMPresenter = LiveImPresenter(mContext, this, liveManager, currentMember)
        mAgoraPresenter = LiveRtcPresenter(this, liveManager, currentMember)
        mAgoraPresenter?.setRoomType(source)
        logger.i(
            TAG,
            "进入房间时，onCreate周期中的房间id : " + videoRoomParams?.room_id
        )
        // A room counts as complete only when `rtc_server`, `room_id` and `live_id` are all
        // non-null. A room built from a bare id in `initData` always takes the fetch-only branch.
        if (videoRoomParams != null && videoRoomParams!!.rtc_server != null && videoRoomParams!!.room_id != null
            && videoRoomParams!!.live_id != null
        ) {
            // 传入的VideoRoom信息完整，可以直接打开房间，同时也调取接口刷新
            liveManager!!.postRoomUpdate(videoRoomParams, true)
            liveManager!!.fetchVideoRoom(videoRoomParams, false)
        } else {
            // 传入的VideoRoom信息不完整，需要调取接口获取房间信息
            liveManager!!.fetchVideoRoom(videoRoomParams, true)
        }
    }

    /**
     * Reads the arguments. When a full `VideoRoom` is present, it and the other parameters are
     * used. Otherwise only a non-empty room id other than "0" produces a `VideoRoom` holding just
     * that id, which `init` then fetches. source, comefrom, userType and disableVideo are read
     * only when a room object was passed.
     */
    private fun initData() {
        currentMember = MemberManager.getMemberStore().currentMember
        val roomId = arguments?.getString(PARAM_ROOM_ID)
        if (!TextUtils.isEmpty(roomId)) {
            this.roomId = roomId
        }
        val videoRoom = arguments?.getSerializable(PARAM_ROOM_INFO) as? VideoRoom
        if (videoRoom != null) {
            videoRoomParams = videoRoom
            // `getInt` with a default never returns null while arguments exist, so a missing key
            // gives 0 rather than leaving the field unset.
            arguments?.getInt(PARAM_SOURCE, 0)?.also { source = it }
            arguments?.getInt(PARAM_COME_FROM, 0)?.also { comefrom = it }
            val userTypeTemp = arguments?.getInt(PARAM_USER_TYPE, 0)
            if (userTypeTemp != null) {
                userType = userTypeTemp
            }
            val disableVideoTemp = arguments?.getInt(PARAM_DISABLE_VIDEO, 0)
            if (disableVideoTemp != null) {
                disableVideo = disableVideoTemp
            }
            linkTime = arguments?.getLong(PARAM_LINK_TIME) ?: System.currentTimeMillis()
            logger.d(
                TAG,
                "paramDisableVideo = " + disableVideoTemp + ", paramUserType = " + userTypeTemp + ", paramSource = " + source + ", paramComefrom = " + comefrom
            )
        } else if (videoRoomParams == null && !TextUtils.isEmpty(this.roomId) && "0" != this.roomId) {
            videoRoomParams =
                VideoRoom().apply { room_id = this@LiveFragment.roomId }
        }
        logger.d(
            TAG,
            "disableVideo = " + disableVideo + ", userType = " + userType + ", source = " + source + ", comefrom = " + comefrom
        )
    }

    /**
     * Runs its body only on the first call per fragment. For a male member with video off, local
     * video is disabled right after the RTC service is initialized.
     */
    override fun initializeOnce(rtcType: String) {
        if (!hasInitOnce) {
            hasInitOnce = true
            mAgoraPresenter?.initRtcService(rtcType)
            setGuestBackground(videoRoom, false)
            if (liveManager?.videoOn != true && currentMember?.isMale() == true) {
                mAgoraPresenter?.setLocalVideoEnabled(false)
            }
        }
    }

    /**
     * Overlay views such as the bottom bar, spinner and retry layout come from
     * `live_video_add_layout`, added into `addRootLayout`, which is pushed below the status bar.
     * The gift animation timer starts only when the bottom bar shows a gift button. The gallery is
     * shown only for video chats (source other than 1). The room state set here is cleared in
     * `onDestroy`.
     */
    private fun initView() {
        val addView = LayoutInflater.from(context)
            .inflate(R.layout.live_video_add_layout, null, false)
        // 根据状态栏高度设置顶部间距
        (mBinding?.addRootLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = ScreenUtil.statusBarHeight
        }
        mBinding?.addRootLayout?.addView(addView)
        setGuestBackground(videoRoom, false)
        setOnBackListener {
            onBackPressed()
        }
        bottomView()?.apply {
            setLiveType(source)
            if (showGiftBtn) {
                setGiftBtnSvgaTimer(true)
            }
        }
        if (source != 1) {
            showGallary()
        }
        LiveAppUtils.initRoomState()
    }

    /**
     * The non-empty check stops two missing ids, both null, from counting as a match.
     */
    private fun isMePresenter(): Boolean {
        return (!TextUtils.isEmpty(videoRoom?.member?.id) && videoRoom?.member?.id == currentMember?.id)
    }

    private fun loadingView(): UiKitLoadingView? {
        return mBinding?.addRootLayout?.findViewById(R.id.progressBar)
    }

    /**
     * Asks for confirmation only while the current member is still listed in the room. Otherwise
     * the screen closes at once.
     */
    private fun onBackPressed() {
        if (videoRoom?.let { RoomMemberHelper.findRoomMemberById(it, currentMember?.id) } != null) {
            showExitDialog()
        } else {
            finishLiveFragment()
        }
    }

    /**
     * The mic icon follows `canSpeak`. For a male member with video off, the bar shows video off
     * right away; 3000 ms later `switchVideo(0)` runs and its result is applied. A fresh
     * `BottomActionHandler` is bound on every refresh.
     */
    private fun refreshBottomView(videoRoom: VideoRoom?, isPresenter: Boolean) {
        bottomView()?.apply {
            switchMic(RoomMemberHelper.canSpeak(videoRoom, currentMember?.id))
            if (!initSetMuteVideo && MemberManager.getMemberStore().currentMember.isMale() &&
                liveManager?.videoOn != true) {
                initSetMuteVideo = true
                setMuteVideoState(false)
                postDelayed({
                    liveManager?.switchVideo(0) { result ->
                        logger.d(
                            TAG,
                            " initSetMuteVideoView :: switchVideo :: result = $result"
                        )
                        setMuteVideoState(result)
                    }
                }, 3000)
            }
            refreshView(videoRoom, BottomActionHandler(this, this@LiveFragment, videoRoom))
        }
    }

    /**
     * Only the no-guest case changes state. A guest who is present either returns early or fails
     * the null check below. Without a guest, the holder is told video is off, and audio is also
     * turned off if the seat view last showed the current member.
     */
    private fun refreshGuest(videoRoom: VideoRoom?) {
        if (videoRoom == null)
            return
        val guest = RoomMemberHelper.getGuestMember(videoRoom)
        // Returns when the seat view reports the guest as its previous member, and also when there
        // is no seat view, because a null result is not false.
        if (guest != null && mBinding?.twoMaleView?.isBeforeMember(guest) != false)
            return
        if (guest == null) {
            liveManager?.let { manager ->
                manager.roomHolder?.onVideoChanged(false)
                if (mBinding?.twoMaleView?.isBeforeMember(currentMember) == true) {
                    manager.roomHolder?.onAudioChanged(false)
                }
            }
        }
    }

    /**
     * Shown through the activity's fragment manager, tagged with the dialog class name. Nothing is
     * shown once the fragment has no activity.
     */
    private fun showDialog(dialogFragment: DialogFragment) {
        logger.v(
            TAG,
            "showDialog :: dialog = " + dialogFragment.javaClass.name + ", fragmentManager = " + fragmentManager
        )
        val activity = activity
        if (activity != null) {
            val fm = activity.supportFragmentManager
            dialogFragment.show(fm, dialogFragment.javaClass.name)
        }
    }

    /**
     * Joins the channel first if needed, clearing the seats and joining with the role resolved for
     * the current member. The owner only has audio muted or unmuted. Other listed members become
     * `MIC_SPEAKER`, with audio muted when they cannot speak. Unlisted members become `AUDIENCE`.
     * The owner's seat is laid out before the guest's.
     */
    private fun refreshMicAndVideo(videoRoom: VideoRoom?, isPresenter: Boolean) {
        if (videoRoom == null)
            return
        if (mAgoraPresenter?.isChannelJoined() != true) {
            resetStageItem()
            mAgoraPresenter?.resolveClientRole(currentMember?.id)?.let {
                mAgoraPresenter?.joinDefaultChannel(it)
            }
        }
        if (isPresenter) {
            if (RoomMemberHelper.findRoomMemberById(videoRoom, currentMember?.id) != null) {
                mAgoraPresenter?.muteLocalAudio(!RoomMemberHelper.canSpeak(
                    videoRoom, currentMember?.id
                ))
            }
        } else {
            // A member who may speak but is not listed in the room keeps their current role.
            if (RoomMemberHelper.canSpeak(videoRoom, currentMember?.id)) {
                // 上麦
                if (RoomMemberHelper.findRoomMemberById(videoRoom, currentMember?.id) != null) {
                    mAgoraPresenter?.changeClientRole(ClientRole.MIC_SPEAKER)
                }
            } else {
                if (RoomMemberHelper.findRoomMemberById(videoRoom, currentMember?.id) != null) {
                    mAgoraPresenter?.changeClientRole(ClientRole.MIC_SPEAKER)
                    mAgoraPresenter?.muteLocalAudio(true)
                } else {
                    mAgoraPresenter?.changeClientRole(ClientRole.AUDIENCE)
                }
            }
        }
        setVideoLayout(videoRoom, videoRoom.member?.id)
        if (RoomMemberHelper.getGuestMember(videoRoom) != null) {
            setVideoLayout(videoRoom, RoomMemberHelper.getGuestMember(videoRoom)?.id)
        } else {
            getTwoSeatView()?.hideLoading()
        }
        mAgoraPresenter?.registerAuthListener(this)
        mAgoraPresenter?.resetVideoLayout(videoRoom)
    }

    /**
     * The duration is in seconds rounded down to 2 decimals. The event is dropped when no
     * `UserPlugin` service is registered.
     */
    private fun sensorLinkDuration(linkType: String?, linkTime: Double) {
        Analytics.findService(UserPlugin::class.java)?.let { service ->
            service.track(TrackEvent("link_duration").apply {
                put("chat_scene", "video")
                put("chat_id", RoomMemberHelper.getMemberPairKey(videoRoom))
                put("chat_type", this@LiveFragment.getChatType(comefrom ?: 0))
                put("chat_link_wait_type", linkType)
                put("chat_link_wait_duration", linkTime)
            })
        }
    }

    /**
     * Sets the DEFAULT background with no image, whatever room or guest flag is passed.
     */
    private fun setGuestBackground(videoRoom: VideoRoom?, hasGuest: Boolean) {
        mBinding?.liveVideoBg?.setBackground(VideoBackgroundView.DEFAULT, null)
    }

    /**
     * true restarts local video by switching it off and then on; false leaves it off. The bottom
     * bar gets the same flag, and the seat's video-off overlay is shown when the flag is false.
     */
    internal fun setMuteVideoState(mute: Boolean) {
        logger.d(TAG, "setMuteVideoState :: flag = $mute")
        if (mute) {
            mAgoraPresenter?.setLocalVideoEnabled(false)
            mAgoraPresenter?.setLocalVideoEnabled(true)
        } else {
            mAgoraPresenter?.setLocalVideoEnabled(false)
        }
        bottomView()?.switchVideo(mute)
        getTwoSeatView()?.showMuteVideoView(!mute, null)
    }

    /**
     * Called by `setVideoLayout` with the other member's video_on == 1. When that is false, the
     * presenter view shows the overlay with that member's avatar.
     */
    private fun setRemoteMuteVideoState(mute: Boolean) {
        logger.d(TAG, "setRemoteMuteVideoState :: flag = $mute")
        val photo = if (videoRoom != null) RoomMemberHelper.findFirstMemberNotSelf(videoRoom)?.avatar else null
        getPresenterView()?.showMuteVideoView(!mute, photo)
    }

    /**
     * Does nothing unless the account is non-empty, the room is present and an RTC service exists.
     * Voice chats (source 1) hide the video header and fill an audio card for the other member,
     * using a blurred avatar as the backdrop. In video chats your own stream always goes to
     * `twoMaleView`, and the first other member's stream goes to `twoPresenterView` with header
     * info and the remote mute overlay.
     */
    private fun setVideoLayout(videoRoom: VideoRoom?, account: String?) {
        logger.v(TAG, "setVideoLayout :: account = $account")
        val rtcService: IRtcService? = mAgoraPresenter?.getRtcService()
        if (!TextUtils.isEmpty(account) && videoRoom != null && rtcService != null) {
            if (!RoomMemberHelper.isLive(videoRoom)) { // 房间未在直播，不做操作
                return
            }
            val guest = RoomMemberHelper.getGuestMember(videoRoom)
            toggleVideo = !TextUtils.isEmpty(currentMember?.id) && currentMember?.id == videoRoom.member?.id
            if (source == 1) {
                mBinding?.clMemberInfo?.visibility = View.GONE
                mBinding?.ivTopShadow?.visibility = View.GONE
                mBinding?.targetInfoAudio?.root?.visibility = View.VISIBLE
                if (currentMember?.id != account) {
                    RoomMemberHelper.findFirstMemberNotSelf(videoRoom)?.apply {
                        mBinding?.targetInfoAudio?.nickname?.text = nickname ?: ""
                        mBinding?.targetInfoAudio?.shapeAvatar?.visibility = View.VISIBLE
                        mBinding?.targetInfoAudio?.targetInfo?.visibility = View.VISIBLE
                        mBinding?.targetInfoAudio?.targetInfo?.text = LiveAppUtils.describeMember(this)
                        ImageLoader.loadUrlInto(mBinding?.targetInfoAudio?.shapeAvatar, avatar)
                        ImageLoader.loadUrlInto(
                            mBinding?.targetInfoAudio?.avatar,
                            avatar,
                            blurRadius = 150f
                        )
                    }
                }
            } else {
                mBinding?.ivTopShadow?.visibility = View.VISIBLE
                mBinding?.clMemberInfo?.visibility = View.VISIBLE
                mBinding?.targetInfoAudio?.root?.visibility = View.GONE
                if (currentMember?.id == account) {
                    RoomMemberHelper.findSelfInRoom(videoRoom)?.also {
                        mBinding?.twoMaleView?.visibility = View.VISIBLE
                        mBinding?.twoMaleView?.refreshVideo(false, it, rtcService)
                        logger.d(
                            TAG,
                            "setVideoLayout::mine::twoMaleView:: account = $it"
                        )
                    }
                } else {
                    RoomMemberHelper.findFirstMemberNotSelf(videoRoom)?.also {
                        mBinding?.twoPresenterView?.visibility = View.VISIBLE
                        mBinding?.twoPresenterView?.refreshVideo(false, it, rtcService)
                        showTargetInfo(it)
                        logger.d(
                            TAG,
                            "setVideoLayout::other::twoPresenterView:: account = $it"
                        )
                        setRemoteMuteVideoState(it.video_on == 1)
                    }
                }
            }
        }
    }

    /**
     * A null message falls back to a default network-error text. The only button leaves the room
     * through `runWithLoading`, then posts `finishLiveFragment` to the main thread.
     */
    private fun showErrorDialog(errorMessage: String?) {
        var errorText = errorMessage

        val dialog = TextHintDialogs.buildDialog(false, false) {
            this.setTitle("提示")
            this.setHint(errorText ?: "网络异常，请退出房间重试")
            this.setSingleButton("退出") {
                liveManager?.runWithLoading(videoRoom?.room_id, videoRoom?.live_id) {
                    logger.d(TAG, "currentThread :: " + Thread.currentThread().name)
                    ThreadUtils.runOnMainThread {
                        finishLiveFragment()
                    }
                }
            }
        }
        NavigationManager.show(dialog)
    }

    /**
     * The title depends on source: voice for 1, video otherwise. "再等等" only closes the dialog,
     * while "退出" leaves the room and then finishes. Inside `LiveActivity` the dialog uses the
     * activity's fragment manager; elsewhere it goes through `NavigationManager`.
     */
    internal fun showExitDialog() {
        val dialog = TextHintDialogs.buildDialog {
            when (source) {
                1 -> this.setTitle("你正在语音连麦中")
                else -> this.setTitle("你正在视频连麦中")
            }
            this.setHint("确定要退出吗？")
            this.setPositiveButton("再等等") { }
            this.setNegativeButton("退出") {
                liveManager?.runWithLoading(videoRoom?.room_id, videoRoom?.live_id) {
                    logger.d(TAG, "currentThread :: " + Thread.currentThread().name)
                    ThreadUtils.runOnMainThread {
                        finishLiveFragment()
                    }
                }
            }
        }
        if (activity is LiveActivity) {
            showDialog(dialog)
        } else {
            NavigationManager.show(dialog)
        }
    }

    /**
     * Builds the gallery only once, while there is no adapter, and only when `getPics` returns at
     * least one item. Auto-paging starts unless the first item is the video (mimeType 2), so a
     * leading video is not paged away from.
     */
    private fun showGallary() {
        if (adapter == null) {
            val pics = getPics()
            if (pics!= null && pics.isNotEmpty()) {
                adapter = SimpleFragmentAdapter(pics, context) { }
                val picture = ListUtils.safeGet(pics, 0)
                mBinding?.rlViewpager?.visibility = View.VISIBLE
                mBinding?.viewpager?.adapter = adapter
                if (picture== null || picture!!.mimeType != 2)
                    startGallaryTimer(true)
            }
        }
    }

    /**
     * Builds the header line from age, province and identity, skipping missing parts. For example,
     * age 25, a province and no identity give "25岁 " followed by the province and a space.
     */
    private fun showTargetInfo(male: Member) {
        val sb = StringBuilder()
        mBinding?.clMemberInfo?.visibility = View.VISIBLE
        mBinding?.tvNickname?.text = male.nickname
        if ((male.age ?: 0) > 0) {
            sb.append(male.age.toString() + "岁 ")
        }

        if (!TextUtils.isEmpty(male.location?.province)) {
            sb.append(male.location?.province + " ")
        }
        if (!TextUtils.isEmpty(male.identity)) {
            sb.append(male.identity)
        }
        logger.d(
            TAG,
            "showTargetInfo :: male = $male, sb = $sb"
        )
        mBinding?.tvMemberInfo?.text = sb.toString()
    }

    /**
     * Any running timer is cancelled first, so only one gallery timer exists. The first roll comes
     * after 2000 ms and then every 2000 ms, with paging done in the handler on the main thread.
     */
    private fun startGallaryTimer(flag: Boolean) {
        logger.i(TAG, "setGallaryTimer :: start = $flag")
        if (flag) {
            mGallaryTimer?.cancel()
            mGallaryTimer = null
            mGallaryTimer = Timer()
            try {
                mGallaryTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        mHandler.sendEmptyMessage(WHAT_GALLARY_ROLL)
                    }
                }, 2000, 2000)
            } catch (e: Exception) {
                logger.e(
                    TAG,
                    "setLiveTimer:: startTimer:: ex = " + e.message
                )
            }
        } else {
            mGallaryTimer?.cancel()
            mGallaryTimer = null
        }
    }

    /**
     * Clears both seats, destroys the bottom bar and leaves the channel. It then records
     * chat_duration once. For example, 65432 ms becomes "65.43" seconds, rounded down.
     * is_open_camera is sent only for video chats and counts as true when there is no manager.
     */
    private fun stopAndClear() {
        getPresenterView()?.clearVideoViews()
        getTwoSeatView()?.clearVideoViews()
        bottomView()?.destroy()
        liveManager?.leaveLiveChannel()
        if (!uploadChatDuration) {
            Analytics.findService(UserPlugin::class.java)?.also { analytics ->
                analytics.track(internalChatDurationEvent.apply {
                    stop()
                    stop()
                    val value = duration
                    put("chat_duration", BigDecimal(value.toDouble() / 1000).setScale(2, BigDecimal.ROUND_DOWN).toDouble().toString())
                    put("\$title", name)
                    put("chat_scene", if (source == 1) "voice" else "video")
                    put("chat_id", videoRoom?.let { RoomMemberHelper.getMemberPairKey(it) })
                    put("chat_type", getChatType(comefrom ?: 0))
                    put("target_user_id", videoRoom?.let { RoomMemberHelper.findFirstMemberNotSelf(it)?.id })
                    if (source != 1) {
                        val isVideoOn = liveManager?.videoOn ?: true
                        put("is_open_camera", isVideoOn)
                    }
                })
            }
            uploadChatDuration = true
        }
    }

    private fun stopTimer() {
        mTickTackTimer?.cancel()
        mTickTackTimer = null
        mGiftSvgaTimer?.cancel()
        mGiftSvgaTimer = null
    }

    /**
     * Started by `setLiveTimer(true)` when the call connects and stopped in `stopAndClear`. Its
     * duration is read in milliseconds, since `TimeUnit.MILLISECONDS.toMillis(1)` is just 1.
     */
    private val internalChatDurationEvent = ExposeDurationEvent("chat_duration", "chat_duration", TimeUnit.MILLISECONDS.toMillis(1))

    /**
     * Video chats only. It schedules the frame check 3000 ms later and reports "link_to_frame" as
     * the given time minus the presenter's join time. For example, 5200 minus 4000 gives 1.2
     * seconds. The gallery is then hidden.
     */
    override fun checkLocalVideoFrame(joinChannelTime: Long) {
        if (source != 1) {
            mHandler.sendEmptyMessageDelayed(WHAT_CHECK_LOCAL_VIDEO_FRAME, 3000)
            mAgoraPresenter?.apply {
                val time = joinChannelTime - this.getJoinChannelTime()
                sensorLinkDuration(
                    "link_to_frame",
                    BigDecimal(time.toDouble() / 1000)
                        .setScale(2, BigDecimal.ROUND_DOWN).toDouble()
                )
            }
            hideGallary()
        }
    }

    override fun isReleaseFragment(): Boolean {
        return !isAttach
    }

    override fun joinAgoraChannel() {
        mAgoraPresenter?.enterRoom()
    }

    /**
     * Joins or leaves the IM chat room for the current room. Nothing happens when there is no room
     * yet.
     */
    override fun joinNimChatRoom(joinSuccess: Boolean) {
        val loveRoom = videoRoom
        if (joinSuccess) {
            if (loveRoom != null) {
                mIMPresenter?.joinVideoRoom(loveRoom)
            }
        } else {
            if (loveRoom != null) {
                mIMPresenter?.leaveChatRoom(loveRoom)
            }
        }
    }

    override fun leaveAgoraChannel() {
        mAgoraPresenter?.stopLive()
    }

    /**
     * Marks the fragment attached for `isReleaseFragment`.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            isAttach = true
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement LiveVideoActivtyInterface")
        }
    }

    /**
     * Shows the rule-break overlay on the owner's view when the current member owns the room, on
     * the seat view when they are the guest, and clears both views otherwise. It does nothing once
     * the context is gone or the room or id is missing. Exceptions are logged and swallowed.
     */
    override fun onBreakRuleStateChange(isBreakRule: Boolean) {
        if (isContextAlive(mContext)) {
            try {
                val loveRoom = videoRoom
                val currentMemberId = currentMember?.id
                if (loveRoom == null || currentMemberId == null) {
                    return
                }
                if (currentMemberId == loveRoom.member?.id) {
                    mBinding?.twoPresenterView?.setBreakRule(isBreakRule)
                } else if (currentMemberId == RoomMemberHelper.getGuestMember(loveRoom)?.id) {
                    mBinding?.twoMaleView?.setBreakRule(isBreakRule)
                } else {
                    //都隐藏
                    mBinding?.twoPresenterView?.setBreakRule(false)
                    mBinding?.twoMaleView?.setBreakRule(false)
                }
            } catch (e: Exception) {
                logger.d(
                    TAG,
                    "onBreakRuleStateChange : isBreakRule = $isBreakRule"
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * Registers for events, which `onDestroy` undoes, and keeps the screen on until `onDestroy`
     * clears the flag. It resets the pending-finish flag and reads the arguments before any view
     * exists. Any running match is told to stop.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
        MemberTracker.trackPageView(name)
        alreadyHasStop = false
        activity?.apply { window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
        initData()
        EventBusUtils.post(MatchStateEvent(MatchStateEvent.MatchState.MATCH_STATE_STOP))
    }

    /**
     * Binding, `init` and `initView` run only the first time. Later view recreations reuse the
     * same binding. `mContext` must be set before `init`, because `LiveManager` and the IM
     * presenter take it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.live_fragment, container, false)
            mContext = activity
            init()
            initView()
        }
        return mBinding?.root
    }

    /**
     * Missing values are sent as empty strings, so every key is always present.
     */
    private fun traceOnCreate() {
        ApmSdk.event().trackBuilder("/live/api") {
            put("user_id", MemberManager.getMemberStore().currentMember.member_id ?: "")
            put("onCreate", TAG)
            put("comefrom", comefrom?.toString() ?: "")
            put("source", source?.toString() ?: "")
            put("id", roomId ?: "")
            put("videoRoom_chatId", videoRoomParams?.let { RoomMemberHelper.getMemberPairKey(it) } ?: "")
            put("userType", userType?.toString() ?: "")
            put("isAppVisible", ActivityStack.isForeground.toString())
            put("timestamp", System.currentTimeMillis().toString())
        }
    }

    private fun traceOnDestroy() {
        ApmSdk.event().trackBuilder("/live/api") {
            put("user_id", MemberManager.getMemberStore().currentMember.member_id ?: "")
            put("onDestroy", TAG)
            put("comefrom", comefrom?.toString() ?: "")
            put("source", source?.toString() ?: "")
            put("id", roomId ?: "")
            put("videoRoom_chatId", videoRoomParams?.let { RoomMemberHelper.getMemberPairKey(it) } ?: "")
            put("userType", userType?.toString() ?: "")
            put("isAppVisible", ActivityStack.isForeground.toString())
            put("timestamp", System.currentTimeMillis().toString())
        }
    }

    /**
     * The destroy trace is sent before teardown. Leaving the channel and reporting duration happen
     * before the RTC release. All three timers are stopped, and a failure to clear the
     * keep-screen-on flag is only logged. Handler cleanup and event-bus unregistering come last,
     * so no posted work or event reaches a torn-down fragment.
     */
    override fun onDestroy() {
        traceOnDestroy()
        stopAndClear()
        setLiveTimer(false)
        setGiftBtnSvgaTimer(false)
        startGallaryTimer(false)
        try {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            logger.e(
                TAG,
                "onDestroy:: clearFlags fail:: ex = " + e.message
            )
        }
        mAgoraPresenter?.releaseRtc()
        mIMPresenter?.release()
        // The room initView opened (LiveAppUtils.initRoomState) has closed.
        LiveCommonState.liveActive = false
        LiveCommonState.liveVisible = false
        logger.d(TAG, "onDestroy")
        cleanHandler()
        EventBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        isAttach = false
    }

    /**
     * When event.back is false, local video is turned off. When it is true, local video is
     * restarted only for video chats with video on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBroadcastDesktop(event: DesktopEvent) {
        logger.d(
            TAG,
            "ScreenBroadcastReceiver::EVENT_TAG::disable or not local video :: " + event.back
        )
        if (!event.back) {
            mAgoraPresenter?.setLocalVideoEnabled(false)
        } else if (event.back) {
            if (source != 1 && liveManager?.videoOn == true) {
                mAgoraPresenter?.setLocalVideoEnabled(false)
                mAgoraPresenter?.setLocalVideoEnabled(true)
            }
        }
    }

    /**
     * A finish that failed earlier is retried by posting to the root layout, so it runs after
     * resume completes, and the rest of the method is skipped. Otherwise the pay-scene route is
     * updated with the other member's id, which is empty when there is none.
     */
    override fun onResume() {
        super.onResume()
        logger.d(TAG, "onResume::hasShowing = true")
        if (alreadyHasStop) {
            logger.d(
                TAG,
                "onResume::alreadyHasStop == true , finishFragment::"
            )
            mBinding?.addRootLayout?.post { finishLiveFragment() }
            return
        }
        val otherMember = videoRoomParams?.let {
            RoomMemberHelper.findFirstMemberNotMatching(it, MemberManager.getMemberStore().currentMember.id)
        }
        val otherId = otherMember?.id ?: ""
        logger.d(TAG, "otherId = $otherId")

        if (source != 1) {
            Analytics.findService(SensorsTracker::class.java)?.also {
                it.getProfile().currentTitle = "video"
            }
            val route = Router.createRoute("/pay/sensors_scene/update")
            route.addParameter("scene", "video")
            route.addParameter("targetId", otherId)
            route.build()
            logger.i(
                TAG,
                "onResume :: router /pay/sensors_scene/video"
            )
        } else {
            val route = Router.createRoute("/pay/sensors_scene/update")
            route.addParameter("scene", "voice")
            route.addParameter("event", "voice_chat")
            route.addParameter("targetId", otherId)
            route.build()
            logger.i(
                TAG,
                "onResume :: router /pay/sensors_scene/audio"
            )
        }
    }

    /**
     * Stores the room carried by the message when present, then refreshes from the holder in every
     * case.
     */
    override fun onRoomInfoUpdate(customMsg: IMCustomMsg) {
        if (customMsg != null && customMsg.love_room != null) {
            liveManager?.roomHolder?.updateVideoRoom(customMsg.love_room)
            logger.i(
                TAG,
                "onRoomInfoUpdate 收到刷新房间信息的消息 VIDEO_ROOM = " + customMsg.love_room
            )
        }
        refreshStageVideoView(videoRoom)
    }

    override fun onStart() {
        super.onStart()
        SceneManager.setSceneStatus("live", true)
    }

    override fun onStop() {
        super.onStop()
        SceneManager.removeScene("live")
    }

    /**
     * The room must list the current member and be live; otherwise the screen finishes. A gift
     * controller is created once: `GiftController2` when the bottom bar shows a gift button, or
     * otherwise `GiftFacade` opened with source, defaulting to 0. It is built from the holder's
     * room, not from the parameter.
     */
    override fun refreshStageVideoView(videoRoom: VideoRoom?) {
        logger.d(
            TAG,
            "refreshStageVideoView :: videoRoom = $videoRoom"
        )
        // 房间是否存在
        if (videoRoom?.let { RoomMemberHelper.findMemberById(it, currentMember?.id) } != null &&
            RoomMemberHelper.isLive(videoRoom)
        ) {
            hideErrorMsgLayout()
            if (videoRoom != null && isContextAlive(mContext)) {
                refreshGuest(videoRoom)
                refreshMicAndVideo(
                    videoRoom,
                    isMePresenter()
                )
                refreshBottomView(videoRoom, isMePresenter())
                if (!hasSetGiftController && giftController == null) {
                    val loveVideoBottomView = bottomView()
                    val loveRoom = this.videoRoom
                    if (loveVideoBottomView != null && loveVideoBottomView.showGiftBtn) {
                        giftController = GiftController2(
                            activity, loveRoom, childFragmentManager
                        )
                    } else {
                        giftController = GiftFacade(activity, loveRoom, childFragmentManager).apply {
                            onGiftPanelAction(source ?: 0)
                        }
                    }
                    hasSetGiftController = true
                }
            }
        } else {
            logger.d(
                TAG,
                "refreshStageVideoView :: videoRoom not live"
            )
            finishLiveFragment()
        }
    }

    override fun registerImObserver(isRegister: Boolean) {
        mIMPresenter?.registerImObserver(isRegister)
    }

    override fun resetStageItem() {
        logger.d(TAG, "resetStageItem::")
        getPresenterView()?.clearVideoViews()
        getTwoSeatView()?.clearVideoViews()
    }

    /**
     * Clears the seat view when the target is the current member and the presenter view for anyone
     * else. It does nothing without a room or target.
     */
    override fun resetStageItem(targetId: String?) {
        logger.d(TAG, "resetStageItem::memberId=$targetId")
        val tempRoom = videoRoom
        if (tempRoom == null || targetId == null) {
            return
        }
        val guest = RoomMemberHelper.getGuestMember(tempRoom)
        if (currentMember?.id == targetId) {
            getTwoSeatView()?.clearVideoViews()
        } else {
            getPresenterView()?.clearVideoViews()
        }
    }

    /**
     * Kept as a single instance so `cleanHandler` can remove it from the handler.
     */
    private val breakRunnable = BreakRunnable()

    inner class BreakRunnable : Runnable {
        override fun run() {
            mAgoraPresenter?.resetVideoLayout(videoRoom)
        }
    }

    /**
     * Re-lays out the video after ban_peroid milliseconds, or 2000 ms when the message or its
     * period is null.
     */
    override fun setChannelBreakTheRule(msg: BreakTheRoleMsg?) {
        mAgoraPresenter?.setChannelBreakRule(msg)
        mHandler.postDelayed(breakRunnable, msg?.ban_peroid ?: 2000L)
    }

    /**
     * Cancels any earlier timer first. The first animation comes after 10 s and then every 30 s.
     */
    fun setGiftBtnSvgaTimer(startTimer: Boolean) {
        logger.d(TAG, "setGiftBtnSvgaTimer:: start = $startTimer")
        if (startTimer) {
            mGiftSvgaTimer?.cancel()
            mGiftSvgaTimer = null
            mGiftSvgaTimer = Timer()
            try {
                mGiftSvgaTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        mHandler.sendEmptyMessage(WHAT_GIFT_BTN_SVGA)
                    }
                }, 10000, 30000)
            } catch (e: Exception) {
                logger.e(
                    TAG,
                    "setLiveTimer:: startTimer:: ex = " + e.message
                )
            }
        } else {
            mGiftSvgaTimer?.cancel()
            mGiftSvgaTimer = null
        }
    }

    /**
     * A tap on the retry layout is ignored while offline. Once online, the listener is removed so
     * repeat taps cannot start parallel fetches, and the spinner shows. IM login is checked and
     * the room is fetched again. `NoDoubleClickListener(1000)` filters rapid taps.
     */
    override fun setLayoutListener() {
        mBinding?.addRootLayout?.findViewById<RelativeLayout>(R.id.rl_load_layout)
            ?.setOnClickListener(object : NoDoubleClickListener(1000) {
                override fun onNoDoubleClick(view: View?) {
                    if (isNetworkConnected(mContext)) {
                        mBinding?.addRootLayout?.findViewById<RelativeLayout>(R.id.rl_load_layout)?.setOnClickListener(null)
                        showLoading(true)
                        mIMPresenter?.checkLoginState()
                        liveManager?.apply {
                            fetchVideoRoom(roomHolder?.getVideoRoom(), true)
                        }
                    }
                }
            })
    }

    /**
     * The clock ticks at once and then every 1000 ms. Starting also begins the chat-duration
     * measure and sends the connect event. For video chats it reports "link_both" as join time
     * minus linkTime. For example, linkTime 1000 and join time 3500 give 2.5 seconds.
     */
    override fun setLiveTimer(startTimer: Boolean) {
        logger.d(TAG, "setLiveTimer :: start = $startTimer")
        if (startTimer) {
            mTickTackTimer?.cancel()
            mTickTackTimer = null
            mTickTackTimer = Timer()
            try {
                mTickTackTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        mHandler.sendEmptyMessage(LiveFragment.WHAT_TICK_TACK)
                    }
                }, 0, 1000)
            } catch (e: Exception) {
                logger.e(
                    TAG,
                    "setLiveTimer:: startTimer:: ex = " + e.message
                )
            }

            internalChatDurationEvent.start()
            ConnectMicEvent.send(
                name,
                if (source == 1) "voice" else "video",
                getChatType(comefrom ?: 0),
                if (userType == 0) "sender" else "receiver",
                videoRoom?.let { RoomMemberHelper.findFirstMemberNotSelf(it)?.id }
            )

            if (source != 1) {
                val rtcPresenter = mAgoraPresenter
                if (rtcPresenter != null) {
                    logger.d(
                        TAG,
                        "setLiveTimer :: linkTime = $linkTime, joinChannelTime = ${rtcPresenter.getJoinChannelTime()}"
                    )
                    val time = rtcPresenter.getJoinChannelTime() - linkTime
                    sensorLinkDuration(
                        "link_both",
                        BigDecimal(time.toDouble() / 1000)
                            .setScale(2, BigDecimal.ROUND_DOWN).toDouble()
                    )
                }
            }
        } else {
            mTickTackTimer?.cancel()
            mTickTackTimer = null
        }
    }

    /**
     * Matches the uid against the owner first, then the guest. Any other uid changes nothing.
     */
    override fun setTextLoadingVisibility(
        videoRoom: VideoRoom?,
        agoraUID: String?,
        visibility: Int
    ) {
        logger.i(
            TAG,
            "设置加载进度条-setTextLoadingVisibility :: visibility = $visibility, memberId = $agoraUID"
        )
        if (videoRoom == null) {
            return
        }
        if (agoraUID == videoRoom.member?.id) {
            getPresenterView()?.toggleLoading(visibility, videoRoom.member)
        } else if (agoraUID == RoomMemberHelper.getGuestMember(videoRoom)?.id) {
            getTwoSeatView()?.toggleLoading(visibility, RoomMemberHelper.getGuestMember(videoRoom))
        }
    }

    /**
     * The work is posted so it runs on the main thread after the view is laid out. It hides the
     * content, shows the retry layout and opens the error dialog.
     */
    override fun showErrorMsgLayout(errorText: String?) {
        logger.i(TAG, "showErrorMsgLayout  msg = $errorText")
        mBinding?.contentLayout?.post {
            mBinding?.contentLayout?.visibility = View.INVISIBLE
            mBinding?.addRootLayout?.findViewById<RelativeLayout>(R.id.rl_load_layout)?.visibility =
                View.VISIBLE
            showLoading(false)
            showErrorDialog(errorText)
        }
    }

    override fun showGiftEffect(msg: IMCustomMsg?, showBackgroundLuxury: Boolean) {
        if (msg != null) {
            giftController?.onGiftMessage(msg)
        }
    }

    /**
     * The visibility change is posted to the view. Before `initView` there is no view, and nothing
     * happens.
     */
    override fun showLoading(visibility: Boolean) {
        val loadingView = loadingView()
        loadingView?.post {
            loadingView.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * Skipped once the fragment or activity is no longer alive. Inside `LiveActivity` a
     * `UiKitTextHintDialog` is used; elsewhere it goes through `NavigationManager`.
     */
    override fun showNoCoinDialog(title: String?) {
        if (!isFragmentAlive(this)) {
            logger.w(
                TAG,
                "showNoCoinDialog :: fragment maybe destroyed already"
            )
            return
        }

        if (isActivityAlive(activity)) {
            if (activity is LiveActivity) {
                UiKitTextHintDialog(requireActivity())
                    .setTitleText("提示")
                    .setContentText(title ?: "")
                    .setSingleBtText("确定")
                    .show()
            } else {
                val dialog = TextHintDialogs.buildDialog {
                    this.setTitle("提示")
                    this.setHint(title ?: "")
                    this.setSingleButton("确定") { }
                }
                NavigationManager.show(dialog)
            }
        }
    }

    /**
     * joinChannelResult does not change the behaviour; this delegates to the one-argument version.
     */
    override fun showErrorMsgLayout(errorText: String?, joinChannelResult: Int) {
        showErrorMsgLayout(errorText)
    }

    override fun showLocalNoNameAuthIv(data: String) {
    }

    /**
     * Stops only the tick and gift-animation timers. The gallery timer is handled separately.
     */
    override fun stopLiveAndResetView() {
        resetStageItem()
        stopTimer()
        mBinding?.twoPresenterView?.setTextLoadingView(View.GONE)
        mBinding?.twoMaleView?.setTextLoadingView(View.GONE)
        logger.d(TAG, "stopLiveAndResetView::")
    }

    /**
     * The latest runnable is kept so `cleanHandler` can remove it if it is still pending.
     */
    override fun switchLoudSpeaker(flag: Boolean) {
        logger.d(TAG, "switchLoudSpeaker::flag = $flag")
        val runnable = SwitchOutSoundRunnable(flag)
        switchOutSoundRunnable = runnable
        mHandler.post(runnable)
    }

    private var switchOutSoundRunnable: SwitchOutSoundRunnable? = null

    inner class SwitchOutSoundRunnable(var loudSpeaker: Boolean) : Runnable {
        override fun run() {
            bottomView()?.switchOutSound(loudSpeaker)
        }
    }

    /**
     * The argument keys pair with `newInstance` and `initData`. The WHAT codes are distinct so the
     * handler can tell its messages apart.
     */
    companion object {
        const val PARAM_COME_FROM = "PARAM_COME_FROM"
        const val PARAM_DISABLE_VIDEO = "PARAM_DISABLE_VIDEO"
        const val PARAM_LINK_TIME = "PARAM_LINK_TIME"
        const val PARAM_ROOM_ID = "PARAM_ROOM_ID"
        const val PARAM_ROOM_INFO = "PARAM_ROOM_INFO"
        const val PARAM_SOURCE = "PARAM_SOURCE"
        const val PARAM_USER_TYPE = "PARAM_USER_TYPE"
        const val TAG = "LiveFragment"
        const val WHAT_CHECK_LOCAL_VIDEO_FRAME = 8
        const val WHAT_GALLARY_ROLL = 9
        const val WHAT_GIFT_BTN_SVGA = 7
        const val WHAT_TICK_TACK = 6

        /**
         * Null numbers are stored as 0. A null room leaves `initData` to build one from roomId.
         */
        @JvmStatic
        fun newInstance(
            source: Int?,
            comefrom: Int?,
            userType: Int?,
            room: VideoRoom?,
            roomId: String?,
            disableVideo: Int?,
            linkTime: Long?,
        ): LiveFragment {
            val fragment = LiveFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_ROOM_INFO, room)
            bundle.putString(PARAM_ROOM_ID, roomId)
            bundle.putInt(PARAM_SOURCE, source ?: 0)
            bundle.putInt(PARAM_COME_FROM, comefrom ?: 0)
            bundle.putInt(PARAM_USER_TYPE, userType ?: 0)
            bundle.putInt(PARAM_DISABLE_VIDEO, disableVideo ?: 0)
            bundle.putLong(PARAM_LINK_TIME, linkTime ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }
}
