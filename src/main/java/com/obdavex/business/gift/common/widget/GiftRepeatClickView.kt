package com.obdavex.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "x N" badge on a gift that was just sent N times in a row; it hides again when the send's
 * animation ends.
 */
class GiftRepeatClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val hideRunnable = Runnable { visibility = GONE }

    init {
        gravity = Gravity.CENTER
    }

    fun showRepeatClick(count: Int, durationMillis: Long) {
        removeCallbacks(hideRunnable)
        text = "x$count"
        visibility = VISIBLE
        postDelayed(hideRunnable, durationMillis)
    }
}
