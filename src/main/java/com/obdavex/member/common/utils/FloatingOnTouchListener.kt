/*
 * Drags a view shown through WindowManager and snaps it to the nearer screen edge on release. Each
 * move shifts layoutParams by the finger's delta and applies it with updateViewLayout. ACTION_UP
 * starts a 200 ms animator that slides layoutParams.x to a 6 dp inset from one edge. A new touch
 * cancels a running snap, and the animator field is cleared when the animation ends.
 */
package com.obdavex.member.common.utils

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import app.core.common.utils.AppContext
import app.uikit.DimenUtil
import kotlin.math.abs

class FloatingOnTouchListener constructor(
    private val layoutParams: WindowManager.LayoutParams,
    val viewWidth: Int,
    private val windowManager: WindowManager?
) : View.OnTouchListener {

    /**
     * Pixels a finger may travel before the gesture counts as a drag.
     */
    private var mSlop: Int = ViewConfiguration.get(AppContext.get()).scaledTouchSlop
    private var downX = 0
    private var downY = 0
    private var currentX = 0
    private var currentY = 0
    private var upX = 0
    private var upY = 0
    private var mClick = false
    private var mAnimator: ValueAnimator? = null

    private fun cancelAnimator() {
        if (mAnimator?.isRunning == true) {
            mAnimator?.cancel()
        }
    }

    /**
     * 窗口吸附至两端
     */
    private fun createAnimator(view: View) {
        val initValue: Int = layoutParams.x
        val targetValue: Int
        val spacing = DimenUtil.dp2px(6f)
        // falls back to 1080 when the screen width is unknown
        val windowWidth =
            if (DimenUtil.getScreenWidth(view.context) != 0) DimenUtil.getScreenWidth(view.context) else 1080
        // Compares the view's centre, x + viewWidth / 2, with half the screen. With width 1080,
        // view 200 and x 500, 1200 > 1080, so it goes right to 1080 - 200 - spacing. At x 300, 800
        // does not exceed 1080, so it goes left to spacing.
        targetValue = if (initValue * 2 + viewWidth > windowWidth) {
            windowWidth - viewWidth - spacing
        } else {
            spacing
        }
        mAnimator =
            ValueAnimator.ofInt(initValue, targetValue)
        mAnimator?.duration = 200
        mAnimator?.addUpdateListener { animation ->
            val animatorValue = animation.animatedValue as Int
            layoutParams.x = animatorValue
            if (!view.isAttachedToWindow) {
                return@addUpdateListener
            }
            if (windowManager != null) {
                windowManager?.updateViewLayout(view, layoutParams)
            }
        }
        mAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // ValueAnimator.cancel also ends the animation, so a cancel from ACTION_DOWN
                // clears the field as well.
                releaseAnimator()
            }
        })
        mAnimator?.start()
    }

    /**
     * 释放animator
     */
    private fun releaseAnimator() {
        mAnimator?.removeAllUpdateListeners()
        mAnimator?.removeAllListeners()
        mAnimator = null
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelAnimator()
                currentX = event.rawX.toInt()
                currentY = event.rawY.toInt()
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas are taken from the last event in raw screen coordinates, so the window
                // follows the finger wherever it sits.
                val mx: Int = event.rawX.toInt() - currentX
                val my: Int = event.rawY.toInt() - currentY
                currentX = event.rawX.toInt()
                currentY = event.rawY.toInt()
                layoutParams.x += mx
                layoutParams.y += my
                windowManager?.updateViewLayout(view, layoutParams)
            }
            MotionEvent.ACTION_UP -> {
                upX = event.rawX.toInt()
                upY = event.rawY.toInt()
                // True when the finger moved past the slop on either axis. Returning true then
                // consumes the up event, so the view's own click handling does not run after a
                // drag.
                mClick = abs(upX - downX) > mSlop || abs(upY - downY) > mSlop
                if (mAnimator == null) createAnimator(view)
            }

            else -> mClick = false
        }


        return mClick
    }
}
