/*
 * Renders a chat audio message as a row of speaker icons with a duration label, and plays its clip
 * through a PlayerController when the row is tapped. A tap goes to playAudio, which stops the
 * player, points it at the stored URL and registers this view for the controller's stop call and
 * player events. It then either prepares playback or stops, depending on mIsPlaying. Player
 * callbacks drive the rest: STATE_READY runs onPrepared, which writes the duration and starts a
 * chain of fades across two icons. STATE_ENDED, an error or the controller's stop call set end,
 * which halts the chain and restores the icons. setMediaPlayer and setUrl need to be called before
 * a tap, since every player call is skipped while the controller is null.
 */
package com.quabevex.view

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import app.msg.MsgManager
import app.msg.player.PlayerController
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.quabevex.conversation.viewholder.MsgItemViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import common.ui.ToastUtils
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewItemAudioViewBinding
import storage.kv.KvStore

class AudioView : LinearLayout, AnalyticsListener, PlayerController.StopListener {
    /**
     * Icons the fade chain steps through, slot 0 then slot 1; assigned only in onPrepared, so it
     * stays null until the first STATE_READY.
     */
    private var imageViews: Array<ImageView?>? = null
    /**
     * Toggled by playAudio and overwritten by onPlayerStateChanged, onPlayerError and the end of
     * the fade chain; playAudio reads it to choose between prepare and stop.
     */
    private var mIsPlaying = false
    private var mMusicPlayer: PlayerController? = null
    /**
     * Whole seconds, rounded up from the player's millisecond duration.
     */
    private var mTotalDuration = 0
    private var mUrl: String? = null
    private var mView: MsgViewItemAudioViewBinding? = null
    /**
     * When true, onPrepared writes the duration label and the end of the fade chain clears both
     * labels; when false neither step touches them.
     */
    var isOld = true
    private val TAG = AudioView::class.java.simpleName
    /**
     * Stop flag for the fade chain, checked after each fade. onPrepared resets it to false; stop,
     * STATE_ENDED and onPlayerError set it to true. It starts true, so no chain runs before the
     * first prepare.
     */
    private var end = true

    /**
     * Every constructor funnels into init, so the layout is inflated and the click handler
     * installed however the view is created.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // Inflates the layout into this view and binds it; every other method reaches the icons
        // and labels through this binding.
        mView =
            MsgViewItemAudioViewBinding.bind(inflate(context, R.layout.msg_view_item_audio_view, this))
        // The whole row is the click target; each click toggles playback.
        setOnClickListener(object : OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                playAudio()
                // Reports the click to the analytics SDK after playback has been toggled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        MsgManager.logger.info(TAG, "init :: ")
    }

    /**
     * This runs on every STATE_READY. Each call starts a new fade
     * chain from slot 0.
     */
    private fun onPrepared() {
        MsgManager.logger.info(TAG, "onPrepared :: ")
        if (isOld) {
            // Example: 2300 ms gives 2.3, which rounds up to 3 and shows as 3 followed by a quote
            // mark. A null player gives 0, which setAudioDuration turns into an empty label.
            mTotalDuration =
                Math.ceil(if (mMusicPlayer != null) mMusicPlayer!!.getDuration() / 1000.0 else 0.0)
                    .toInt()
            setAudioDuration(mTotalDuration)
        }
        // Both chain icons are hidden so each one only reappears when its own fade begins, because
        // onAnimationStart makes it visible.
        if (mView != null && mView!!.audioItemSecondIcon != null) {
            mView!!.audioItemSecondIcon.setVisibility(INVISIBLE)
        }
        if (mView != null && mView!!.audioItemIcon != null) {
            mView!!.audioItemIcon.visibility = INVISIBLE
        }
        // Slot 0 is the second icon and slot 1 the main icon. The first icon is not part of the
        // chain and keeps its current visibility.
        imageViews = arrayOf<ImageView?>(mView!!.audioItemSecondIcon, mView!!.audioItemIcon)
        // Clearing end before starting is what lets onAnimationEnd keep scheduling the next fade.
        end = false
        startAnimation(0)
    }

