/*
 * A ScrollView that can limit its own height. It measures its first child, then measures itself
 * again with an exact height capped by the maxHeight attribute and raised to at least
 * minimumHeight.
 */
package com.obdavex.feature.update.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.obdavex.feature.update.R
import kotlin.math.max
import kotlin.math.min

class YDScrollView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private val TAG = YDScrollView::class.java.simpleName
    /**
     * Pixel cap read from the YDScrollView_maxHeight attribute; -1, or any value not above zero,
     * turns the cap off.
     */
    var maxHeight = -1

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.YDScrollView)
        maxHeight = array.getDimensionPixelSize(R.styleable.YDScrollView_maxHeight, -1)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val minHeight = minimumHeight
        val contentHeight = resolveSizeAndState(heightSize, heightMeasureSpec, 0)
        val child = getChildAt(0)
        child.measure(widthMeasureSpec, heightMeasureSpec)
        val childHeightSize = child.measuredHeight
        var size = max(minHeight, contentHeight)
        if (maxHeight > 0) {
            // Example: with maxHeight 300 and minimumHeight 0, a child of 500 gives 300 and a
            // child of 120 gives 120, so the view shrinks to its content.
            size = max(minHeight, min(maxHeight, childHeightSize))
        }
        val scrollViewMeasureHeight = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, scrollViewMeasureHeight)
    }
}
