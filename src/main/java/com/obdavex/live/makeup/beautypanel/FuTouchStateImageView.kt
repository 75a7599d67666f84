/*
 * Lets a listener take over all touch handling of the image; without one, the image handles
 * touches as usual.
 */
package com.obdavex.live.makeup.beautypanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image whose presses are handed to a listener, which decides whether they are consumed.
 */
class FuTouchStateImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    interface OnTouchStateListener {
        fun onTouch(imageView: View?, event: MotionEvent?): Boolean
    }

    private var listener: OnTouchStateListener? = null

    fun setOnTouchStateListener(listener: OnTouchStateListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Once a listener is set, its return value alone decides whether the event is consumed,
        // and the view's own click handling is skipped.
        return listener?.onTouch(this, event) ?: super.onTouchEvent(event)
    }
}
