package com.platform.core.widget.list.adapter.item

import androidx.recyclerview.widget.RecyclerView
import app.core.common.uikit.view.recycler.item.ItemType

/**
 * A row of UiKitRecyclerViewAdapter made from one item: layoutId is the row's layout, item() the
 * item it shows, viewType a number the row may tell itself by.
 */
abstract class BaseItem<T, VH : RecyclerView.ViewHolder>(item: T?) : ItemType<T, VH>(item) {

    abstract fun layoutId(): Int

    override fun getLayoutId(): Int = layoutId()

    open fun viewType(): Int = 0

    fun item(): T? = data
}