    private fun playAudio() {
        // The stored audio_playing flag is only logged here and does not affect the branch below.
        MsgManager.logger.info(
            TAG,
            "playAudio :: has playing = " + KvStore.getPrimaryStore().getBoolean("audio_playing", false)
        )
        // Whatever the controller was doing is stopped before it is pointed at this view's URL, on
        // every tap.
        if (mMusicPlayer != null) {
            mMusicPlayer!!.stop()
        }
        if (mMusicPlayer != null) {
            // Becoming the controller's listener routes its stop call to this view, which ends the
            // fade chain.
            mMusicPlayer!!.listener = this
            mMusicPlayer!!.setUri(Uri.parse(mUrl))
        }
        if (mMusicPlayer != null) {
            // Registering as event listener routes onPlayerStateChanged and onPlayerError to this
            // view.
            mMusicPlayer!!.addEventListener(this)
        }
        MsgManager.logger.info(
            TAG,
            "playAudio :: mIsPlaying -> $mIsPlaying"
        )
        // mIsPlaying is set before any player state arrives. The READY or ENDED callbacks later
        // overwrite it.
        if (!mIsPlaying) {
            if (mMusicPlayer != null) {
                mMusicPlayer!!.prepare()
            }
            mIsPlaying = true
        } else {
            if (mMusicPlayer != null) {
                mMusicPlayer!!.stop()
            }
            mIsPlaying = false
        }
    }

