/*
 * Shows one member's profile page and drives its actions: following, saying hello, gifts, video
 * calls and playback of the member's voice signature. Data arrives through LiveData observers
 * registered in normalInitData; memberLiveData feeds refreshView, which fills the profile, builds
 * the media pager once and wires the bottom buttons, while relationLiveData feeds refreshRelation.
 * Voice playback runs as a small state machine on statusLiveData: taps and timers write 0 to 3,
 * and one observer either prepares a PlayerController (1 or 3) or stops it (0 or 2). Player
 * callbacks, the countdown timer and cleanPlayer share the end, mIsPlaying and countDownTimer
 * fields. EventBus delivers guard and video-card events only between onStart and onStop.
 */
package com.obdavex.member.detail

import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.obdavex.member.common.adapter.SimpleFragmentAdapter
import com.obdavex.member.common.base.BaseViewModel
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.common.base.getMBinding
import com.obdavex.member.common.base.getMViewModel
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.common.view.RecyclerPagerIndicator
import com.obdavex.member.detail.api.MemberRelationBean
import com.obdavex.member.detail.data.SayHelloBean
import com.obdavex.member.detail.databinding.MemberFragmentDetail2Binding
import com.obdavex.member.detail.sensros.SensorPersonClickListener
import com.obdavex.recommend.recommend.view.PickOneTipDialog
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.UploadVideoSet
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.bean.member.MemberGuard
import com.daltavia.core.common.bean.member.MemberLocation
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.queue.ThreadUtils
import app.util.parse.isNullish
import app.util.android.dpToPx
import app.log2.Log2
import app.image.load.ImageLoader
import common.ui.ToastUtils
import app.common.event.EventBusUtils
import app.navigation.NavigationManager
import app.router.Router
import app.uikit.DimenUtil
import app.analytics.Analytics
import app.analytics.sensors.SensorsTracker
import app.gift.core.GiftServices
import app.gift.core.effect.GiftEffectHost
import app.gift.effect.GiftEffectHelper
import app.config.MemberDetailLog
import app.member.invite.toInviteMember
import app.member.invite.toVideoCardItem
import app.gift.panel2.GiftPanelController
import app.permission.helper.PermissionHelper
import app.video.card.VideoCardEvent
import app.msg.player.PlayerController
import feature.config.ConfigManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment whose layout comes from MemberFragmentDetail2Binding and whose MemberDetailViewModel is
 * created in onCreate; every binding access goes through getMBinding() with safe calls, so UI
 * updates are skipped when no binding is available.
 */
class MemberDetailFragment : MemberVMFragment<MemberFragmentDetail2Binding, MemberDetailViewModel>(false) {

    companion object {
        const val TAG = "MemberDetailFragment"

        /**
         * Key name for a member id argument.
         */
        const val MEMBER_ID = "member_id"
    }

    /**
     * Copied into the view model in onCreate and used as the member id for analytics click
     * listeners, gift refresh and the guard event.
     */
    var memberId: String? = null

    /**
     * Created only by startCountDownTimer when null and set back to null by cleanPlayer, so at
     * most one countdown runs per playback.
     */
    private var countDownTimer: CountDownTimer? = null
    private val GIFT_EFFECT_TAG = "member_gift_effect_panel"
    private var adapter: SimpleFragmentAdapter? = null
    /**
     * True while no playback has been prepared; onPrepared sets it false, and a player error, the
     * ended state and cleanPlayer set it true again. Only a READY event seen while this is true
     * starts the countdown.
     */
    private var end = true
    /**
     * Derived in onPlayerStateChanged as buffering-or-ready with playWhenReady; the status
     * observer only creates and prepares a player while this is false.
     */
    private var mIsPlaying = false
    /**
     * Makes firstPlayVoice run its delayed autoplay once per fragment instance, even though
     * refreshView may run many times.
     */
    private var firstPlayVoiceOne = false
    /**
     * Time of the last accepted jump to the waiting page, for the 300 ms debounce in
     * jumpToLiveWaiting.
     */
    private var lastJumpTime = 0L
    /**
     * Set by refreshView from member.isFemale() before it calls setCurrentPage, which reads it.
     */
    private var mIsFemale = false

    private var appConfig: AppConfiguration? = null
    private var giftController : GiftPanelController? = null
    private var giftEffect : GiftEffectHost? = null

    var indicator: RecyclerPagerIndicator? = null
    /**
     * Percentage of the voice signature already played, updated on each countdown tick.
     */
    var mProgress = 0
    private var pauseCountDownTime = 0
    /**
     * Voice signature length in seconds, taken from audio_sign.duration by showVoiceSign;
     * onPrepared needs it above zero to start the countdown, and stopVoice writes it back to the
     * label.
     */
    private var mTotalDuration = 0

    private var musicPlayer: PlayerController? = null
    /**
     * Guards the statusLiveData observer so it is registered once, although refreshView runs on
     * every member emission.
     */
    private var statusObserved = false

    /**
     * Releases the current player and countdown and resets the playback flags, so the next status
     * 1 or 3 creates a fresh PlayerController and a fresh timer. Called by stopVoice and
     * onDestroy.
     */
    private fun cleanPlayer() {
        musicPlayer?.stop()
        musicPlayer = null

        countDownTimer?.cancel()
        countDownTimer = null

        mIsPlaying = false
        end = true
    }

