package com.obdavex.live.makeup.beautypanel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One beauty setting in the panel. It is selected while chosen in its group, and shows whether
 * the setting is on (its level above zero) by its opacity.
 */
class BeautyBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var isOpen = false
        private set

    fun setOpen(open: Boolean) {
        isOpen = open
        alpha = if (open) 1f else 0.5f
    }
}
