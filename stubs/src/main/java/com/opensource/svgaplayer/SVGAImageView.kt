// Stand-in for the SVGA player (not served): an ImageView that "plays" an SVGADrawable. Frames are not rendered;
// a run of `loops` plays (0 = endless) ends at once on the next main-loop turn, with the player's callbacks.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    enum class FillMode { Backward, Forward }

    var loops: Int = 0
    var clearsAfterStop: Boolean = true
    var fillMode: FillMode = FillMode.Forward
    var callback: SVGACallback? = null
    var isAnimating: Boolean = false
        private set

    private val finishRun = Runnable {
        if (isAnimating) {
            isAnimating = false
            callback?.onStep(0, 1.0)
            if (clearsAfterStop || fillMode == FillMode.Backward) setImageDrawable(null)
            callback?.onFinished()
        }
    }

    fun startAnimation() {
        removeCallbacks(finishRun)
        isAnimating = drawable is SVGADrawable
        if (isAnimating && loops > 0) post(finishRun)
    }

    fun pauseAnimation() {
        stopAnimation(false)
        callback?.onPause()
    }

    fun stopAnimation() {
        stopAnimation(clearsAfterStop)
    }

    fun stopAnimation(clear: Boolean) {
        removeCallbacks(finishRun)
        isAnimating = false
        if (clear) setImageDrawable(null)
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        setImageDrawable(videoItem?.let { SVGADrawable(it) })
    }
}
