package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 流式布局：子 View 从左到右排列，放不下时换行
 *
 * onMeasure 把每一行的 View 记在 mLineViews、行高记在 mLineHeight，onLayout 按行摆放。
 * lineFeedMode 为 false 时只排一行；mMaxLines 大于 0 时最多排这么多行。
 */
open class BaseFlowLayout : ViewGroup {
    protected val mLineViews: MutableList<MutableList<View?>> = ArrayList()
    protected val mLineHeight: MutableList<Int> = ArrayList()
    var lineFeedMode = true
    var mMaxLines = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mLineViews.clear()
        mLineHeight.clear()
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        var lineViews: MutableList<View?> = ArrayList()
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (lineViews.isNotEmpty() && lineWidth + childWidth > sizeWidth) {
                mLineViews.add(lineViews)
                mLineHeight.add(lineHeight)
                width = Math.max(width, lineWidth)
                height += lineHeight
                if (!lineFeedMode || (mMaxLines > 0 && mLineViews.size >= mMaxLines)) {
                    lineViews = ArrayList()
                    break
                }
                lineViews = ArrayList()
                lineWidth = 0
                lineHeight = 0
            }
            lineViews.add(child)
            lineWidth += childWidth
            lineHeight = Math.max(lineHeight, childHeight)
        }
        if (lineViews.isNotEmpty()) {
            mLineViews.add(lineViews)
            mLineHeight.add(lineHeight)
            width = Math.max(width, lineWidth)
            height += lineHeight
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val placed = HashSet<View>()
        var top = paddingTop
        for (row in mLineViews.indices) {
            var left = paddingLeft
            for (child in mLineViews[row]) {
                if (child == null || child.visibility == GONE) continue
                val lp = child.layoutParams as MarginLayoutParams
                val childLeft = left + lp.leftMargin
                val childTop = top + lp.topMargin
                child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin
                placed.add(child)
            }
            top += mLineHeight.getOrElse(row) { 0 }
        }
        // 没排进任何一行的子 View 不显示
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !in placed) child.layout(0, 0, 0, 0)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams): Boolean = p is MarginLayoutParams

    companion object {
        const val TAG = "BaseFlowLayout"
    }
}
