/*
 * ViewPager whose swiping can be switched off: while mLimitScroll is true, both touch handlers
 * return false, so the pager neither intercepts nor consumes touches and page changes must come
 * from calls such as setCurrentItem.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class UnscrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ViewPager(
        context,
        attrs
    ) {

    /**
     * Starts true, so swiping stays off until this is set to false.
     */
    var mLimitScroll: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (mLimitScroll) {
            return false
        } else {
            return super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (mLimitScroll) {
            return false
        } else {
            return super.onTouchEvent(ev)
        }
    }
}
