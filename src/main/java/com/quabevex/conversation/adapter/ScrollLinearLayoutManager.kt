/*
 * Vertical-only LinearLayoutManager whose smooth scrolls go through SpeedSmoothScroller. That
 * scroller sets a fixed time per pixel from the screen density and always lands the target item's
 * start on the start edge of the scroll area.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class ScrollLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        //使用自定义速度的滚动器
        val scroller: RecyclerView.SmoothScroller = SpeedSmoothScroller(recyclerView?.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    internal inner class SpeedSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel. At densityDpi 480 this is 50/480 ≈ 0.104, so a 1000 px
            // scroll takes about 104 ms.
            val speedPerPixel = 50/displayMetrics!!.densityDpi.toFloat()
            return speedPerPixel
        }

        //去掉联动效果
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Ignores snapPreference. With viewStart 300 and boxStart 0 it returns -300, so the
            // target always aligns to the start.
            return boxStart - viewStart
        }
    }
}
