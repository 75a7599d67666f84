/*
 * Activity base that slides its base layout up from below on entry and down out of view before
 * closing. finish and onBackPressed are each intercepted once: the first call starts a 200 ms exit
 * slide and stores true in startedExitAnimation. When that slide ends, the listener calls the same
 * method again, and it now reaches the superclass. Nothing here calls startEnterAnimation or
 * setBaseLayoutParams. setNeedExitAnimation(false) makes both closing paths go straight to the
 * superclass.
 */
package com.daltavia.core.uikit.component

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import app.uikit.logger
import app.util.android.getScreenHeight

/**
 * 底部出现bottom sheet dialog
 */
abstract class UiKitBottomSheetActivity : AppCompatActivity() {

    abstract fun getBaseLayout(): View?

    private var needExitAnimation = true
    private var startedExitAnimation = false

    fun setBaseLayoutParams() {
        // The checks only guard against a missing window; when one exists, both width and height
        // become MATCH_PARENT.
        if (window?.attributes?.width != null) {
            window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        if (window?.attributes?.height != null) {
            window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun setNeedExitAnimation(needExitAnimation: Boolean) {
        this.needExitAnimation = needExitAnimation
    }

    fun startEnterAnimation() {
        getBaseLayout()?.let {
            it.visibility = View.VISIBLE
            // Starts one view height below its resting place, or a full screen height when the
            // view reports 0 because it is not laid out yet. Example: a 600-pixel sheet slides
            // from 600 pixels down to 0 over 200 ms.
            val fromYDelta: Int =
                    when {
                        it.height > 0 -> {
                            it.height
                        }
                        else -> {
                            getScreenHeight()
                        }
                    }
            logger.info(TAG, "startEnterAnimation :: fromYDelta = $fromYDelta")
            val animation = TranslateAnimation(0f, 0f, fromYDelta * 1.0f, 0f)
            animation.duration = 200
            it.startAnimation(animation)
        }
    }

    /**
     * The tag chooses which closing method the end listener calls again: 1 for onBackPressed, any
     * other value for finish.
     */
    private fun startExitAnimation(tag: Int): Boolean {
        getBaseLayout()?.let { resultView ->
            val toYDelta: Int =
                    when {
                        resultView.height > 0 -> {
                            resultView.height
                        }
                        else -> {
                            getScreenHeight()
                        }
                    }
            logger.info(TAG, "startExitAnimation :: toYDelta = $toYDelta")
            val animation = TranslateAnimation(0f, 0f, 0f, toYDelta * 1.0f)
            animation.duration = 200
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    logger.info(TAG, "startExitAnimation :: AnimationListener -> onAnimationStart ::")
                }

                override fun onAnimationEnd(animation: Animation?) {
                    logger.info(TAG, "startExitAnimation :: AnimationListener -> onAnimationEnd ::")
                    // Without fillAfter the view would jump back into place when the slide ends;
                    // hiding it keeps it off screen while the activity closes.
                    resultView.visibility = View.GONE
                    when (tag) {
                        // startedExitAnimation is already true by now, so this repeated call goes
                        // to the superclass instead of starting another slide.
                        1 -> onBackPressed()
                        else -> finish()
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    logger.info(TAG, "startExitAnimation :: AnimationListener -> onAnimationRepeat ::")
                }
            })
            resultView.startAnimation(animation)
        }

        return true
    }

    override fun finish() {
        logger.info(TAG, "finish :: startedExitAnimation = $startedExitAnimation")
        when {
            // Example: the first finish call stores true and slides out. The listener's finish
            // call then takes the else branch and really finishes.
            needExitAnimation && !startedExitAnimation -> {
                startedExitAnimation = startExitAnimation(0)
            }
            else -> {
                super.finish()
            }
        }
    }

    override fun onBackPressed() {
        logger.info(TAG, "onBackPressed :: startedExitAnimation = $startedExitAnimation")
        when {
            needExitAnimation && !startedExitAnimation -> {
                startedExitAnimation = startExitAnimation(1)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate because window features must be set before any content
        // is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops any slide still running on the base layout when the activity is destroyed.
        getBaseLayout()?.clearAnimation()
    }

    private val TAG = UiKitBottomSheetActivity::class.java.simpleName
}