    /**
     * Autoplays the voice signature once: two seconds after the first profile with an audio URL is
     * shown, it writes status 1, which the status observer turns into a prepare.
     */
    private fun firstPlayVoice() {
        if (firstPlayVoiceOne) return
        firstPlayVoiceOne = true
        getMBinding()?.root?.postDelayed({
            getMViewModel()?.statusLiveData?.value = 1
        }, 2000L)
    }

    /**
     * Slides the say-hello float out. The transition must be started on the root before the
     * visibility change so that the change is animated.
     */
    private fun hideFloatTip() {
        val transition: Transition = Slide()
        getMBinding()?.layoutFlowSayHello?.rootLayout?.let {
            transition.addTarget(it)
        }
        (getMBinding()?.root as? ViewGroup)?.let {
            TransitionManager.beginDelayedTransition(it, transition)
        }
        getMBinding()?.layoutFlowSayHello?.rootLayout?.visibility = View.GONE
    }

    /**
     * Creates the gift panel controller; with no context it returns and giftController stays null,
     * so later gift calls are skipped. On a send result it shows the gift's effect and, 1.5
     * seconds later on the main thread, reloads the member so the profile reflects the gift.
     */
    private fun initGift() {
        context ?: return
        giftController = GiftPanelController(activity, childFragmentManager)
        giftController?.panel?.giftService?.setSendListener {
            onSendResult { giftSend, _ ->
                MemberDetailLog.log.info(TAG, "initGift :: refresh memberInfo")
                giftController?.panel?.showEffect(GiftEffectHelper.prepareEffect(giftSend))
                ThreadUtils.runOnMainThread(1500) {
                    getMViewModel()?.getMemberInfo(memberId, true)
                }
            }
        }
    }

    /**
     * Reuses an effect fragment already held by the child fragment manager under GIFT_EFFECT_TAG,
     * so a restored fragment does not add a second one; otherwise it creates one and adds it to
     * the gift_effect_container.
     */
    private fun initGiftEffectPanel() {
        val giftEffectFragment = childFragmentManager.findFragmentByTag(GIFT_EFFECT_TAG)
        if (giftEffectFragment == null) {
            giftEffect = GiftServices.createEffectFragment()
            giftEffect?.fragment?.let {
                childFragmentManager.beginTransaction()
                        .add(R.id.gift_effect_container, it, GIFT_EFFECT_TAG)
                        .commit()
            }
        }  else {
            giftEffect = giftEffectFragment as GiftEffectHost
        }
    }

    /**
     * Opens the live waiting page for a matched member. Calls within 300 ms of the last accepted
     * one are dropped; for example a call at 1000 ms after one at 800 ms returns, while one at
     * 1100 ms goes through.
     */
    private fun jumpToLiveWaiting(member: Member) {
        if (System.currentTimeMillis() - lastJumpTime < 300) {
            return
        }
        lastJumpTime = System.currentTimeMillis()

        // No jump when the top fragment's tag already names the waiting page or the live page, so
        // a second match does not stack another screen.
        val topFragmentTag = NavigationManager.getCurrentFragment()?.tag
        MemberDetailLog.log.debug(TAG, "jumpToLiveWaiting::topFragmentTag = $topFragmentTag")
        if (topFragmentTag != null && topFragmentTag.contains("WaitingForLiveFragment")) {
            return
        }
        if (topFragmentTag != null && topFragmentTag.contains("com.obdavex.live.api.ui.live.LiveFragment")) {
            return
        }

        // The route is only built when the member converts to an invite member; the view model's
        // request time goes both into that conversion and into the route.
        val inviteMember = toInviteMember(member, timestamp = getMViewModel()?.requestTime)
        if (inviteMember != null) {
            Router.createRoute("/live/waiting").apply {
                addParameter("source", 0)
                addParameter("member", inviteMember)
                addParameter("comefrom", 1)
                addParameter("userType", 0)
                addParameter("timestamp", getMViewModel()?.requestTime)
            }.build()
        }
    }

    /**
     * Shows the say-hello float for the member and bean when show is true, otherwise hides it.
     */
    private fun notifyPickFloatUI(show: Boolean, member: Member?, bean: SayHelloBean?) {
        if (show) {
            showFloatTip(member, bean)
        } else {
            hideFloatTip()
        }
    }

    /**
     * Starts the visual side of playback once the player is ready: shows the full length label,
     * starts the per-second countdown and switches to the animated icon. With no known duration
     * (zero) nothing changes and end stays true.
     */
    private fun onPrepared() {
        Log2.info(TAG, "onPrepared :: ")
        MemberDetailLog.log.debug(TAG, "mTotalDuration = ${mTotalDuration}")
        if (mTotalDuration > 0) {
            end = false
            getMBinding()?.tvProgressValue?.visibility = View.VISIBLE
            getMBinding()?.tvProgressValue?.text = "$mTotalDuration''"
            startCountDownTimer(mTotalDuration)
            showPlaySvga(true)
        }
    }

