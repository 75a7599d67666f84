package com.obdavex.business.gift.common.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns a gift list into pages of pageItemCount gifts: when a scroll stops, the list settles on
 * the nearest page and the page listeners hear which page it is.
 */
class GiftPagerSnapHelper(private val pageItemCount: Int) : RecyclerView.OnScrollListener() {

    interface PageListener {
        fun onPageChanged(position: Int)
    }

    interface OnPageSelectListener {
        fun onPageSelected(position: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var position = 0
    private var lastPosition = 0
    private var pageListener: PageListener? = null
    private val selectListeners = mutableListOf<OnPageSelectListener>()

    fun attachRecyclerView(view: RecyclerView) {
        recyclerView?.removeOnScrollListener(this)
        recyclerView = view
        view.addOnScrollListener(this)
    }

    fun setPosition(page: Int) {
        position = page
    }

    fun setLastPosition(page: Int) {
        lastPosition = page
    }

    fun setPageListener(listener: PageListener?) {
        pageListener = listener
    }

    fun addPageSelectListener(listener: OnPageSelectListener) {
        selectListeners.add(listener)
    }

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val first = (view.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (first < 0) return
        // A page more than half scrolled in counts as the current one.
        val page = (first + pageItemCount / 2) / pageItemCount
        position = page
        if (page != lastPosition) {
            lastPosition = page
            pageListener?.onPageChanged(page)
            selectListeners.forEach { it.onPageSelected(page) }
        }
        view.scrollToPosition(page * pageItemCount)
    }
}
