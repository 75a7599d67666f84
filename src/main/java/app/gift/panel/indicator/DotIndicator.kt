/*
 * Draws a row of page dots inside a LinearLayout and keeps the highlighted dot in step with a
 * paging gift panel. setDotCount and selectIndex store the count and current index, then post a
 * rebuild of all dots onto the container. Page-select events from the attached snap helper only
 * restyle the existing children. After each change, refreshLayout requests layout and posts a
 * runnable that marks the current dot selected again. Dots appear only when there is more than one
 * page.
 */
package app.gift.panel.indicator

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.log2.Log2
import app.uikit.DimenUtil
import com.obdavex.business.gift.common.R
import com.obdavex.business.gift.common.widget.GiftPagerSnapHelper

/**
 * grayStyle picks the gray dot background instead of the white one.
 */
class DotIndicator(private var context: Context, private var container: LinearLayout?, private var grayStyle: Boolean) {

    val TAG: String = DotIndicator::class.java.simpleName
    private var dotCount: Int = 0
    private var currentIndex: Int = 0

    /**
     * Later page selections update currentIndex and restyle the dots without rebuilding them.
     */
    fun attachRecyclerPager(pager: GiftPagerSnapHelper?) {
        pager?.addPageSelectListener(object : GiftPagerSnapHelper.OnPageSelectListener {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                checkDotViews(position)
                Log2.debug(TAG, "attachRecyclerPager :: index = $position")
            }
        })
    }

    private fun checkDotViews(position: Int) {
        Log2.debug(TAG, "checkOneDot :: position = $position")

        container?.let {
            var checkIdx = position

            // A negative position, or one past childCount, highlights the first dot instead.
            if (position < 0 || position > it.childCount) {
                checkIdx = 0
            }

            Log2.debug(TAG, "checkOneDot :: checkIdx = $checkIdx")

            // Every dot is cleared first, so exactly one stays selected.
            for (idx in 0 until it.childCount) {
                it.getChildAt(idx)?.let { child -> styleDot(child, false) }
            }

            it.getChildAt(checkIdx)?.let { current ->
                styleDot(current, true)
            }

            refreshLayout()
        }
    }


    private fun refreshLayout() {
        Log2.info(TAG, "refreshView() ")

        // With zero or one dot, the container is left empty, so there is nothing to refresh.
        if (dotCount > 1) {
            container?.let {
                // call layout request
                it.requestLayout()

                // invoke on draw method for rebuild
                it.postInvalidate()

                // 延时刷新
                it.post(RefreshRunnable(it, this))
            }
        }
    }

    /**
     * The cast needs LinearLayout params. The dot becomes a 4dp square. space also centers it with
     * weight 1 and 4dp side margins, so the dots share the row evenly.
     */
    private fun styleDot(container: View, selected: Boolean, space: Boolean = false) {
        val param = container.layoutParams as LinearLayout.LayoutParams
        param.apply {
            width = DimenUtil.dp2px(4f)
            height = DimenUtil.dp2px(4f)

            if (space) {
                gravity = Gravity.CENTER
                weight = 1f
                leftMargin = DimenUtil.dp2px(4f)
                rightMargin = DimenUtil.dp2px(4f)
            }
        }

        container.apply {
            layoutParams = param
            isSelected = selected
        }
    }

    fun selectIndex(index: Int) {
        // Clamps only from above. For example, index 5 with 3 dots gives 2. A negative index is
        // kept unchanged.
        currentIndex = if (index < dotCount) index else dotCount - 1
        container?.post {
            createDots()
        }
    }

    fun setDotCount(count: Int, hightIndex: Int) {
        // Negative input is ignored. Repeating the same count and index skips a needless rebuild.
        if (count < 0 || hightIndex < 0 || (this.dotCount == count && this.currentIndex == hightIndex)) {
            return
        }

        this.dotCount = count
        // For example, count 3 with hightIndex 4 highlights index 2.
        this.currentIndex = if (hightIndex < count) hightIndex else dotCount - 1

        container?.post {
            createDots()
        }
        Log2.info(TAG, "setDotCount :: count = $count, hightIndex = $hightIndex")
    }

    // 产生指示点
    private fun createDots() {
        // Old dots are always removed, even when the new count hides the row.
        container?.removeAllViews()

        if (dotCount > 1) {
            for (i in 0 until dotCount) {
                // 设置指示点
                View(context).apply {
                    if (grayStyle)
                        this.setBackgroundResource(R.drawable.gift_bg_panel_gray_indicator)
                    else
                        this.setBackgroundResource(R.drawable.gift_bg_panel_white_indicator)

                    container?.addView(this, i)

                    // This is styled after addView, because adding the view supplies the
                    // LinearLayout params that styleDot casts to.
                    styleDot(this, i == currentIndex, true)
                }
            }

            Log2.debug(TAG, dotCount.toString())
            refreshLayout()
        }
    }

    private class RefreshRunnable(private val layout: LinearLayout,
                                  private val owner: DotIndicator) : Runnable {
        /**
         * currentIndex is read when the runnable runs, so a selection made after it was posted
         * still wins.
         */
        override fun run() {
            // 布局刷新后重新选中当前指示点
            layout.getChildAt(owner.currentIndex)?.let { currentView ->
                currentView.isSelected = true
            }
        }
    }
}