    /**
     * Applies the relation to the follow button, the more menu and the privacy view; a null
     * relation changes nothing.
     */
    private fun refreshRelation(memberRelationBean: MemberRelationBean?) {
        memberRelationBean ?: return

        // Relation types 1 and 3 hide the follow button; for any other type the follow listener is
        // attached inside the else branch and the branch then yields VISIBLE.
        getMBinding()?.btnFollow?.visibility =
            if (memberRelationBean.type == 1 || memberRelationBean.type == 3) View.GONE else {
                getMBinding()?.btnFollow?.setOnClickListener(object : SensorPersonClickListener(pageName = getMViewModel()?.pageName, choiceElement = "follow", memberId = memberId) {
                        override fun click(v: View?) {
                            getMViewModel()?.followMember()
                        }
                    })

                View.VISIBLE
            }

        // The menu listener captures this relation bean. Each relation update replaces the
        // listener so the menu sees the latest one.
        getMBinding()?.ivMenu?.setOnClickListener(
            object : SensorPersonClickListener(pageName = getMViewModel()?.pageName, choiceElement = "more", memberId = memberId) {
                override fun click(v: View?) {
                    RelationClickListener(this@MemberDetailFragment, memberRelationBean, getMViewModel()?.pageName, memberId, "more").click(v)
                }
            }
        )

        // Relation type 5 covers the profile with the privacy placeholder and hides the follow
        // button and bottom panel.
        if (memberRelationBean.type == 5) {//隐私
            showBlockData(true)
        }
    }

    /**
     * Fills the whole profile from one member and runs on every memberLiveData emission, including
     * the reload after a gift. A null member only shows a failure toast. Parts that must be built
     * once, namely the media pager, the page indicator and the status observer, are guarded by
     * adapter, indicator and statusObserved.
     */
    private fun refreshView(member: Member?) {
        if (member == null) {
            ToastUtils.show("获取用户信息失败")
            return
        }
        getMBinding()?.tvNickname?.text = member.nickname
        //是否是vip
        if (member.vip) {
            getMBinding()?.tvNickname?.setTextColor(Color.parseColor("#FF6B78"))
            getMBinding()?.ivVip?.visibility = View.VISIBLE
        } else {
            getMBinding()?.tvNickname?.setTextColor(Color.parseColor("#3B374E"))
            getMBinding()?.ivVip?.visibility = View.GONE
        }
        //设置性别
        val drawableId: Int = if (member.isFemale()) {
            getMBinding()?.tvGender?.visibility = View.VISIBLE
            getMBinding()?.tvGender?.setBackgroundResource(R.drawable.member_shape_gender_btn_bg)
            R.drawable.ic_member_detail_female
        } else {
            getMBinding()?.tvGender?.visibility = View.VISIBLE
            getMBinding()?.tvGender?.setBackgroundResource(R.drawable.member_shape_gender_btn_bg_male)
            R.drawable.ic_member_detail_male
        }
        getMBinding()?.tvMemberId?.text = "ID：${member.member_id}"
        val memberLocation: MemberLocation? = member.location
        if (memberLocation != null) {
            // IP location falls back to the province when the city is null or empty.
            val ipCity = if (memberLocation.city.isNullOrEmpty()) memberLocation.province else memberLocation.city
            getMBinding()?.tvMemberIp?.text = "IP属地：$ipCity"
        } else {
            getMBinding()?.tvMemberIp?.text = "IP属地:"
        }
        getMBinding()?.tvGender?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0)
        getMBinding()?.tvGender?.text = member.age.toString()

        //设置人脸认证
        getMBinding()?.ivRealName?.visibility = if (member.real_status == 2) View.VISIBLE else View.GONE
        //设置真人认证
        getMBinding()?.ivRealAvatar?.visibility = if (member.trueman_status == 2) View.VISIBLE else View.GONE

