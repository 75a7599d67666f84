/*
 * An input that keeps vertical drags to itself while its text can scroll, so an outer scroll view
 * does not take them.
 */
package com.daltavia.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 可在 ScrollView 里上下滑动的多行输入框：内容能滚动时，滑动交给输入框自己
 */
class UiKitSlidEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scrollable = canScrollVertically(1) || canScrollVertically(-1)
        if (scrollable) {
            // The parent is kept from intercepting during the gesture and released on UP or
            // CANCEL, so it gets the next gesture back.
            parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL)
        }
        return super.onTouchEvent(event)
    }
}
