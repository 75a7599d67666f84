package app.refresh.switches.adapter.base

import androidx.recyclerview.widget.RecyclerView
import app.core.common.uikit.view.recycler.item.ItemType

/**
 * A header row of UiKitRecyclerViewAdapter showing one item: its layout is getLayoutResId and
 * onBindHolder binds it.
 */
abstract class BaseHeaderAdapter<T, VH : RecyclerView.ViewHolder>(item: T?) : ItemType<T, VH>(item) {

    val item: T?
        get() = data

    abstract fun getLayoutResId(): Int

    abstract fun onBindHolder(holder: VH, position: Int)

    override fun getLayoutId(): Int = getLayoutResId()

    override fun bind(holder: VH, position: Int) = onBindHolder(holder, position)
}
