/*
 * Runs the video match page: it turns match-state events from EventBus into changes to the start
 * button, tips, "go to" button and SVGA animation, and hands user actions (rules, music, start,
 * back) to a MatchPresenter that calls back through MatchHost. onCreate registers for events and
 * onCreateView inflates and wires the views once. Pause, stop and resume drive the presenter's
 * playback state, and onDestroy unregisters and releases it. The handlers share binding,
 * hasShowSvga (guards the animation), startMatchText (the saved button label) and delayClose (a
 * page close deferred to onResume).
 */
package com.obdavex.live.api.ui.match

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.member.MemberManager
import app.router.Router
import app.util.android.ScreenUtil
import app.common.event.EventBusUtils
import common.ui.SceneManager
import live.common.state.LiveCommonState
import live.common.util.LiveAppUtils
import live.config.LiveConfig
import app.live.match.MatchHost
import app.live.match.MatchPlayer
import app.live.match.MatchPresenter
import app.player.state.PlaybackState
import app.member.analytics.MemberTracker
import app.member.tag.MemberBase
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.api.databinding.LiveMatchFragmentBinding
import com.obdavex.feature.live.common.data.event.MatchStateEvent
import com.obdavex.member.common.view.NavigatorBackUtil
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchLiveFragment : BaseFragment(true), MatchHost {

    private val TAG = MatchLiveFragment::class.java.simpleName

    /**
     * Inflated only once, in onCreateView, and kept for the fragment's life, so views are reused
     * and initView is not run again. Every access is null-safe because events can arrive between
     * onCreate and inflation.
     */
    private var binding: LiveMatchFragmentBinding? = null

    /**
     * Set only after the animation is started with an avatar; SEARCHING and STARTED clear it so
     * that each of those states starts the effect again.
     */
    private var hasShowSvga = false

    /**
     * Slot keys paired in order with images in showSvga: the first key gets the member's avatar
     * and the rest get the following images.
     */
    private val svgaKeys =
        arrayListOf("img_23", "img_15", "img_16", "img_17", "img_18")

    /**
     * The presenter gets this fragment as its MatchHost, so it calls back into getComefrom,
     * finish, getFragment and showPlayState.
     */
    private val presenter: MatchPlayer = MatchPresenter(this)

    /** 匹配入口 **/
    var comefrom: Int? = null

    /**
     * Set when the pop on MATCH_STATE_STOP returns -2 or -3; onResume reads it and tries the pop
     * again.
     */
    private var delayClose = false

    /** Label of the start button before a countdown replaces it. */
    private var startMatchText: CharSequence? = null

    private fun initView() {
        LiveConfig.logger.d(TAG, "initView::")
        binding?.titleBar?.run {
            rightTxt.run {
                visibility = View.VISIBLE
                text = "速配规则"
                setTextColor(Color.parseColor("#A7A7A7"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.toFloat())
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        // onPause makes the same dialog call with false, false.
                        presenter.showMatchDialog(true, true)
                    }
                })
            }

            setMiddleTitle("视频匹配")
            setBarBackgroundColor(R.color.transparent)
            setBottomDivideWithVisibility(View.GONE)
            NavigatorBackUtil.setBackIcon(leftImg, this@MatchLiveFragment)

            // The back icon stops the service and then pops; setOnBackListener does the same two
            // steps in the opposite order.
            leftImg.setOnClickListener {
                presenter.stopService()
                NavigatorBackUtil.safePopBack(this@MatchLiveFragment)
            }
        }

        binding?.musicButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Only the presenter's state decides the toggle; the icon changes only when the
                // presenter calls showPlayState.
                if (presenter.isPlaying()) {
                    presenter.changeState(PlaybackState.Pause)
                } else {
                    presenter.changeState(PlaybackState.Resume)
                }
            }
        })

        context?.let {
            val mainTextColor = ContextCompat.getColor(it, R.color.textDark)

            binding?.titleBar?.middleTxt?.setTextColor(mainTextColor)
            binding?.titleBar?.middleTxt?.setTypeface(null, Typeface.BOLD)

            val statusBarHeight = ScreenUtil.statusBarHeight

            // 标题栏顶部增加状态栏高度
            (binding?.titleBar?.layoutParams)?.let { layoutParams ->
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // Applied only when the title bar's parent is a ConstraintLayout; the params
                    // are assigned back so the new margin triggers a layout pass.
                    layoutParams.topMargin = statusBarHeight

                    binding?.titleBar?.layoutParams = layoutParams
                }
            }
        }

        binding?.startMatchButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                presenter.startService()
            }
        })

        // Playback starts as soon as the views are built, before onStart; onPause and onStop later
        // switch it to Pause and Stop.
        presenter.changeState(PlaybackState.Start)

        binding?.goToMatchButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Unlike back, this pops without calling stopService, and it logs the
                // "wait_in_window" event.
                NavigatorBackUtil.safePopBack(this@MatchLiveFragment)
                MemberTracker.trackSimpleEvent(name, "wait_in_window")
            }
        })

        setOnBackListener {
            NavigatorBackUtil.safePopBack(this)
            presenter.stopService()
        }
    }

    override val name: String?
        get() = "video_match_page"

    /**
     * When no comefrom was injected, the page reports entry 2.
     */
    override fun getComefrom(): Int = comefrom ?: 2

    override fun finish() {
        NavigatorBackUtil.safePopBack(this)
    }

    override fun getFragment(): Fragment = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
        MemberTracker.trackPageView(name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = LiveMatchFragmentBinding.inflate(inflater)
            // Injection runs before saveRoomExtInfo, so the comefrom passed in through routing is
            // the one saved.
            Router.inject(this)
            LiveAppUtils.saveRoomExtInfo(0, comefrom, 0)
            initView()
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
        presenter.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchState(state: MatchStateEvent) {
        LiveConfig.logger.i(TAG, "onMatchState:: state= ${state.state}")
        // A local copy keeps all branches of one event working on the same binding reference.
        val binding = binding
        when (state.state) {

            // Shows the start button again, enabled and with its saved label if a retry countdown
            // had replaced it.
            MatchStateEvent.MatchState.MATCH_STATUS_PENDING -> {
                binding?.startMatchButton?.visibility = View.VISIBLE
                binding?.startMatchButton?.isEnabled = true
                startMatchText?.let { binding?.startMatchButton?.text = it }
                binding?.matchTips?.visibility = View.GONE
                binding?.goToMatchButton?.visibility = View.GONE
            }

            MatchStateEvent.MatchState.MATCH_STATUS_SEARCHING -> {
                binding?.startMatchButton?.visibility = View.GONE
                binding?.matchTips?.visibility = View.VISIBLE
                binding?.goToMatchButton?.visibility = View.VISIBLE

                hasShowSvga = false
                showSvga()
            }

            MatchStateEvent.MatchState.MATCH_STATE_STARTED -> {
                binding?.startMatchButton?.visibility = View.GONE
                binding?.matchTips?.visibility = View.VISIBLE
                binding?.goToMatchButton?.visibility = View.VISIBLE

                hasShowSvga = false
                showSvga()
            }

            MatchStateEvent.MatchState.MATCH_STATE_STOP -> {
                // The pop runs directly from the event; a result of -2 or -3 defers closing to
                // onResume.
                val popResult = NavigatorBackUtil.safePopBack(this)
                if (popResult == -2 || popResult == -3) {
                    // 暂时无法返回，在 onResume 中再关闭
                    delayClose = true
                    LiveConfig.logger.d(TAG, "onMatchState :: MATCH_STATE_STOP :: but not right, delayClose :: ")
                }
            }

            MatchStateEvent.MatchState.MATCH_STATUS_RETRY -> {
                binding?.matchTips?.visibility = View.GONE
                binding?.startMatchButton?.visibility = View.VISIBLE
                binding?.startMatchButton?.isEnabled = false
                // For example, state.second = 5 shows "继续匹配5s". The button stays disabled until a
                // PENDING event enables it again.
                if (startMatchText == null) startMatchText = binding?.startMatchButton?.text
                binding?.startMatchButton?.text = "继续匹配${state.second}s"

                binding?.startMatchButton?.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoCoinCloseEvent(event: MemberBase) {
        presenter?.stopService()
        NavigatorBackUtil.safePopBack(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.changeState(PlaybackState.Pause)
        presenter.showMatchDialog(false, false)
    }

    override fun onResume() {
        super.onResume()
        // startMatch is called on every resume, including when returning to this page.
        presenter.startMatch()
        if (delayClose) {
            // Posting runs the pop after onResume has finished, not inside the lifecycle callback.
            binding?.root?.post {
                NavigatorBackUtil.safePopBack(this@MatchLiveFragment)
            }
        }

        LiveConfig.logger.d(TAG, "onResume :: delayClose = $delayClose,  call safePopBack :: ")
    }

    override fun onStart() {
        super.onStart()
        // onStop removes the "live" scene flag set here.
        SceneManager.setSceneStatus("live", true)
    }

    override fun onStop() {
        super.onStop()
        // Playback is stopped when the page is no longer visible; initView sets Start only once,
        // so the presenter is responsible for restarting it.
        presenter.changeState(PlaybackState.Stop)
        SceneManager.removeScene("live")
    }

    override fun showPlayState(playing: Boolean) {
        if (playing) {
            binding?.musicButton?.setImageResource(R.drawable.live_dialog_ic_audio)
        } else {
            binding?.musicButton?.setImageResource(R.drawable.live_dialog_ic_audio_closed)
        }
    }

    fun showSvga() {
        LiveConfig.logger.d(TAG, "showSvga:: hasShowSvga = $hasShowSvga")
        binding?.svgaImage?.visibility = View.VISIBLE
        // With the flag already set, the view is only made visible and the running effect is not
        // loaded again.
        if (!hasShowSvga) {
            binding?.svgaImage?.setmLoops(0)

            // With no avatar, the flag stays false, so a later call tries again.
            if (!TextUtils.isEmpty(MemberManager.getMemberStore().currentMember.avatar)) {
                // The avatar is followed by at most four message images, giving at most five
                // images for five keys.
                val images = arrayListOf<String>(MemberManager.getMemberStore().currentMember.avatar!!).apply {
                    addAll(LiveCommonState.messages.take(4))
                }

                // Keys are cut to the image count. For example, avatar plus one message gives two
                // images and keys img_23 and img_15.
                val keys = svgaKeys.take(images.size)

                binding?.svgaImage?.showEffectTo("live_match.svga", keys.toTypedArray(), images.toTypedArray(), true,
                    object : UiKitSVGAImageView.EffectCallback {
                        override fun onError() {
                            LiveConfig.logger.d(TAG, "showSvga::onError")
                        }

                        override fun onComplete(view: UiKitSVGAImageView) {
                            LiveConfig.logger.d(TAG, "showSvga::onSuccess")
                        }
                    })

                // Set right after the load is requested, before onComplete or onError fires, so a
                // failed load is not retried until SEARCHING or STARTED clears the flag.
                hasShowSvga = true
            }
        }
    }
}
