/*
 * Wraps a VideoView from a data-bound layout together with a cover image, a loading indicator and
 * a play icon, and drives playback for one path at a time. setUp must run before start(): it
 * stores the path, fills the cover, attaches the prepared, completion, error and info listeners,
 * and then either starts playback or shows the play icon. On prepare, a single-thread scheduled
 * executor posts progress reports to the UI thread once a second. Completion, error and destroy()
 * shut that executor down. State changes reach the PlaybackListener as the companion's integer
 * codes, and init() leaves the whole layout GONE, so callers must make it visible themselves.
 */
package com.obdavex.member.common.view

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import common.ui.ToastUtils
import app.image.load.ImageLoader
import app.video.thumb.VideoThumbnails
import com.obdavex.member.common.R
import com.obdavex.member.common.databinding.MemberViewVideoPlayBinding
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class CustomVideoView : RelativeLayout {

    private val TAG = CustomVideoView::class.java.simpleName
    private var binding: MemberViewVideoPlayBinding? = null
    private var videoPath: String? = null
    private var mHandler: Handler? = null
    private var showPlayBtn = true
    private var progresser: ProgressListener? = null
    private var hasVideoPrepared = false
    /**
     * Recreated on every prepare and set to null by shutDownService, so at most one progress
     * ticker is referenced at a time.
     */
    var scheduleAtFixedRate: ScheduledExecutorService? = null
    private var listener: PlaybackListener? = null

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.init()
    }


    /**
     * Each constructor calls this. The layout is attached to this view, and the Handler is bound
     * to the looper of the thread that constructs the view.
     */
    private fun init() {
        binding = DataBindingUtil.inflate<MemberViewVideoPlayBinding>(
            LayoutInflater.from(context),
            R.layout.member_view_video_play,
            this,
            true
        )
        this.visibility = View.GONE
        mHandler = Handler()
    }

    enum class PlayMode {
        AUTO_PLAY, NORMAL
    }

    /**
     * These values arrive as `state` in onStateChanged. `extra` carries MediaPlayer's `what` for
     * the error and info codes, and 0 for the others.
     */
    companion object {
        private const val ON_PREPARED_STATE = 0
        val onPreparedState: Int
            get() = ON_PREPARED_STATE

        private const val ON_COMPLETION_STATE = 1
        val onCompletionState: Int
            get() = ON_COMPLETION_STATE

        private const val ON_ERROR_STATE = 2
        val onErrorState: Int
            get() = ON_ERROR_STATE

        private const val ON_INFO_STATE = 3
        val onInfoState: Int
            get() = ON_INFO_STATE

    }

    interface PlaybackListener {
        fun onStateChanged(videoView: VideoView?, state: Int, extra: Int)
    }

    interface ProgressListener {
        fun onProgress(videoView: VideoView?, position: Int, duration: Int)
    }

    /**
     * Returns early only when the executor is both shut down and terminated. Otherwise it calls
     * shutdownNow (a no-op on null) and drops the reference, so the next prepare builds a fresh
     * executor.
     */
    private fun shutDownService() {
        if (scheduleAtFixedRate?.isShutdown == true && scheduleAtFixedRate?.isTerminated == true) {
            return
        }
        scheduleAtFixedRate?.shutdownNow()
        scheduleAtFixedRate = null
    }

    /**
     * With mHandler null, any later prepare callback skips the delayed cover hide.
     */
    fun destroy() {
        mHandler = null
        binding?.videoView?.stopPlayback()
        shutDownService()
    }

    fun pause() {
        binding?.videoView?.pause()
    }

    /**
     * Unlike start(), this does not reassign the path; it only resumes the source the VideoView
     * already holds.
     */
    fun resume() {
        binding?.videoView?.start()
    }

    /**
     * Returns this for chaining. The flag also decides whether setUp and the completion handler
     * show the icon later.
     */
    fun setCanShowPlayBtn(canShow: Boolean): CustomVideoView {
        showPlayBtn = canShow
        binding?.iconPlay?.visibility = if (showPlayBtn) View.VISIBLE else View.GONE
        return this
    }

    fun setCustomVideoViewListener(listener: PlaybackListener) {
        this.listener = listener
    }

    fun setCustomVideoViewProgresser(listener: ProgressListener) {
        this.progresser = listener
    }

    @RequiresApi
    fun setUp(videoPath: String, coverUrl: String?, mode: PlayMode) {
        if (TextUtils.isEmpty(videoPath)) return
        this.videoPath = videoPath
        binding?.loadingView?.hide()
        binding?.imageBg?.visibility = View.VISIBLE
        // Without a cover URL, a thumbnail is taken from the video itself. A null bitmap leaves
        // the image view unchanged.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.loadUrlInto(binding?.imageBg, coverUrl)
        } else {
            VideoThumbnails.getVideoThumbnail(videoPath){ bitmap: Bitmap? ->
                bitmap?.let {
                    binding?.imageBg?.setImageBitmap(it)
                }
            }
        }
        binding?.videoView?.visibility = View.VISIBLE
        if (mode === PlayMode.AUTO_PLAY) {
            start()
        } else if (showPlayBtn) {
            binding?.iconPlay?.visibility = View.VISIBLE
        }
        // The cover is hidden 500 ms after prepare, but the loader and play icon are hidden at
        // once. One progress report goes out immediately. After that, a new ticker replaces any
        // old one and fires after 1 s and then every 1 s.
        binding?.videoView?.setOnPreparedListener { mediaPlayer ->
            Log.i(TAG, "onPrepared: ")
            mHandler?.postDelayed({
                binding?.imageBg?.visibility = View.GONE
            }, 500)
            binding?.loadingView?.hide()
            binding?.iconPlay?.visibility = View.GONE
            hasVideoPrepared = true
            listener?.onStateChanged(binding?.videoView, onPreparedState, 0)
            if (progresser != null) progresser?.onProgress(
                binding?.videoView,
                binding?.videoView?.currentPosition ?: 0,
                binding?.videoView?.duration ?: 0
            )
            shutDownService()
            scheduleAtFixedRate = Executors.newSingleThreadScheduledExecutor()
            scheduleAtFixedRate?.scheduleAtFixedRate({
                // Each tick is posted to the view's thread, so position and duration are read
                // there and not on the executor thread.
                binding?.videoView?.post {
                    if (progresser != null) progresser?.onProgress(
                        binding?.videoView,
                        binding?.videoView?.currentPosition ?: 0,
                        binding?.videoView?.duration ?: 0
                    )
                }
            }, 1, 1, TimeUnit.SECONDS)
        }
        // Playback is stopped first. AUTO_PLAY then calls start(), which sets the path again and
        // replays. NORMAL instead restores the cover, and the icon if allowed. The progress report
        // is therefore read after stopPlayback.
        binding?.videoView?.setOnCompletionListener { mediaPlayer ->
            Log.i(TAG, "onCompletion: ")
            binding?.videoView?.stopPlayback()
            if (mode === PlayMode.AUTO_PLAY) {
                start()
            } else {
                if (showPlayBtn) {
                    binding?.iconPlay?.visibility = View.VISIBLE
                }
                binding?.imageBg?.visibility = View.VISIBLE
            }
            if (progresser != null) progresser?.onProgress(
                binding?.videoView,
                binding?.videoView?.currentPosition ?: 0,
                binding?.videoView?.duration ?: 0
            )
            shutDownService()
            listener?.onStateChanged(binding?.videoView, onCompletionState, 0)
        }
        // Shows a toast and passes `what` as the extra. Returning false leaves the error
        // unhandled, which VideoView may act on further.
        binding?.videoView?.setOnErrorListener { mediaPlayer, what, extra ->
            ToastUtils.show("加载失败")
            listener?.onStateChanged(binding?.videoView, onErrorState, what)
            shutDownService()
            false
        }
        // Every info event hides the cover. Only rendering start and buffering start change the
        // loader.
        binding?.videoView?.setOnInfoListener { mp, what, extra ->
            Log.i(TAG, "onInfo:  what ::$what   extra::  $extra")
            binding?.imageBg?.visibility = View.GONE
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> binding?.loadingView?.hide()
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> binding?.loadingView?.show()
            }
            listener?.onStateChanged(binding?.videoView, onInfoState, what)
            false
        }
        // Shows the loader, then stops and restarts, so the source is reloaded from videoPath.
        binding?.iconPlay?.setOnClickListener {
            binding?.loadingView?.show()
            stop()
            start()
        }
    }

    fun start() {
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.show("加载失败")
            return
        }
        if (videoPath?.lowercase(Locale.getDefault())?.startsWith("http") == true || videoPath?.lowercase(
                Locale.getDefault()
            )?.startsWith("https") == true) {
            binding?.videoView?.setVideoURI(Uri.parse(videoPath))
        } else {
            binding?.videoView?.setVideoPath(videoPath)
        }
        binding?.videoView?.start()
    }

    fun stop() {
        binding?.videoView?.stopPlayback()
    }

}
