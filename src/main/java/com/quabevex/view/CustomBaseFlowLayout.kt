/*
 * Measures a flow layout that wraps children into rows and sizes itself to the rows it fills,
 * building on BaseFlowLayout. Each pass clears and refills the inherited mLineViews and
 * mLineHeight lists, one entry per row. Those lists stay empty when both dimensions are EXACTLY.
 * Wrapping is limited by the inherited lineFeedMode flag (false keeps only the first row) and
 * mMaxLines (a positive value caps the row count).
 */
package com.quabevex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.log2.Log2
import com.daltavia.core.uikit.view.BaseFlowLayout
import java.util.ArrayList

class CustomBaseFlowLayout : BaseFlowLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log2.d(TAG, "onMeasure ::")
        // Cleared first so rows from an earlier measure pass never mix with this one.
        mLineViews.clear()
        mLineHeight.clear()

        //得到父亲为他设置的测量模式和大小
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        // 如果是实际宽高，直接设置给view
        if (modeWidth == MeasureSpec.EXACTLY && modeHeight == MeasureSpec.EXACTLY) {
            setMeasuredDimension(sizeWidth, sizeHeight)
            return
        }

        //如果是warp_content时，我们需要计算当前内容的宽高
        //记录每一行的宽度，width不断取最大宽度
        var lineWidth = 0
        // lineWidth and lineHeight hold the row being filled; width and height hold the totals for
        // the rows already closed.
        var lineHeight = 0
        //记录实际父布局的宽，高
        var width = 0
        var height = 0

        //存储每一行所有的childView
        var lineViews: MutableList<View?> = ArrayList()
        //得到内部元素个数
        val cCount = childCount

        //遍历所有的子元素，对每一行进行规划
        for (i in 0 until cCount) {
            //获取子元素
            val child = getChildAt(i)

            // 关键代码：默认没有excatly，没有确定宽度，需要调用measureChild来确定childView的宽高
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            // 获得子元素的lp,用于获取子元素的宽高
            val lp = child.layoutParams as MarginLayoutParams
            // 实际的宽(设置后应该显示的宽)
            var childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // 实际高
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // A GONE child takes no horizontal space, but its childHeight still feeds lineHeight
            // below.
            if (child.visibility == GONE) {    // 如果子元素状况为GONE时，宽度设置为0
                childWidth = 0
            }
            // 如果加入当前childView,超出最大宽度或不换行，则需要换行
            if (lineWidth + childWidth > sizeWidth) {
                // In single-row mode the first overflow closes the row and stops; in the example
                // above that gives 240x50 and drops c2.
                if (!lineFeedMode) {
                    //找到本行最适合的宽高
                    width = Math.max(lineWidth, width)
                    height += lineHeight

                    //记录行高
                    mLineHeight.add(lineHeight)
                    //记录此行LineViews
                    mLineViews.add(lineViews)
                    break
                }

                // 对比得到最大宽度
                width = Math.max(lineWidth, sizeWidth)
                // 重新开启新行，开始新的宽高记录
                lineWidth = childWidth

                // 叠加当前高度
                height += lineHeight

                //记录行高
                mLineHeight.add(lineHeight)
                //记录此行LineViews
                mLineViews.add(lineViews)

                // The row just closed counts toward mMaxLines, so the overflowing child is not
                // placed once the cap is reached.
                if (mMaxLines > 0 && mLineViews.size >= mMaxLines) {
                    break
                }

                //新建一行
                lineViews = ArrayList()
                lineHeight = childHeight
                lineViews.add(child)
            } else {
                // 否则累加值lineWidth,lineHeight取最大高度
                lineWidth += childWidth
                //避免非固定高度时，导致多行的高度不一致，始终为child单列的高度
                lineHeight = Math.max(lineHeight, childHeight)
                //记录此行LineViews
                lineViews.add(child)
            }
            // 特殊的情况处理：最后一个item
            if (i == cCount - 1) {
                // Closes the row still open after the loop, including a row started by a wrap on
                // the final child.
                width = Math.max(lineWidth, width)    // 重新赋值
                height += lineHeight    // 将最后一行的高度也要累加
                //记录行高
                mLineHeight.add(lineHeight)
                //记录此行LineViews
                mLineViews.add(lineViews)
            }
        }
        setMeasuredDimension(width, height)
    }
}
