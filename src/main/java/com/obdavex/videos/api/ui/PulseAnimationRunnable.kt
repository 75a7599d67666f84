/*
 * Pulses a TextView's scale in a loop. Each run lazily builds X and Y scale animators and their
 * set, stores them on the dialog for reuse, and starts the set. The set's end listener calls
 * showAnim again, which posts another run.
 */
package com.obdavex.videos.api.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.TextView

class PulseAnimationRunnable(
    private val view: TextView,
    private val dialog: VideosCallBottomDialog
) : Runnable {
    override fun run() {
        if (dialog.animX == null) {
            dialog.animX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.90f)
            dialog.animX?.duration = 700
        }
        if (dialog.animY == null) {
            dialog.animY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.90f)
            dialog.animY?.duration = 700
        }
        // The set is created once, so the end listener is attached only one time.
        if (dialog.pulseAnimatorSet == null) {
            dialog.pulseAnimatorSet = AnimatorSet().also {
                it.playTogether(dialog.animX, dialog.animY)
                it.duration = 1400
                // The set's 1400 ms replaces each child's 700 ms. CycleInterpolator(1) gives
                // sin(2πt), so scale reaches 0.90 at t=0.25, 1.10 at t=0.75 (fraction -1), and
                // ends at 1.0.
                it.interpolator = CycleInterpolator(1f)
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        super.onAnimationEnd(animator)
                        // Restart the pulse shortly after each cycle ends
                        view.postDelayed({
                            dialog.showAnim()
                        }, 10)
                    }
                })
            }
        }
        dialog.pulseAnimatorSet?.start()
    }
}
