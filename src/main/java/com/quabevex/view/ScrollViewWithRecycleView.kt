/*
 * A RecyclerView that measures to its full content height, so it can sit inside a scrolling
 * parent.
 */
package com.quabevex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollViewWithRecycleView : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * Int.MAX_VALUE shr 2 is 536870911, which fits the 30 bits MeasureSpec leaves beside its mode
     * bits. AT_MOST lets the height grow to whatever all the items need.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        //使得onBindViewHolder可以无数个放在recycleview中
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }

}
