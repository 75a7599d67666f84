/*
 * Builds its TextView once, sets it as the toast's view and centers the toast; each setter returns
 * this, so text, duration and show can be chained.
 */
package com.daltavia.core.common.utils.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import app.util.android.dpToPx

/**
 * The app's toast: white text on a dark rounded box, centered.
 */
class YDToast(context: Context) : Toast(context) {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10))
        background = GradientDrawable().apply {
            // #CC000000 is black at alpha 0xCC, about 80% opaque.
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = dpToPx(8).toFloat()
        }
    }

    init {
        // Custom toast views are deprecated since API 30; the suppression only silences that
        // warning.
        @Suppress("DEPRECATION")
        view = textView
        setGravity(Gravity.CENTER, 0, 0)
    }

    fun setTextId(resId: Int): YDToast {
        textView.setText(resId)
        return this
    }

    fun setTextContent(text: CharSequence): YDToast {
        textView.text = text
        return this
    }

    fun setYDDuration(duration: Int): YDToast {
        this.duration = duration
        return this
    }
}
