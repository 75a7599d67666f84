/*
 * Draws one equal-width dot per page inside the given LinearLayout and keeps the dot for the
 * current page selected. setDotCount stores the count and a clamped selected index, then posts
 * createDots to the container, which rebuilds the children and styles each one through styleDot.
 * attachViewPager registers a listener, so each page change updates selectedIndex and restyles the
 * dots through checkOneDot. Both paths end in refreshView, which requests a layout and posts a
 * runnable that marks the selectedIndex child as selected once the queued work has run.
 */
package com.obdavex.member.common.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.log2.Log2
import app.uikit.DimenUtil
import com.obdavex.member.common.R

/**
 * PagerIndicator
 */
class RecyclerPagerIndicator(context: Context, private var container: LinearLayout?) {
    val TAG: String = RecyclerPagerIndicator::class.java.simpleName
    /**
     * Number of dots last requested; a count of zero or one means no dots are drawn.
     */
    private var dotCount = 0
    /**
     * Index of the selected dot, set by setDotCount and by page changes, and read later by
     * SelectDotRunnable.
     */
    private var selectedIndex = 0
    private var mContext: Context? = context


    fun attachViewPager(viewPager: ViewPager?) {
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(index: Int) {
                selectedIndex = index
                checkOneDot(index)
                Log2.debug(TAG, "attachRecyclerPager :: index = $index")
            }

        })
    }

    private fun checkOneDot(position: Int) {
        Log2.debug(TAG, "checkOneDot :: position = $position")
        container?.apply {
            // A negative position falls back to the first dot, e.g. -1 becomes 0.
            val checkIdx = if (position < 0 || position > childCount) 0 else position

            Log2.debug(TAG, "checkOneDot :: checkIdx = $checkIdx")

            // 最初都为normal
            for (i in 0 until childCount) {
                getChildAt(i)?.apply {
                    styleDot(this, false)
                }
            }

            // 设置checkIdx为checked
            getChildAt(checkIdx)?.apply {
                styleDot(this, true)
            }

            // 强行刷新UI
            refreshView()
        }
    }

    private fun createDots() {
        container?.removeAllViews()
        // With one page or none, the container is left empty, so no indicator shows.
        if (dotCount <= 1) {
            return
        }

        // 构造视图
        for (index in 0 until dotCount) {
            val v = View(mContext)
            v.setBackgroundResource(R.drawable.member_indicator_item)
            container?.addView(v, index)
            // Styled after addView because styleDot casts the layout params that the LinearLayout
            // assigns when the child is added.
            styleDot(v, index == selectedIndex, true)
        }

        Log2.debug(TAG, dotCount.toString())

        // 强行刷新UI
        refreshView()
    }


    private fun refreshView() {
        Log2.info(TAG, "refreshView() ")
        if (dotCount <= 1) {
            return
        }
        container?.apply {
            requestLayout()
            postInvalidate()
            // The runnable reads selectedIndex when it runs, after the queued layout, and it only
            // sets that one child as selected.
            post(SelectDotRunnable(container!!, this@RecyclerPagerIndicator))
        }
    }

    fun setDotCount(dotCount: Int, hightIndex: Int = 0) {
        if (dotCount < 0 || hightIndex < 0) {
            return
        }

        // Repeated calls with the same count and index do nothing, so the dots are not rebuilt.
        if (this.dotCount == dotCount && this.selectedIndex == hightIndex) {
            return
        }

        this.dotCount = dotCount

        // An index past the end selects the last dot, e.g. a count of 3 with an index of 5 gives
        // 2.
        if (hightIndex < dotCount) {
            this.selectedIndex = hightIndex
        } else {
            this.selectedIndex = dotCount - 1
        }

        // The rebuild is posted to the container's queue. If container is null, the state still
        // changes but no dots are built.
        container?.post {
            createDots()
        }
        Log2.info(TAG, "setDotCount :: count = $dotCount, hightIndex = $hightIndex")
    }


    private fun styleDot(dot: View, selected: Boolean, isInit: Boolean = false) {
        val param = dot.layoutParams as LinearLayout.LayoutParams
        param.weight = 1.0f
        // Zero width with a weight of 1 makes every dot take an equal share of the container's
        // width.
        param.width = 0
        param.height = DimenUtil.dp2px(4.0f)

        if (isInit) {
            // 首次初始化dot 需要重新设置param
            param.gravity = Gravity.CENTER
            param.weight = 1.0f
            param.leftMargin = DimenUtil.dp2px(4.0f)
            param.rightMargin = DimenUtil.dp2px(4.0f)
        }

        dot.layoutParams = param
        dot.isSelected = selected
    }

    private class SelectDotRunnable(private val layout: LinearLayout
                                    , private val indicator: RecyclerPagerIndicator) : Runnable {
        override fun run() {
            layout.getChildAt(indicator.selectedIndex)?.apply {
                isSelected = true
            }
        }

    }
}
