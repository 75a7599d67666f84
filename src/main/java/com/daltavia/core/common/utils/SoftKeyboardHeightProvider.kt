/*
 * init registers a global-layout listener on the decor view, and every layout pass measures again;
 * the listener hears only changes. dismiss unregisters it, so each init needs a matching dismiss.
 */
package com.daltavia.core.common.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver

/**
 * Reports the soft keyboard's height: the part of the activity's window, above the navigation bar,
 * that its visible frame no longer covers; 0 when the keyboard is hidden.
 */
class SoftKeyboardHeightProvider(private val activity: Activity) {

    interface OnKeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    private var listener: OnKeyboardHeightListener? = null
    /**
     * Measured heights are coerced to at least 0, so -1 never matches one and the first
     * measurement is always reported, even 0.
     */
    private var lastHeight = -1
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    fun setListener(listener: OnKeyboardHeightListener?) {
        this.listener = listener
    }

    fun init() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun dismiss() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun measure() {
        val decor = activity.window.decorView
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        // Before API 23 rootWindowInsets does not exist, so the navigation bar counts as 0 there.
        val navBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.rootWindowInsets?.stableInsetBottom ?: 0
        } else {
            0
        }
        // E.g. root height 2400, visible bottom 1500 and navigation bar 120 give 780; with the
        // keyboard hidden the bottom is 2280 and the result is 0.
        val height = (decor.rootView.height - frame.bottom - navBar).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.onKeyboardHeightChanged(height)
        }
    }
}
