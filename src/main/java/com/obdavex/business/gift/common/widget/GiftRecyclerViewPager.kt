package com.obdavex.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The gift list that pages sideways: mItemCount gifts across one page, each itemWidth wide.
 */
class GiftRecyclerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mItemCount = 4

    fun setMItemCount(count: Int) {
        mItemCount = count
    }

    /**
     * The width of one gift, so that mItemCount fill the list's width.
     */
    val itemWidth: Int
        get() = (width - paddingLeft - paddingRight) / mItemCount

    /**
     * The number of places the list shows for count gifts: count rounded up to whole columns of
     * mItemCount, so the last page is filled with blank places.
     */
    fun applyTotalItemCount(count: Int): Int =
        if (count <= 0) 0 else (count + mItemCount - 1) / mItemCount * mItemCount
}
