/*
 * An abstract FrameLayout base for a gift sub-panel. Subclasses supply the root view, the pager
 * RecyclerView and an empty-state view, and lay out the gifts for each orientation. On
 * construction it binds the root view, caches the pager and reads a black-background flag from XML
 * attributes. setData switches between the empty view and the pager, then calls the init method
 * for the current orientation. addIndicators attaches a page snap helper and a dot indicator below
 * the pager on its first call. Its page listener keeps mCurrentPage in step, and resetIndex, which
 * show calls each time, returns them all to page 0.
 */
package com.obdavex.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.log2.Log2
import app.uikit.DimenUtil
import gift.panel.model.PageSource
import app.gift.panel.indicator.DotIndicator

import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.obdavex.business.gift.common.widget.GiftPagerSnapHelper
import com.obdavex.business.gift.common.widget.GiftRecyclerViewPager
import com.obdavex.business.gift.view.panel.R
import com.daltavia.core.common.bean.gift.Gift

abstract class GiftSubPView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IGiftSubPanel {
    private val TAG = "GiftSubPanel"

    companion object {
        /**
         * Number of gifts per page. It sets the snap helper's page size and is the divisor when
         * counting indicator dots.
         */
        const val PAGE_ITEM_COUNT = 8
    }

    open var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? = null
    private var mGiftRecyclerView: GiftRecyclerViewPager? = null
    var mData = arrayListOf<Gift>()
    var mIsBlackBg = true

    private var mSnapHelper: GiftPagerSnapHelper? = null
    /**
     * The page the snap helper last reported. resetIndex sets it back to 0, and setDotCount reuses
     * it so redrawn dots keep the selected page.
     */
    private var mCurrentPage = 0
    private var mDotIndicator: DotIndicator? = null
    private var mIndicatorsLayout: LinearLayout? = null
    /**
     * The root returned by bindView. addIndicators casts it to ViewGroup to add the indicator row,
     * so subclasses that use indicators must return a ViewGroup.
     */
    private var mView: View? = null

    override var mOrientation = IGiftSubPanel.Orientation.HORIZONTAL
        get() = field
        set(value) {
            field = value
        }

    override var mPanelType = PageSource.MaskedParty
        get() = field
        set(value) {
            field = value
        }

