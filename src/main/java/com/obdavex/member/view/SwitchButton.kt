/*
 * Draws a pill-shaped switch whose look follows isOpened, while taps are only forwarded to an
 * OnStateChangedListener, which decides whether to call setOpened.
 */
package com.obdavex.member.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An on/off switch. A tap does not flip it: it asks the listener to turn it on or off, and the
 * listener calls [setOpened] once the change has been made.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnStateChangedListener {
        fun toggleToOn(button: SwitchButton?)
        fun toggleToOff(button: SwitchButton?)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()
    private var listener: OnStateChangedListener? = null

    var isOpened: Boolean = false
        /**
         * Only setOpened changes the state, and it also redraws the switch.
         */
        private set

    init {
        setOnClickListener {
            // With no listener set, a tap does nothing.
            if (isOpened) listener?.toggleToOff(this) else listener?.toggleToOn(this)
        }
    }

    fun setOpened(opened: Boolean) {
        isOpened = opened
        invalidate()
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height rounds the track's ends and places the knob: open puts it at the right
        // end, closed at the left.
        val radius = height / 2f
        track.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = if (isOpened) Color.parseColor("#FF3CC48F") else Color.parseColor("#FFD8D4E6")
        canvas.drawRoundRect(track, radius, radius, paint)
        paint.color = Color.WHITE
        val cx = if (isOpened) width - radius else radius
        // The knob's radius is 0.8 of half the height, leaving a margin of track around it.
        canvas.drawCircle(cx, radius, radius * 0.8f, paint)
    }
}
