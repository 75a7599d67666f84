/*
 * A match button that shows a state caption and an SVGA avatar animation. The animation is filled
 * with up to three images taken from LiveCommonState.messages. setState changes the texts and
 * replays the animation only when the chosen SVGA asset changes. Attaching posts an immediate
 * image scan and a play after 500 ms. The scan polls every 500 ms until messages has entries, then
 * plays. Detaching stops the effect and drops every pending callback, so attach and detach must
 * pair up for the polling to start and stop.
 */
package com.obdavex.live.api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.api.databinding.LiveMatchBtnBinding
import com.obdavex.feature.live.common.data.event.MatchStateEvent
import com.daltavia.core.uikit.view.UiKitSVGAImageView

import live.common.state.LiveCommonState
import live.config.LiveConfig

class LiveMatchFloatView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val TAG = LiveMatchFloatView::class.java.simpleName
    /**
     * Starts at STOP, so init shows the pending texts.
     */
    private var currentState = MatchStateEvent.MatchState.MATCH_STATE_STOP
    /**
     * Bound to the main looper so the posted runnables can touch the views.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var imgList: List<String> = emptyList()

    companion object {
        private const val searchingSvga: String = "live_match_btn_avatar.svga"
        private const val pendingSvga: String = "live_match_btn_avatar_pending.svga"
        private val searchingKeys = listOf("1", "2", "3")
        private val pendingKeys = listOf("1", "2", "3")
    }

    /**
     * Starts as pendingSvga, so the setState(STOP) in init does not start playback before the view
     * is attached.
     */
    private var currentSvga = pendingSvga
    private var currentKeys: List<String> = pendingKeys

    /**
     * Inflating with this as root attaches the layout to this view; it runs before init because
     * property initializers run in declaration order.
     */
    private var binding: LiveMatchBtnBinding? =
        LiveMatchBtnBinding.bind(inflate(context, R.layout.live_match_btn, this))

    init {
        setState(currentState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When images are already present, scanImg plays at once and this delayed call plays again
        // 500 ms later.
        mHandler.postDelayed({
            playSvga()
        }, 500)
        mHandler.post(scanImg)
    }

    override fun onDetachedFromWindow() {
        LiveConfig.logger.i(TAG, "onDetachedFromWindow:: ")
        super.onDetachedFromWindow()
        binding?.avatarView?.stopEffect()
        // A null token removes every callback and message, including the scanImg loop and the
        // delayed play.
        mHandler.removeCallbacksAndMessages(null)
    }


    private fun playSvga() {
        // take(3) yields fewer entries when messages holds fewer than three.
        imgList = LiveCommonState.messages.take(3)
        // Only MATCH_STATUS_SEARCHING picks the searching asset; every other state uses the
        // pending one.
        currentSvga = if (currentState == MatchStateEvent.MatchState.MATCH_STATUS_SEARCHING) searchingSvga else pendingSvga
        currentKeys = if (currentState == MatchStateEvent.MatchState.MATCH_STATUS_SEARCHING) searchingKeys else pendingKeys
        LiveConfig.logger.i(
            TAG, "playSvga:: svga=$currentSvga, " +
                    "keys=${currentKeys.joinToString(",") { it }}, " +
                    "imgList=${imgList.joinToString(",") { it }}"
        )
        binding?.avatarView?.setmLoops(0)
        binding?.avatarView?.showEffectTo(
            currentSvga,
            currentKeys.toTypedArray(),
            imgList.toTypedArray(),
            true,
            object : UiKitSVGAImageView.EffectCallback {
                override fun onComplete(view: UiKitSVGAImageView) {
                    LiveConfig.logger.d(TAG, "showSvga:: success")
                }

                override fun onError() {
                    LiveConfig.logger.d(TAG, "showSvga:: fail")
                }
            }
        )
    }


    private val scanImg = object : Runnable {
        override fun run() {
            // Re-reads messages on each run, so images that arrive later are picked up.
            imgList = LiveCommonState.messages.take(3)

            if (imgList.isEmpty()) {
                LiveConfig.logger.i(TAG, "scanImg:: imgList is Empty")
                // Reposts itself, so polling goes on until an image appears or the view detaches.
                mHandler.postDelayed(this, 500)
            } else {
                playSvga()
            }
        }
    }

    fun setState(state: MatchStateEvent.MatchState) {
        LiveConfig.logger.i(TAG, "setState:: state=$state")
        currentState = state
        // STOP and PENDING share the waiting texts; any other state gets the searching texts with
        // the subtitle hidden.
        when (state) {
            MatchStateEvent.MatchState.MATCH_STATE_STOP,
            MatchStateEvent.MatchState.MATCH_STATUS_PENDING -> {
                binding?.stateText?.text = "等你匹配"
                binding?.subTitleTv?.text = context?.getString(R.string.live_api_fifth_person_waiting) ?: ""
                binding?.subTitleTv?.visibility = VISIBLE
                // Comparing assets keeps repeated calls within the same group from restarting the
                // animation.
                if (currentSvga != pendingSvga) {
                    playSvga()
                }
            }

            else -> {
                binding?.stateText?.text = "匹配中..."
                binding?.subTitleTv?.visibility = GONE
                if (currentSvga != searchingSvga) {
                    playSvga()
                }
            }
        }
    }


}
