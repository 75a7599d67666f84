package com.obdavex.business.gift.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView

/**
 * Plays a gift's mp4 effect over the screen and tells when it has ended.
 */
class GiftTransparentVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnVideoEndedListener {
        fun onVideoEnded()
    }

    private val videoView = VideoView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var endedListener: OnVideoEndedListener? = null

    init {
        videoView.setOnCompletionListener { endedListener?.onVideoEnded() }
        // A file that cannot be played ends the effect too.
        videoView.setOnErrorListener { _, _, _ -> endedListener?.onVideoEnded(); true }
    }

    fun setVideoFromUri(context: Context, uri: Uri) {
        videoView.setVideoURI(uri)
        videoView.start()
    }

    fun setOnVideoEndedListener(listener: OnVideoEndedListener?) {
        endedListener = listener
    }

    fun stop() {
        videoView.stopPlayback()
    }
}
