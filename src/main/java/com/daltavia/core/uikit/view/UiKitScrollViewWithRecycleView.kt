/*
 * Lets a list sit inside a scroll view by measuring it to its full content height.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 放在 ScrollView 里的 RecyclerView：按全部内容的高度测量，由外层 ScrollView 负责滚动
 */
class UiKitScrollViewWithRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The height is AT_MOST a huge size that still fits a MeasureSpec, so every item gets laid
        // out.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
