/*
 * RecyclerView that asks its PreLoadListener to load more items when scrolling comes near the end
 * of the list. onScrolled records whether the last movement went down. onScrollStateChanged then
 * checks the last visible position against the item count, the 800 ms throttle and that direction.
 * Both events are then passed on to the optional PreLoadScrollListener.
 */
package com.daltavia.core.uikit.view.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.uikit.logger

class UiKitPreLoadRecyclerView : RecyclerView {

    private val TAG = UiKitPreLoadRecyclerView::class.java.simpleName
    private var mPreLoadListener: PreLoadListener? = null
    // 预加载的总数量
    private var mPreLoadTotalCount = 0
    // 预加载间隔阈值
    private var mPreLoadInterval = 6

    private var mOnPreLoadScrollListener: PreLoadScrollListener? = null

    /**
     * Overwritten on every onScrolled, so only the latest movement counts.
     */
    private var mIsDownScroll = false

    /**
     * Starts at 0, so the first throttle check passes.
     */
    private var mStoreLastRequestTime: Long = 0L

    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context){
        addOnScrollListener(object: OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A missing adapter counts as 0 items, so no load is requested.
                val itemCount = recyclerView.adapter?.itemCount?: 0
                if (recyclerView.layoutManager is LinearLayoutManager){
                    if (itemCount > 0 && (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= itemCount - mPreLoadInterval
                            && isValidInterval() && mIsDownScroll) {
                        // 向下滑动情况下通知
                        mPreLoadListener?.onLoadMore()
                    }
                } else if(recyclerView.layoutManager is GridLayoutManager){
                    if (itemCount > 0 && (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition() >= itemCount - mPreLoadInterval
                            && isValidInterval() && mIsDownScroll) {
                        mPreLoadListener?.onLoadMore()
                    }
                } else if(recyclerView.layoutManager is StaggeredGridLayoutManager){
                    // Holds the last visible position of each span; the first two entries are
                    // compared.
                    val end = (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                    logger.i(TAG, "end[0]: ${end[0]} end[1]: ${end[1]} itemcount-preload: ${recyclerView.adapter?.itemCount?.minus(mPreLoadInterval) ?: 0}")
                    // Because && short-circuits, isValidInterval only runs, and resets its
                    // timestamp, once the list is near the end; it runs before the direction
                    // check, so an upward scroll still restarts the throttle.
                    if (itemCount > 0 && (end[0] >= itemCount - mPreLoadInterval || end[1] >= itemCount - mPreLoadInterval)
                            && isValidInterval() && mIsDownScroll) {
                        mPreLoadListener?.onLoadMore()
                    }
                }
                // Forwarded on every state change, whether or not a load was requested.
                mOnPreLoadScrollListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy of 0 also counts as not downward.
                mIsDownScroll = dy > 0
                mOnPreLoadScrollListener?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * 满足一定条件下允许知晓加载更多
     */
    private fun isValidInterval(): Boolean {

        // Calls at 1000 ms and 1500 ms give 500, which is not over 800, so the second call returns
        // false. Every call stores the time, so repeated tries within 800 ms keep failing.
        val isValidIntervalFlag = System.currentTimeMillis() - mStoreLastRequestTime > 800
        mStoreLastRequestTime = System.currentTimeMillis()
        return isValidIntervalFlag
    }

    fun setOnPreLoadScrollListener(onPreLoadScrollListener: PreLoadScrollListener?) {
        mOnPreLoadScrollListener = onPreLoadScrollListener
    }

    /**
     * No check on the value; 0 triggers only once the last item is visible.
     */
    fun setPreLoadInterval(preLoadInterval: Int) {
        mPreLoadInterval = preLoadInterval
    }

    fun setPreLoadListener(listener: PreLoadListener?) {
        mPreLoadListener = listener
    }

    interface PreLoadListener {
        fun onLoadMore()
    }

    interface PreLoadScrollListener {

        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)

        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    }
}
