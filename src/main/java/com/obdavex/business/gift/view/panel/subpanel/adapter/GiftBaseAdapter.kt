/*
 * An abstract RecyclerView adapter base. It keeps the gift list and orientation passed to setData
 * and decides, for each position, whether to bind a gift or a blank cell. setFixedItemCount can
 * make the item count differ from the list size, for example to pad pages. Any position beyond the
 * list, or holding a gift without a positive id or with a nullish name, goes to bindBlankItem. In
 * the horizontal orientations, each item's width is set from setItemWidth before binding.
 */
package com.obdavex.business.gift.view.panel.subpanel.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.util.parse.isNullish
import app.gift.common.GiftConstants
import gift.panel.model.PageSource

import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.daltavia.core.common.bean.gift.Gift

/**
 * 礼物 adapter
 */
abstract class GiftBaseAdapter<T : RecyclerView.ViewHolder> : IGiftSubPanel.IAdapter<T>() {

    var listener: IGiftSubPanel.Listener? = null

    var context: Context? = null

    private var fixedItemCount: Int = 0
    private val TAG: String = GiftBaseAdapter::class.java.simpleName
    private var orientation = IGiftSubPanel.Orientation.HORIZONTAL
    val data = mutableListOf<Gift>()
    /**
     * Stays -1 until setItemWidth is called. Applied as a layout width, -1 equals
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private var itemWidth: Int = -1


    override fun setData(
        context: Context?,
        giftList: List<Gift>?,
        pageSource: PageSource?,
        orientation: IGiftSubPanel.Orientation
    ) {
        GiftConstants.logger.info(TAG, "setData::orientation=${orientation.name} size=${giftList?.size} ")
        this.context = context
        // Replaces the previous list rather than appending to it. A null list leaves it empty.
        data.clear()
        this.orientation = orientation
        giftList?.run {
            data.addAll(this)
        }
    }

    override fun setListener2(listener: IGiftSubPanel.Listener?) {
        this.listener = listener
    }



    override fun getItemCount(): Int {
        // For example, a fixed count of 16 with 10 gifts gives 16 items, and positions 10 to 15
        // bind as blanks. A count of 0 or below falls back to the list size.
        return if (fixedItemCount > 0) fixedItemCount else data.size
    }

    fun setFixedItemCount(count: Int) {
        this.fixedItemCount = count
    }

    /**
     * 给每一个礼物的item设置width
     */
    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    /**
     * 在 onBindViewHolder 中调用此方法，用于设置item的宽度
     */
    fun applyItemWidth(itemView: View) {
        itemView.apply {
            // Changes the item's existing layout params and assigns them back, so the view lays
            // out again with the new width.
            layoutParams = layoutParams.apply {
                width = itemWidth
            }
        }
        GiftConstants.logger.debug(TAG, "onBindViewHolder :: itemWidth = $itemWidth")
    }

    /*
     * 绑定view持有者
     * @param holder view持有者
     * @param position 位置
     * */

    override fun onBindViewHolder(holder: T, position: Int) {
        if (orientation == IGiftSubPanel.Orientation.HORIZONTAL
            || orientation == IGiftSubPanel.Orientation.HORIZONTAL_LINE
        ) {
            // Vertical items keep the width they were inflated with.
            applyItemWidth(holder.itemView)
        }
        // The bounds check comes first, so padded positions beyond the list never index into data.
        if (position < data.size && data[position] != null && (data[position]?.id ?: 0) > 0 && !data[position]?.name.isNullish()
        ) {
            GiftConstants.logger.debug(TAG, "onBindViewHolder:: position=$position showItem")
            bindGiftItem(holder, position)
        } else {
            GiftConstants.logger.debug(TAG, "onBindViewHolder:: position=$position showBlankItem")
            bindBlankItem(holder)
        }
    }

    abstract fun bindGiftItem(holder: T, position: Int)

    abstract fun bindBlankItem(holder: T)

}