    init {
        mView = bindView()
        // The pager is cached once here. resetIndex and addIndicators use this copy, while setData
        // reads recyclerView directly.
        mGiftRecyclerView = recyclerView
        mIndicatorsLayout = LinearLayout(context)
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftSubPanel, 0, 0)
        // Defaults to false when the attribute is absent, so the field's initial true does not
        // survive construction.
        mIsBlackBg = typedArray.getBoolean(R.styleable.GiftSubPanel_gift_subPanel_isBlackBg, false)
        typedArray.recycle()

    }

    abstract fun bindView(): View?

    abstract val recyclerView: GiftRecyclerViewPager?

    abstract val noDataView: View?

    override fun show() {
        visibility = View.VISIBLE
        // Every show scrolls back to the first page and reselects the first dot.
        resetIndex()
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun <T : Gift> setData(gifts: List<T>?) {
        // A null or empty list shows the empty-state view, hides the pager and returns before any
        // orientation init method runs.
        if (gifts.isNullOrEmpty()) {
            noDataView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            return
        }

        noDataView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        // mOrientation must be set before setData, because it alone picks which init method
        // receives the gifts.
        when (mOrientation) {
            IGiftSubPanel.Orientation.HORIZONTAL -> initHorView(gifts)
            IGiftSubPanel.Orientation.VERTICAL -> initVerView(gifts)
            IGiftSubPanel.Orientation.HORIZONTAL_LINE -> initHorLineView(gifts)
        }
    }

    abstract fun initHorView(gifts: List<Gift>)

    abstract fun initVerView(gifts: List<Gift>)

    abstract fun initHorLineView(gifts: List<Gift>)

    abstract override fun setListener(listener: IGiftSubPanel.Listener?)

    abstract override fun startItemAnimal(position: Int, count: Int, delayMillis: Long)

    override fun <T : RecyclerView.ViewHolder> setAdapter(adapter: IGiftSubPanel.IAdapter<T>) {
        this.mAdapter = adapter
    }

    override val data: ArrayList<out Gift>
        get() = this.mData

    /**
     * RecyclerView重置当前位置
     */
    fun resetIndex() {
        mGiftRecyclerView?.run {
            scrollToPosition(0)
        }
        mSnapHelper?.run {
            setPosition(0)
            setLastPosition(0)
        }
        mDotIndicator?.run {
            selectIndex(0)
        }
        mCurrentPage = 0
    }

    /**
     * 获取fulltotalsize
     */
    fun getFullTotalSize(count: Int): Int {
        // Delegates to the cached pager. Returns 0 when there is none.
        return mGiftRecyclerView?.applyTotalItemCount(count) ?: 0
    }

    /**
     * 添加圆点指示器
     */
    fun addIndicators(giftSize: Int, grayStyle: Boolean) {
        Log2.info(TAG, "addDotIndicators :: giftSize = $giftSize")

        mGiftRecyclerView?.let {
            // The setup runs only while the snap helper or the indicator is still null. Later
            // calls skip to the delayed dot recount.
            if (mSnapHelper == null || mDotIndicator == null) {
                (it.layoutParams as LayoutParams?)?.run {
                    // Leaves 20dp below the pager for the indicator row, which is given a 20dp
                    // height below.
                    bottomMargin = DimenUtil.dp2px(20f)
                    mGiftRecyclerView?.layoutParams = this
                    Log2.debug(TAG, "set MarginBottom 20dp")
                }
                mSnapHelper = GiftPagerSnapHelper(PAGE_ITEM_COUNT)
                mSnapHelper?.attachRecyclerView(mGiftRecyclerView!!)

                mIndicatorsLayout?.setHorizontalGravity(Gravity.CENTER)
                (mView as ViewGroup).addView(mIndicatorsLayout)

                (mIndicatorsLayout?.layoutParams as LayoutParams?)?.run {
                    Log2.debug(TAG, "dotIndicator is bottom and center")
                    gravity = Gravity.BOTTOM or Gravity.CENTER
                    width = LayoutParams.WRAP_CONTENT
                    height = DimenUtil.dp2px(20f)
                    mIndicatorsLayout?.layoutParams = this
                    Log2.debug(TAG, "setDotIndicator layoutParam")
                }
                mDotIndicator =
                    DotIndicator(
                        context,
                        mIndicatorsLayout,
                        grayStyle
                    )
                mDotIndicator?.attachRecyclerPager(mSnapHelper)
                // Keeps mCurrentPage updated on every page snap, so a later setDotCount keeps the
                // current selection.
                mSnapHelper?.setPageListener(object : GiftPagerSnapHelper.PageListener {
                    override fun onPageChanged(position: Int) {
                        mCurrentPage = position
                        Log2.debug(TAG, "SnapHelper setPageListener :: $mCurrentPage")
                    }
                })
            }
        }

        // The dot count is applied 100 ms later on the view's message queue, not during this call.
        postDelayed(
            {
                // 每页 PAGE_ITEM_COUNT 个礼物，不足一页也算一页
                var indicatorCount: Int = giftSize / PAGE_ITEM_COUNT
                // Rounds up. For example, 17 gifts give 17 / 8 = 2 plus 1 for the remainder, so 3
                // dots; 16 gifts give exactly 2; 0 gives 0.
                if (giftSize % PAGE_ITEM_COUNT != 0) {
                    indicatorCount += 1
                }
                Log2.debug(TAG, "addDotIndicators ::  indocators count is $indicatorCount")
                mDotIndicator?.run {
                    setDotCount(indicatorCount, mCurrentPage)
                }
            },
            100
        )
    }

    // 按下和抬起时禁止父布局拦截触摸事件
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        // Both press and release ask the parent not to intercept. Other actions change nothing
        // here, and every event still goes through normal dispatch.
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
