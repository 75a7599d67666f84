/*
 * A touch listener that passes every touch event to a GestureDetector and reports double taps to
 * the given listener. onTouch returns false, so the view's own touch handling still runs.
 */
package com.daltavia.core.uikit.listener

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class DoubleClickUITouchListener(val listener: OnDoubleClickListener?) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    private var helper: GestureDetector? = null

    override fun onDoubleTap(ev: MotionEvent?): Boolean {
        listener?.onDoubleClick()
        return true
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (helper == null) {
            // Built on the first touch, from the touched view's context.
            helper = GestureDetector(v?.context, this)
        }
        helper?.onTouchEvent(event)
        return false
    }

    interface OnDoubleClickListener {

        fun onDoubleClick()
    }
}