        // Female profiles use the included bottom panel with video, chat and say-hello actions;
        // other profiles use clBottomPanel, whose chat-up button becomes the poke action with a 70
        // dp right margin.
        if (member.isFemale()) {
            getMBinding()?.clBottomPanel?.visibility = View.GONE
            getMBinding()?.includeBottomPanel?.rootLayout?.visibility = View.VISIBLE
            //视频
            getMBinding()?.includeBottomPanel?.sendVideoButton?.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showVideoCallBottomDialog()
                    getMViewModel()?.trackClick("video_chat")
                }
            })

            //消息
            getMBinding()?.includeBottomPanel?.sendMsgButton?.setOnClickListener(object :
                SensorPersonClickListener(pageName = getMViewModel()?.pageName, choiceElement = "chat", memberId = memberId) {
                override fun click(v: View?) {
                    getMViewModel()?.sayHi()
                }
            })

            getMBinding()?.includeBottomPanel?.sendMsgView?.setOnClickListener(object :
                SensorPersonClickListener(pageName = getMViewModel()?.pageName, choiceElement = getMViewModel()?.actionType, memberId = memberId) {
                override fun click(v: View?) {
                    getMViewModel()?.onSayHelloClick()
                }
            })
            mIsFemale = true

        } else {
            getMBinding()?.clBottomPanel?.visibility = View.VISIBLE
            getMBinding()?.includeBottomPanel?.rootLayout?.visibility = View.GONE

            getMBinding()?.ivChatup?.setImageResource(R.drawable.member_icon_pick_one)
            getMBinding()?.btnChatup?.text = "戳一戳"

            val layoutParams = getMBinding()?.ivChatup?.layoutParams as? ConstraintLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.rightMargin = DimenUtil.dp(70f)
                getMBinding()?.ivChatup?.layoutParams = layoutParams
            }

            mIsFemale = false
        }
        // 设置当前人员属性
        setCurrentPage()
        //查询视频是否允许播放
        if (adapter == null) {
            val memberVideoEntity = member.upload_video
            // The video is shown only when it has a URL and the upload video config allows it for
            // this member id; a missing config counts as not allowed. Order then is video, avatar,
            // album pictures, and otherwise avatar, album pictures.
            if (!TextUtils.isEmpty(memberVideoEntity?.url) && appConfig?.upload_video_set?.let { UploadVideoSet.isMemberToggleAllowed(it, member.member_id) } == true) {
                //预览
                val video = LocalMedia(memberVideoEntity?.url, 0, PictureConfig.TYPE_VIDEO, "video/mp4")
                // The preview image is set as the cut path of the video item.
                video.setCutPath(member.upload_video?.preview)
                getMViewModel()?.mediaList?.clear()
                getMViewModel()?.mediaList?.add(video)

                //头像
                member.avatar?.let {
                    val avatar = LocalMedia()
                    avatar.path = it
                    avatar.mimeType = PictureConfig.TYPE_IMAGE
                    avatar.pictureType = "image/jpeg"
                    getMViewModel()?.mediaList?.add(avatar)
                }

            } else {
                //头像
                val avatarPath = member.avatar
                avatarPath?.let {
                    val avatar = LocalMedia()
                    avatar.path = it
                    avatar.mimeType = PictureConfig.TYPE_IMAGE
                    avatar.pictureType = "image/jpeg"
                    getMViewModel()?.mediaList?.clear()
                    getMViewModel()?.mediaList?.add(avatar)
                }
            }

            //相册图片
            member.album?.pictures?.map {
                val locaImage = LocalMedia(it.path, 0, PictureConfig.TYPE_IMAGE, "image/jpeg")
                locaImage
            }?.toCollection(ArrayList())?.let { getMViewModel()?.mediaList?.addAll(it) }

            //头像、相册图片、视频播放地址
            adapter = SimpleFragmentAdapter(getMViewModel()?.mediaList ?: arrayListOf(), context, BigImageClickListener)
            getMBinding()?.viewPager?.setAdapter(adapter)
            getMBinding()?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        context?.let {
            //小圆点
            if (indicator == null) {
                // The dot count is read once, from the media list as it stands after the pager was
                // filled.
                indicator = RecyclerPagerIndicator(it, getMBinding()?.llDots)
                indicator?.setDotCount(getMViewModel()?.mediaList?.size ?: 0)
                indicator?.attachViewPager(getMBinding()?.viewPager)
            }
        }

        val love = member.love
        if (!TextUtils.isEmpty(love?.pledge)) {
            getMBinding()?.tvTitleSelfIntroduceTitle?.visibility = View.VISIBLE
            getMBinding()?.tvSelfIntroduce?.visibility = View.VISIBLE
            getMBinding()?.tvSelfIntroduce?.text = love?.pledge ?: ""
        } else {
            getMBinding()?.tvTitleSelfIntroduceTitle?.visibility = View.GONE
            getMBinding()?.tvSelfIntroduce?.visibility = View.GONE
        }

        // When there are no tags, the empty placeholder appears only if the pledge is empty too;
        // with tags, the profile content is always visible.
        if (!setTagsView(member)) {
            showEmptyData(TextUtils.isEmpty(member.love?.pledge))
        } else {
            showEmptyData(false)
        }

        // Viewing one's own profile hides follow, both bottom panels and the menu, overriding the
        // choices made above.
        if (getMViewModel()?.isSelf == true) {
            getMBinding()?.btnFollow?.visibility = View.GONE
            getMBinding()?.clBottomPanel?.visibility = View.GONE
            getMBinding()?.includeBottomPanel?.rootLayout?.visibility = View.GONE
            getMBinding()?.ivMenu?.visibility = View.GONE
        }

        getMBinding()?.btnSendMsg?.setOnClickListener(object :
                SensorPersonClickListener(pageName = getMViewModel()?.pageName, choiceElement = "chat", memberId = memberId) {
            override fun click(v: View?) {
                getMViewModel()?.sayHi()
            }
        })

        getMBinding()?.btnChatup?.setOnClickListener(
            object : SensorPersonClickListener(pageName = getMViewModel()?.pageName, choiceElement = getMViewModel()?.actionType, memberId = memberId) {
                    override fun click(v: View?) {
                        getMViewModel()?.onSayHelloClick()
                    }
                }
        )

        val audioSign = member.audio_sign
        if (!TextUtils.isEmpty(audioSign?.url)) {
            // Status values 1 and 3 start playback and 0 and 2 stop it; showVoiceSign's click
            // handler cycles through them. The work is posted to the voice background view so it
            // runs on the main thread after pending layout.
            if (!statusObserved) {
            statusObserved = true
            getMViewModel()?.statusLiveData?.observe(
                this@MemberDetailFragment,
                { playVoice ->
                    MemberDetailLog.log.debug(TAG, "playVoice = ${playVoice}, mIsPlaying = $mIsPlaying, end = $end")
                    getMBinding()?.vVoiceBg?.post {
                        when (playVoice) {
                            1, 3 -> {
                                if (TextUtils.isEmpty(getMViewModel()?.audioUrl)) return@post
                                // Preparing only when not playing avoids restarting a voice that
                                // is already running when status 3 follows 1 without a stop.
                                if (!mIsPlaying) {
                                    getMBinding()?.ivSignVoiceBtn?.setImageResource(R.drawable.member_sign_voice_stop)
                                    setMusicPlayer(getMViewModel()?.audioUrl)
                                    musicPlayer?.prepare()
                                }
                                return@post
                            }
                            0, 2 -> {
                                stopVoice()
                                return@post
                            }
                            else -> return@post
                        }
                    }
                })
            }

            audioSign?.duration?.let {
                // A duration of zero or less leaves the label text unchanged.
                if (member.audio_sign?.duration ?: 0 > 0) {
                    getMBinding()?.tvProgressValue?.text =  "" + member.audio_sign?.duration + "''"
                }
            }

            showVoiceSign(true, member.audio_sign?.duration)
            // Queues the one-time autoplay only for members that have a voice signature URL.
            firstPlayVoice()
        } else {
            showVoiceSign(false)
        }

        getMBinding()?.groupGuard?.visibility = View.VISIBLE
        val member_guardian = member.member_guardian
        // A guardian counts as present only when it has an id; then the guard frame shows its
        // avatar cropped to a circle, otherwise a waiting icon is shown.
        if (member_guardian?.id != null) {
            getMBinding()?.ivGuardIcon?.setImageResource(R.drawable.member_ic_guard_icon)
            ImageLoader.loadUrlInto(getMBinding()?.ivGuardFrame, member_guardian.avatar, circleCrop = true)
        } else {
            getMBinding()?.ivGuardIcon?.setImageResource(R.drawable.member_ic_guard_wait_icon)
        }

        getMBinding()?.ivGuardFrame?.setOnClickListener(GuardDetailClickListener(member))
    }

    /**
     * Updates the analytics data store only for female profiles; it runs after refreshView sets
     * mIsFemale and again on every resume.
     */
    private fun setCurrentPage() {
        if (mIsFemale) {
            Analytics.findService(SensorsTracker::class.java)?.updateDataStore(false) { }
        }
    }

    /**
     * Stops any current player, then creates and configures a new one only when none exists; since
     * cleanPlayer nulls the player on every stop, each playback normally gets a fresh player with
     * the URI given here.
     */
    private fun setMusicPlayer(audioSign: String?) {
        musicPlayer?.stop()
        if (musicPlayer == null) {
            musicPlayer = PlayerController(context)
            MemberDetailLog.log.debug(TAG, "audioSign = $audioSign")
            musicPlayer?.setUri(Uri.parse(audioSign))
            musicPlayer?.addEventListener(object : AnalyticsListener {
                // On error, playback flags reset and a toast is shown; status is not changed here.
                override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
                    MemberDetailLog.log.debug(TAG, "pnPlayerError: error = ${error.message}")
                    mIsPlaying = false
                    ToastUtils.show("播放失败")
                    end = true
                    Log2.info(TAG, "onPlayerError :: error -> ${error.toString()}")
                }

                override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(eventTime, playWhenReady, playbackState)
                    MemberDetailLog.log.debug(TAG, "onPlayerStateChanged :: playbackState = $playbackState, playWhenReady = $playWhenReady")
                    // Reaching the end writes status 0, which the observer turns into stopVoice
                    // and cleanPlayer.
                    if (playbackState == Player.STATE_ENDED) {
                        getMViewModel()?.statusLiveData?.value = 0
                    }
                    mIsPlaying = (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) && playWhenReady
                    MemberDetailLog.log.debug(TAG, "onPlayerStateChanged : mIsPlaying = $mIsPlaying")

                    // The end check makes only the first READY of a playback call onPrepared,
                    // because onPrepared sets end false; later READY events after buffering do not
                    // restart the countdown.
                    if (playbackState == Player.STATE_READY && end) {
                        onPrepared()
                    } else if (playbackState == Player.STATE_ENDED) {
                        end = true
                    }
                }

                override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
                    MemberDetailLog.log.debug(TAG, "onTimelineChanged :: reason = $reason")
                    // A timeline change with reason code 2 also calls onPrepared.
                    if (reason == 2) {
                        onPrepared()
                    }
                }
            })
        }
    }

    /**
     * Builds the tag chips and reports whether there is anything to show. It returns false with no
     * context or no tags, and true when the binding or its tags card is missing.
     */
    private fun setTagsView(member: Member?): Boolean {
        this@MemberDetailFragment.context ?: return false
        val cardTags = getMBinding()?.cardInfoTags ?: return true

        val tags: List<String> = mutableListOf<String>().apply {
            member?.location?.city?.let { add(it) }
            val height = member?.height ?: 0
            // Height is added only when positive, so 170 becomes the tag "170cm" and 0 adds
            // nothing.
            if (height > 0) add("$height" + "cm")

            val education = member?.education_name
            if (!education.isNullOrEmpty()) {
                add(education)
            }

            val hometown = member?.hometown
            if (hometown != null && !TextUtils.isEmpty(hometown.city)) {
                add("家乡 ${hometown.city}")
            }

            // Profession and identity share one tag separated by a space, so "Teacher" and
            // "Student" give "Teacher Student".
            val profession = StringBuilder().apply {
                if (!TextUtils.isEmpty(member?.profession)) {
                    append(member?.profession).append(" ")
                }
                if (!TextUtils.isEmpty(member?.identity)) {
                    append(member?.identity)
                }
            }

            if (!TextUtils.isEmpty(profession)) {
                add(profession.toString())
            }

            val salary = member?.salary_name
            // Salary and member tag names are filtered with isNullish, not only null or empty
            // checks.
            if (!salary.isNullish()) {
                add("月收入 $salary")
            }

            member?.tags?.forEach { tag ->
                tag.tag_name?.let { if (!it.isNullish()) add(it) }
            }
        }

        if (tags.isNullOrEmpty()) {
            cardTags.cardInfoTagsLayout.visibility = View.GONE
            return false
        }

        showEmptyData(false)
        with(cardTags) {
            // Old chips are removed first so each refresh rebuilds the list without duplicates.
            tagsLayout.removeAllViews()
            tags.forEach { tag ->
                if (!tag.isNullish()) {
                    val textContext = requireContext()
                    val tagView = StateTextView(textContext).apply {
                        setBackgroundResource(R.drawable.bg_circle_fef7e5)
                        setPadding(DimenUtil.dp(12f), DimenUtil.dp(8f), DimenUtil.dp(12f), DimenUtil.dp(8f))
                        setTextColor(this@MemberDetailFragment.resources.getColor(R.color.member_text_title))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        setNormalBackgroundColor(Color.parseColor("#F5F5F5"))
                        setPressedBackgroundColor(Color.parseColor("#F5F5F5"))
                        setRadius(50f)
                        text = tag
                    }
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        //边距设置
                        rightMargin = dpToPx(8)
                        bottomMargin = dpToPx(8)
                    }
                    tagView.layoutParams = layoutParams

                    tagsLayout.addView(tagView)
                }
            }
            cardInfoTagsLayout.visibility = View.VISIBLE
        }

        return true
    }

    /**
     * Shows the privacy placeholder in place of the profile and hides follow and clBottomPanel;
     * false only restores the profile and placeholder containers.
     */
    private fun showBlockData(show: Boolean) {
        if (show) {
            getMBinding()?.llTopContainer?.visibility = View.GONE
            getMBinding()?.llEmptyContainer?.visibility = View.VISIBLE
            getMBinding()?.ivEmptyData?.setImageResource(R.drawable.ic_member_has_block)
            getMBinding()?.tvEmptyData?.text = "对方设置了隐私状态"
            getMBinding()?.btnFollow?.visibility = View.GONE
            getMBinding()?.clBottomPanel?.visibility = View.GONE
        }else{
            getMBinding()?.llTopContainer?.visibility = View.VISIBLE
            getMBinding()?.llEmptyContainer?.visibility = View.GONE
        }
    }

    /**
     * Shares the placeholder views with showBlockData, so a later call here can replace the
     * privacy image and text.
     */
    private fun showEmptyData(show: Boolean) {
        if (show) {
            getMBinding()?.llTopContainer?.visibility = View.GONE
            getMBinding()?.llEmptyContainer?.visibility = View.VISIBLE
            getMBinding()?.ivEmptyData?.setImageResource(R.drawable.ic_member_no_data)
            getMBinding()?.tvEmptyData?.text = "什么都没有"
        }else {
            getMBinding()?.llTopContainer?.visibility = View.VISIBLE
            getMBinding()?.llEmptyContainer?.visibility = View.GONE
        }
    }

    /**
     * Slides in the say-hello float with the member's avatar and name, and hides it again after
     * six seconds. Tapping it posts the bean on the default EventBus.
     */
    private fun showFloatTip(member: Member?, bean: SayHelloBean?) {
        val transition: Transition = Slide()
        getMBinding()?.layoutFlowSayHello?.rootLayout?.let {
            transition.addTarget(it)
        }
        (getMBinding()?.root as? ViewGroup)?.let {
            TransitionManager.beginDelayedTransition(it, transition)
        }
        getMBinding()?.layoutFlowSayHello?.rootLayout?.visibility = View.VISIBLE

        ImageLoader.loadUrlInto(getMBinding()?.layoutFlowSayHello?.headFloatImage, member?.avatar)
        getMBinding()?.layoutFlowSayHello?.nameText?.text = " " + member?.nickname
        getMBinding()?.layoutFlowSayHello?.rootLayout?.setOnClickListener(View.OnClickListener {
            bean?.let { EventBus.getDefault().post(it) }
        })
        ThreadUtils.runOnMainThread(6000L) {
            hideFloatTip()
        }

    }

    /**
     * Wraps the say-hello gift in a GiftSend, prepares its effect and hands it to the gift
     * controller; with no controller nothing is shown.
     */
    private fun showGiftEffect(sayHello: SayHelloBean) {
        MemberDetailLog.log.info(TAG, "showGiftEffect:: gift_id=${sayHello.gift?.id}")
        val giftSend = GiftSend().apply {
            gift = sayHello.gift
        }
        GiftEffectHelper.prepareEffect(giftSend)
        giftController?.showGift(giftSend)
    }

    /**
     * Without mContext no dialog is created. The say-hello row sends a hello and closes the
     * dialog; the close icon only closes it.
     */
    private fun showPickOneTipDialog() {
        val dialog = mContext?.let { PickOneTipDialog(it) }
        dialog?.show()
        dialog?.findViewById<RelativeLayout?>(R.id.layoutSayHello)?.setOnClickListener {
            getMViewModel()?.onSayHelloClick()
            dialog.dismiss()
        }
        dialog?.findViewById<ImageView?>(R.id.ivClose)?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * True swaps the static voice icon for the looping animation. False shows the static icon
     * again and posts the stop and hide of the animation so they run after the current frame; a
     * failure is logged.
     */
    private fun showPlaySvga(flag: Boolean) {
        MemberDetailLog.log.debug(TAG, "showPlaySvga:: flag = $flag")
        if (flag) {
            getMBinding()?.ivPlaySignVoice?.visibility = View.GONE
            getMBinding()?.svgaPlaySignVoice?.visibility = View.VISIBLE
            getMBinding()?.svgaPlaySignVoice?.setmLoops(-1)
            getMBinding()?.svgaPlaySignVoice?.showEffect("member_sign_voice.svga")
        } else {
            try {
                getMBinding()?.ivPlaySignVoice?.visibility = View.VISIBLE
                getMBinding()?.svgaPlaySignVoice?.post {
                    getMBinding()?.svgaPlaySignVoice?.stopEffect()
                    getMBinding()?.svgaPlaySignVoice?.visibility = View.GONE
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                MemberDetailLog.log.error(TAG, "showPlaySvga:: stopEffect fail. ")
            }
        }
    }

    /**
     * Uses the member currently held by the view model; with no member, or no video card item from
     * it, nothing opens.
     */
    private fun showVideoCallBottomDialog() {
        MemberDetailLog.log.debug(TAG, "showVideoCallBottomDialog::")
        val memberDetail = getMViewModel()?.memberLiveData?.value
        if (memberDetail != null) {
            val videoCardItem = toVideoCardItem(memberDetail)
            if (videoCardItem != null) {
                Router.navigateWithParams("/videos/call", "member" to videoCardItem)
            }
        }
    }

    /**
     * Shows or hides the voice signature views. When shown, a given duration becomes
     * mTotalDuration and the label, and tapping the background moves status null or 0 to 1, 1 or 3
     * to 2, 2 to 3, anything else to 0. For example, tap one plays (1), tap two stops (2), tap
     * three plays again (3).
     */
    private fun showVoiceSign(show: Boolean, duration: Int? = null) {
        visibleVoiceSign(show)
        if (show) {
            duration?.let {
                mTotalDuration = it
                getMBinding()?.tvProgressValue?.text = "" + it + "''"
            }
            getMBinding()?.vVoiceBg?.setOnClickListener {
                val nextStatus = when {
                    getMViewModel()?.statusLiveData?.value == null -> 1
                    getMViewModel()?.statusLiveData?.value == 0 -> 1
                    getMViewModel()?.statusLiveData?.value == 1 -> 2
                    getMViewModel()?.statusLiveData?.value == 3 -> 2
                    getMViewModel()?.statusLiveData?.value == 2 -> 3
                    else -> 0
                }
                MemberDetailLog.log.debug(TAG, "nextStatus = $nextStatus")
                getMViewModel()?.statusLiveData?.value = nextStatus
            }
        } else {
            // Hiding removes the click listener so a hidden view cannot change the status.
            getMBinding()?.vVoiceBg?.setOnClickListener(null)
        }
    }

    /**
     * Counts down the voice length once per second; a running timer is kept, so calls before
     * cleanPlayer do nothing.
     */
    private fun startCountDownTimer(duration: Int) {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(duration * 1000L, 1000L) {
                override fun onFinish() {
                    getMBinding()?.tvProgressValue?.post {
                        getMBinding()?.tvProgressValue?.visibility = View.VISIBLE
                        getMBinding()?.tvProgressValue?.text = "$duration''"
                        // When the countdown finishes, the label returns to the full length and
                        // status 0 stops playback.
                        getMViewModel()?.statusLiveData?.value = 0
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    getMBinding()?.tvProgressValue?.post {
                        getMBinding()?.tvProgressValue?.visibility = View.VISIBLE
                        getMBinding()?.tvProgressValue?.text = "" + millisUntilFinished / 1000 + "''"
                        // For mTotalDuration 5 and 3000 ms left: (1 - 3000 / 5000) × 100 = 40.
                        mProgress = ((1 - millisUntilFinished * 1.0f / (mTotalDuration * 1000)) * 100).toInt()
                        MemberDetailLog.log.debug(TAG, "mProgress = $mProgress")
                    }
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * No-op when there is no audio URL. Otherwise restores the idle icon and the full length
     * label, then releases the player and timer.
     */
    private fun stopVoice() {
        if (TextUtils.isEmpty(getMViewModel()?.audioUrl)) {
            return
        }
        showPlaySvga(false)
        getMBinding()?.ivSignVoiceBtn?.setImageResource(R.drawable.member_sign_voice_btn)
        getMBinding()?.tvProgressValue?.visibility = View.VISIBLE
        getMBinding()?.tvProgressValue?.text = mTotalDuration.toString() + "''"

        cleanPlayer()
    }

    /**
     * Toggles all six voice signature views together.
     */
    private fun visibleVoiceSign(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        getMBinding()?.vVoiceBg?.visibility = visibility
        getMBinding()?.tvSignVoiceTitle?.visibility = visibility
        getMBinding()?.ivSignVoiceBtn?.visibility = visibility
        getMBinding()?.tvProgressValue?.visibility = visibility
        getMBinding()?.ivPlaySignVoice?.visibility = visibility
        getMBinding()?.svgaPlaySignVoice?.visibility = visibility
    }

    /**
     * Page name used by the base fragment, taken from the view model.
     */
    override val name: String? get() {
        return getMViewModel()?.pageName
    }

    override fun getIntentData() {

    }

    /**
     * Loads the module config used for the video toggle, wires the back button and gift panel, and
     * hides the voice section until a member with audio arrives.
     */
    override fun initViews() {
        appConfig = ConfigManager.getModuleConfig().get()

        getMBinding()?.ivBack?.setOnClickListener {
            NavigatorBackUtil.safePopBack(this@MemberDetailFragment)
        }

        initGift()
        // System back first closes an open gift panel and only pops the page when no panel is
        // showing.
        setOnBackListener {
            if (giftController?.panel?.giftService?.isShowing() == true) {
                giftController?.panel?.giftService?.hide()
                return@setOnBackListener
            }
            NavigatorBackUtil.safePopBack(this@MemberDetailFragment)
        }

        visibleVoiceSign(false)
    }

    /**
     * Registers all view model observers. One-shot values (matched member, conversation id,
     * pick-first flag, say-hello bean) are reset after use, because LiveData hands an observer its
     * latest value again when it becomes active.
     */
    override fun normalInitData() {
        getMViewModel()?.loadingLiveData?.observe(
            this,
            {
                if (it == true) {
                    getMBinding()?.loadingView?.visibility = View.VISIBLE
                    getMBinding()?.loadingView?.show("")
                } else {
                    getMBinding()?.loadingView?.hide()
                    getMBinding()?.loadingView?.visibility = View.GONE
                }
            }
        )

        getMViewModel()?.matchedMemberLiveData?.observe(
            this,
            { member ->
                if (member != null) {
                    jumpToLiveWaiting(member)
                    // Cleared after the jump so the same match is not handled twice.
                    getMViewModel()?.matchedMemberLiveData?.value = null
                }
            })

        getMViewModel()?.memberLiveData?.observe(
            this
        ) { member ->
            MemberDetailLog.log.info(TAG, "initData :: member = $member")
            refreshView(member)
        }

        getMViewModel()?.relationLiveData?.observe(
            this
        ) { memberRelationBean ->
            MemberDetailLog.log.info(TAG, "normalInitData:: memberRelationBean = $memberRelationBean")
            refreshRelation(memberRelationBean)
        }

        getMViewModel()?.conversationIdLiveData?.observe(
            viewLifecycleOwner
        ) { conversationId ->
            if (conversationId != null) {
                MemberDetailLog.log.debug(TAG, "normalInitData: conversationId = $conversationId")
                // Opens the conversation page with sync on, then clears the id.
                Router.createRoute("/msg/conversation_detail").apply {
                    addParameter("conversation_id", conversationId)
                    addParameter("conversation_sync", true)
                }.build()

                getMViewModel()?.conversationIdLiveData?.value = null
            }
        }


        //需要展示pick one view 的 dialog
        getMViewModel()?.pickFirstLiveData?.observe(
            viewLifecycleOwner
        ) { pickOne ->
            if (pickOne == true) {
                getMViewModel()?.pickFirstLiveData?.value = false
                showPickOneTipDialog()
            }
        }

        //改变各种view 状态
        getMViewModel()?.sayHelloLiveData?.observe(
            viewLifecycleOwner
        ) { bean ->
            if (bean != null) {
                // The gift effect plays only for female profiles; the float tip appears for any
                // profile.
                val member = getMViewModel()?.memberLiveData?.value
                if (member?.isFemale() == true) {
                    showGiftEffect(bean)
                }

                getMViewModel()?.sayHelloLiveData?.value = null
                notifyPickFloatUI(true, getMViewModel()?.memberLiveData?.value, bean)
                // Width 0 lets the send message button stretch across its constraints once the
                // chat-up button and icon are hidden.
                val layoutParams = getMBinding()?.btnSendMsg?.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    layoutParams.width = 0
                    getMBinding()?.btnSendMsg?.layoutParams = layoutParams
                }

                getMBinding()?.btnSendMsg?.setBackgroundResource(R.drawable.member_btn_bg2)
                getMBinding()?.btnSendMsg?.setTextColor(Color.WHITE)

                getMBinding()?.btnChatup?.visibility = View.GONE
                getMBinding()?.ivChatup?.visibility = View.GONE
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before memberId is copied into the view model, so the copy sees whatever
        // value memberId holds after injection.
        Router.inject2(this)

        mViewModel = ViewModelProvider(this).get(MemberDetailViewModel::class.java)
        getMViewModel()?.memberId = memberId
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pager adapter and the voice player when the fragment is destroyed.
        adapter?.release()
        cleanPlayer()
    }

    /**
     * Handles a guard event only when memberId is set: builds the payment scene route, then opens
     * the member detail in the gift controller.
     */
    @Subscribe
    fun onGuard(guard: MemberGuard) {
        memberId?.let {
            Router.createRoute("/pay/sensors_scene/update").apply {
                addParameter("scene", "chat")
                addParameter("event", "guard_chart")
            }.build()

            giftController?.openMemberDetail(it)
        }
    }

    override fun onResume() {
        super.onResume()
        setCurrentPage()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while the page is stopped are not
        // delivered here.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        MemberDetailLog.log.debug(BaseViewModel.TAG, "onStopp:: pause MusicPlayer ：： playVoice.value  = ${getMViewModel()?.statusLiveData?.value}")
        // Leaving the page stops the voice and writes status 0 so nothing resumes from a stale 1
        // or 3.
        stopVoice()
        getMViewModel()?.statusLiveData?.value = 0
        EventBusUtils.unregister(this)
    }

    /**
     * Needs a card with a non-empty id; the match is requested only when both microphone and
     * camera are granted, and a resulting matched member is handled by jumpToLiveWaiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCallBtnEvent(event: VideoCardEvent) {
        if (event.card != null && !TextUtils.isEmpty(event.card?.id)) {
            PermissionHelper.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) { allGranted, _ ->
                if (allGranted) {
                    getMViewModel()?.requestMatch()
                }
            }
        }
    }

    /**
     * Inflated without attaching to the container, which the fragment framework attaches itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MemberFragmentDetail2Binding {
        return MemberFragmentDetail2Binding.inflate(inflater, container, false)
    }
}