    // Fades the icon at the given slot, then moves on to the next slot until playback ends.
    private fun startAnimation(i: Int) {
        var i = i
        // Any slot past 1 wraps to 0, so the chain alternates 0, 1, 0, 1. For example, after slot
        // 1 ends, startAnimation(2) runs slot 0.
        if (i > 1) {
            i = 0
        }
        // A fresh Animation is loaded on each call because each one carries its own listener, tied
        // to its slot.
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.msg_audio_alpha_anim)
        if (imageViews != null && imageViews!![i] != null) {
            imageViews!![i]!!.startAnimation(animation)
        }
        // Copies the wrapped index into a val so the listener captures the slot actually animated.
        val slot = i
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (imageViews != null && imageViews!![slot] != null) {
                    imageViews!![slot]!!.visibility = VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (imageViews != null && imageViews!![slot] != null) {
                    imageViews!![slot]!!.clearAnimation()
                }
                // Once end is set, all three icons are shown, both labels are cleared if isOld,
                // and no further fade is scheduled, so the chain stops after the fade in progress.
                if (end) {
                    if (mView != null && mView!!.audioItemIcon != null) {
                        mView!!.audioItemIcon.visibility = VISIBLE
                    }
                    if (mView != null && mView!!.audioItemFirstIcon != null) {
                        mView!!.audioItemFirstIcon.visibility = VISIBLE
                    }
                    if (mView != null && mView!!.audioItemSecondIcon != null) {
                        mView!!.audioItemSecondIcon.setVisibility(VISIBLE)
                    }
                    if (isOld) {
                        if (mView != null && mView!!.tvAudioItemLeftDuration != null) {
                            mView!!.tvAudioItemLeftDuration.text = ""
                        }
                        if (mView != null && mView!!.tvAudioItemRightDuration != null) {
                            mView!!.tvAudioItemRightDuration.text = ""
                        }
                    }
                    mIsPlaying = false
                    return
                }
                // After slot 1 finishes, both chain icons are hidden again so the next round
                // starts with neither visible.
                if (slot == 1) {
                    if (mView != null && mView!!.audioItemSecondIcon != null) {
                        mView!!.audioItemSecondIcon.setVisibility(INVISIBLE)
                    }
                    if (mView != null && mView!!.audioItemIcon != null) {
                        mView!!.audioItemIcon.visibility = INVISIBLE
                    }
                }
                // The next fade is started from this end callback, so the chain advances one fade
                // at a time on the UI thread rather than by direct recursion.
                startAnimation(slot + 1)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Any value other than TYPE_LEFT, including TYPE_RIGHT, takes the right-aligned branch. Both
     * label texts are cleared and only the label on the side opposite the icons stays visible, so
     * setAudioDuration has to be called afterwards to show a length.
     */
    fun changeType(type: Int) {
        if (type == TYPE_LEFT) {
            if (mView != null && mView!!.audioItemIcon != null) mView!!.audioItemIcon
                .setImageResource(R.drawable.msg_icon_audio_left)
            if (mView != null && mView!!.audioItemFirstIcon != null) mView!!.audioItemFirstIcon
                .setImageResource(R.drawable.msg_icon_audio_left_1st)
            if (mView != null && mView!!.audioItemSecondIcon != null) mView!!.audioItemSecondIcon
                .setImageResource(R.drawable.msg_icon_audio_left_2st)
            if (mView != null && mView!!.layoutAudioItem != null) mView!!.layoutAudioItem.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            if (mView != null && mView!!.tvAudioItemLeftDuration != null) mView!!.tvAudioItemLeftDuration.setText(
                ""
            )
            if (mView != null && mView!!.tvAudioItemLeftDuration != null) mView!!.tvAudioItemLeftDuration.visibility = GONE
            if (mView != null && mView!!.tvAudioItemRightDuration != null) mView!!.tvAudioItemRightDuration.text = ""
            if (mView != null && mView!!.tvAudioItemRightDuration != null) mView!!.tvAudioItemRightDuration.visibility = VISIBLE
        } else {
            if (mView != null && mView!!.audioItemIcon != null) mView!!.audioItemIcon
                .setImageResource(R.drawable.msg_icon_audio_right)
            if (mView != null && mView!!.audioItemFirstIcon != null) mView!!.audioItemFirstIcon
                .setImageResource(R.drawable.msg_icon_audio_right_1st)
            if (mView != null && mView!!.audioItemSecondIcon != null) mView!!.audioItemSecondIcon
                .setImageResource(R.drawable.msg_icon_audio_right_2st)
            if (mView != null && mView!!.layoutAudioItem != null) mView!!.layoutAudioItem.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            if (mView != null && mView!!.tvAudioItemRightDuration != null) mView!!.tvAudioItemRightDuration.text = ""
            if (mView != null && mView!!.tvAudioItemRightDuration != null) mView!!.tvAudioItemRightDuration.visibility = GONE
            if (mView != null && mView!!.tvAudioItemLeftDuration != null) mView!!.tvAudioItemLeftDuration.setText(
                ""
            )
            if (mView != null && mView!!.tvAudioItemLeftDuration != null) mView!!.tvAudioItemLeftDuration
                .setVisibility(VISIBLE)
        }
    }

    /**
     * Reflects mIsPlaying, which is true only while buffering or ready with playWhenReady set, or
     * between a tap and the first state callback.
     */
    val isPlaying: Boolean
        get() = mIsPlaying

    /**
     * Called by the PlayerController through StopListener. It only sets end, so the current fade
     * still finishes before the icons reset.
     */
    override fun stop() {
        end = true
        MsgManager.logger.info(TAG, "stop :: ")
    }

    fun setAudioDuration(duration: Int) {
        // Example: 5 gives the digit, a space and a quote mark; 0 or a negative value gives an
        // empty label. Both labels get the text, but changeType or setType leaves only one of them
        // visible.
        val audioDuration = if (duration > 0) "$duration \"" else ""
        if (mView != null && mView!!.tvAudioItemLeftDuration != null) mView!!.tvAudioItemLeftDuration.setText(
            audioDuration
        )
        if (mView != null && mView!!.tvAudioItemRightDuration != null) mView!!.tvAudioItemRightDuration.text = audioDuration
    }

    fun setUrl(url: String?) {
        // Only stored here; it is parsed into a Uri in playAudio at tap time.
        mUrl = url
    }

    /**
     * Same layout switch as changeType but keyed by MsgItemViewHolder.Type; only Left picks the
     * left-aligned layout.
     */
    fun setType(type: MsgItemViewHolder.Type) {
        if (type === MsgItemViewHolder.Type.Left) {
            if (mView != null && mView!!.audioItemIcon != null) mView!!.audioItemIcon
                .setImageResource(R.drawable.msg_icon_audio_left)
            if (mView != null && mView!!.audioItemFirstIcon != null) mView!!.audioItemFirstIcon
                .setImageResource(R.drawable.msg_icon_audio_left_1st)
            if (mView != null && mView!!.audioItemSecondIcon != null) mView!!.audioItemSecondIcon
                .setImageResource(R.drawable.msg_icon_audio_left_2st)
            if (mView != null && mView!!.layoutAudioItem != null) mView!!.layoutAudioItem.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            if (mView != null && mView!!.tvAudioItemLeftDuration != null) mView!!.tvAudioItemLeftDuration.setText(
                ""
            )
            if (mView != null && mView!!.tvAudioItemLeftDuration != null) mView!!.tvAudioItemLeftDuration.visibility = GONE
            if (mView != null && mView!!.tvAudioItemRightDuration != null) mView!!.tvAudioItemRightDuration.text = ""
            if (mView != null && mView!!.tvAudioItemRightDuration != null) mView!!.tvAudioItemRightDuration.visibility = VISIBLE
        } else {
            if (mView != null && mView!!.audioItemIcon != null) mView!!.audioItemIcon
                .setImageResource(R.drawable.msg_icon_audio_right)
            if (mView != null && mView!!.audioItemFirstIcon != null) mView!!.audioItemFirstIcon
                .setImageResource(R.drawable.msg_icon_audio_right_1st)
            if (mView != null && mView!!.audioItemSecondIcon != null) mView!!.audioItemSecondIcon
                .setImageResource(R.drawable.msg_icon_audio_right_2st)
            if (mView != null && mView!!.layoutAudioItem != null) mView!!.layoutAudioItem.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            if (mView != null && mView!!.tvAudioItemRightDuration != null) mView!!.tvAudioItemRightDuration.text = ""
            if (mView != null && mView!!.tvAudioItemRightDuration != null) mView!!.tvAudioItemRightDuration.visibility = GONE
            if (mView != null && mView!!.tvAudioItemLeftDuration != null) mView!!.tvAudioItemLeftDuration.setText(
                ""
            )
            if (mView != null && mView!!.tvAudioItemLeftDuration != null) mView!!.tvAudioItemLeftDuration
                .setVisibility(VISIBLE)
        }
    }

    /**
     * Replaces the controller reference; playAudio attaches its listeners to whichever controller
     * is set at tap time.
     */
    fun setMediaPlayer(player: PlayerController?) {
        mMusicPlayer = player
        MsgManager.logger.info(
            TAG, "setMediaPlayer: $mMusicPlayer"
        )
    }

    override fun onPlayerError(eventTime: EventTime, error: ExoPlaybackException) {
        // Resets playback state, shows a toast and sets end, so a running fade chain stops after
        // its current fade.
        mIsPlaying = false
        ToastUtils.show("播放失败")
        end = true
        MsgManager.logger.info(
            TAG,
            "onPlayerError :: error -> " + error.toString()
        )
    }

    override fun onPlayerStateChanged(
        eventTime: EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // Idle and ended states always give false. Example: STATE_READY with playWhenReady false
        // gives false, yet onPrepared still runs below.
        mIsPlaying =
            if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) playWhenReady else false
        if (playbackState == Player.STATE_READY) {
            onPrepared()
        } else if (playbackState == Player.STATE_ENDED) {
            // Playback reaching its end only raises the flag; the icons reset when the current
            // fade finishes.
            end = true
        }
        MsgManager.logger.info(
            TAG,
            "onPlayerStateChanged :: playWhenReady -> " + playWhenReady + "  playbackState -> " + playbackState + " " + TAG + " -> " + hashCode() + " isPlaying -> " + mIsPlaying
        )
    }

    override fun onAudioUnderrun(
        eventTime: EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        // Passes straight through to the interface default.
        super.onAudioUnderrun(
            eventTime,
            bufferSize,
            bufferSizeMs,
            elapsedSinceLastFeedMs
        )
    }

    override fun onTimelineChanged(eventTime: EventTime, reason: Int) {
        // Passes straight through to the interface default.
        super.onTimelineChanged(eventTime, reason)
    }

    companion object {
        /**
         * Values accepted by changeType; TYPE_RIGHT behaves like any other non-left value.
         */
        const val TYPE_LEFT = 1
        const val TYPE_RIGHT = 2
    }
}
