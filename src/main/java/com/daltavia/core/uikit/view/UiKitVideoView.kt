/*
 * Wraps a VideoView with a cover image, a loading indicator and a play button from an inflated
 * binding, and reports playback events to one optional VideoStateListener as integer state codes.
 * setUp stores the path, shows the cover, and registers the prepared, completion, error, info and
 * play-button callbacks. start and stop then act on that stored path, so calling start before
 * setUp only shows a failure toast. AUTO_PLAY begins at once and restarts after each completion,
 * while NORMAL waits for a tap on the play button.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.VideoView

import androidx.annotation.RequiresApi

import com.daltavia.core.uikit.databinding.UikitViewVideoBinding

import app.image.load.ImageLoader
import app.video.thumb.VideoThumbnails
import app.util.parse.isNullish
import common.ui.ToastUtils

class UiKitVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = UiKitVideoView::class.java.simpleName

    private var view: View? = null

    /**
     * Inflated into this layout at construction and never cleared in this class, so the non-null
     * getter below cannot fail here.
     */
    private var _binding: UikitViewVideoBinding? = UikitViewVideoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var mHandler: Handler? = null

    private var videoPath: String? = null

    /**
     * Set true on the first prepare and never reset here, so a thumbnail that arrives after any
     * prepare is ignored.
     */
    private var hasVideoPrepared = false

    private val binding: UikitViewVideoBinding
        get() = _binding!!

    private var listener: VideoStateListener? = null

    init {
        // The whole view starts hidden; nothing in this class makes it visible again.
        visibility = View.GONE
        mHandler = Handler()
    }

    fun destroy() {
        // With the handler gone, the prepared callback no longer posts its delayed cover-hiding
        // task.
        mHandler = null
        binding.videoView.stopPlayback()
    }

    fun getVideoView(): VideoView {
        return binding.videoView
    }

    enum class PlayMode {
        AUTO_PLAY,
        NORMAL
    }

    fun setCustomVideoViewListener(listener: VideoStateListener) {
        this.listener = listener
    }

    @RequiresApi
    fun setUp(videoPath: String, coverUrl: String?, mode: PlayMode) {
        // A nullish path leaves the view unchanged and registers no callbacks.
        if (videoPath.isNullish()) {
            return
        }
        this.videoPath = videoPath

        binding.loadingView.show()
        binding.ivThumb.visibility = View.VISIBLE
        //设置封面
        if (coverUrl != null && !coverUrl.isNullish()) {
            ImageLoader.loadUrlInto(binding.ivThumb, coverUrl)
        } else {
            // The thumbnail is extracted from the video itself and applied only if playback has
            // not prepared yet, so it cannot cover a running video.
            VideoThumbnails.getVideoThumbnail(videoPath) {
                if (it != null && !hasVideoPrepared) {
                    binding.ivThumb.setImageBitmap(it)
                }
            }
        }
        binding.videoView.visibility = View.VISIBLE
        if (PlayMode.AUTO_PLAY == mode) {
            start()
            binding.loadingView.show()
        } else {
            binding.ivPlay.visibility = View.VISIBLE
        }
        binding.videoView.setOnPreparedListener {
            Log.i(TAG, "onPrepared: ")
            // The cover stays up for 500ms after prepare before being hidden.
            mHandler?.postDelayed(object : Runnable {
                override fun run() {
                    binding.ivThumb.visibility = GONE
                }
            }, 500)
            binding.loadingView.hide()
            binding.ivPlay.visibility = View.GONE
            hasVideoPrepared = true
            listener?.onStateChanged(binding.videoView, preparedState(), 0)
        }
        binding.videoView.setOnCompletionListener {
            Log.i(TAG, "onCompletion: ")
            // stopPlayback followed by start sets the path again, so AUTO_PLAY loops from the
            // beginning.
            binding.videoView.stopPlayback()
            if (PlayMode.AUTO_PLAY == mode) {
                start()
            } else {
                binding.ivPlay.visibility = View.VISIBLE
                binding.ivThumb.visibility = View.VISIBLE
            }
            listener?.onStateChanged(binding.videoView, completionState(), 0)
        }
        binding.videoView.setOnErrorListener { mp, what, extra ->
            ToastUtils.show("加载失败")
            // The listener's extra argument carries the error's what code here.
            listener?.onStateChanged(binding.videoView, errorState(), what)
            false
        }
        binding.videoView.setOnInfoListener { mp, what, extra ->
            Log.i(TAG, "onInfo:  what ::$what   extra::  $extra")
            // Any info event hides the cover; only buffering start and rendering start also toggle
            // the loading indicator.
            binding.ivThumb.visibility = GONE
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    binding.loadingView.show()
                }
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    binding.loadingView.hide()
                }
            }
            listener?.onStateChanged(binding.videoView, infoState(), what)
            false
        }

        binding.ivPlay.setOnClickListener {
            binding.loadingView.show()
            // Stopping first makes a tap reload and play from the beginning.
            stop()
            start()
        }
    }

    fun start() {
        if (videoPath.isNullish()) {
            ToastUtils.show("加载失败")
            return
        }
        binding.videoView.setVideoPath(videoPath)
        binding.videoView.start()
    }

    fun stop() {
        binding.videoView.stopPlayback()
    }

    interface VideoStateListener {

        fun onStateChanged(view: VideoView, state: Int, extra: Int)
    }

    companion object {

        /**
         * Codes are 0 prepared, 1 completion, 2 error and 3 info; extra is 0 for prepared and
         * completion and the player's what code for error and info.
         */
        fun preparedState() = ON_PREPARED_STATE;

        fun completionState() = ON_COMPLETION_STATE;

        fun errorState() = ON_ERROR_STATE;

        fun infoState() = ON_INFO_STATE;

        private const val ON_PREPARED_STATE = 0;

        private const val ON_COMPLETION_STATE = 1;

        private const val ON_ERROR_STATE = 2;

        private const val ON_INFO_STATE = 3;
    }
}
