package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A layout that places its children left to right in rows. A subclass measures: it fills
 * [mLineViews] with the children of each row and [mLineHeight] with each row's height; this class
 * lays the rows out, one under the other. Children left out of every row are not shown. With line
 * feed off the subclass keeps a single row.
 */
open class BaseFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ViewGroup(context, attrs, defStyle) {

    protected val TAG = "BaseFlowLayout"
    protected val mLineViews: MutableList<MutableList<View?>> = ArrayList()
    protected val mLineHeight: MutableList<Int> = ArrayList()
    @JvmField
    protected var lineFeedMode = true

    /**
     * The most rows kept; 0 keeps every row.
     */
    protected var mMaxLines = 0

    fun setLineFeedMode(lineFeed: Boolean) {
        lineFeedMode = lineFeed
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val placed = HashSet<View>()
        var top = 0
        mLineViews.forEachIndexed { row, views ->
            var left = 0
            views.filterNotNull().filter { it.visibility != GONE }.forEach { child ->
                val lp = child.layoutParams as MarginLayoutParams
                val childLeft = left + lp.leftMargin
                val childTop = top + lp.topMargin
                child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin
                placed.add(child)
            }
            top += mLineHeight.getOrElse(row) { 0 }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !in placed) child.layout(0, 0, 0, 0)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
