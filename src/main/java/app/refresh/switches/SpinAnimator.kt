/*
 * Drives a ValueAnimator from 0 to 360, repeating forever, and applies each value plus an
 * accumulated offset as the view's rotation. stop either snaps back to zero or keeps the offset,
 * so the next start continues from the stopped angle. release drops the animator and the view.
 */
package app.refresh.switches

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Rotates a view endlessly, keeping the reached angle when stopped without reset.
 */
class SpinAnimator(view: View?) : ValueAnimator.AnimatorUpdateListener {
    private var view: View? = view
    private var duration = 18000L
    private var animator: ValueAnimator? = null
    private var running = false
    /**
     * Offset added to each animator value; after a stop at 90, a restart yields 90, 91 … up to
     * 450, which looks continuous.
     */
    private var baseAngle = 0
    private var angle = 0

    private fun createAnimator() {
        animator = ValueAnimator.ofInt(0, 360).apply {
            interpolator = LinearInterpolator()
            // duration is copied only here, so setDuration after the first start has no effect
            // until release clears the animator.
            duration = this@SpinAnimator.duration
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(this@SpinAnimator)
        }
    }

    fun release() {
        animator?.let {
            it.cancel()
            it.removeAllUpdateListeners()
        }
        animator = null
        view = null
        running = false
    }

    fun resetAngle() {
        baseAngle = 0
        angle = 0
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun start() {
        if (running) return
        if (animator == null) {
            createAnimator()
        }
        animator?.start()
        running = true
    }

    /**
     * @param reset 是否重置角度
     */
    fun stop(reset: Boolean) {
        val animator = animator ?: return
        val view = view ?: return
        if (!running) return
        animator.cancel()
        if (reset) {
            view.rotation = 0F
            resetAngle()
        } else {
            baseAngle = angle
            view.rotation = angle.toFloat()
        }
        running = false
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!running) return
        val value = animation.animatedValue as Int
        angle = value + baseAngle
        view?.rotation = angle.toFloat()
    }

}
