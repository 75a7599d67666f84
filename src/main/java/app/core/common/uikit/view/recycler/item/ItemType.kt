package app.core.common.uikit.view.recycler.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * One row type of UiKitRecyclerViewAdapter and the row's data. The row's view comes from
 * getItemView, or else is inflated from getItemLayoutRes (getLayoutId by default). getSpanSize is
 * its width in a grid, where 0 or less fills the row. bindViewHolder binds the row (through bind
 * by default).
 */
abstract class ItemType<T, VH : RecyclerView.ViewHolder>(var data: T?) {

    private var adapterRef: WeakReference<RecyclerView.Adapter<*>>? = null

    val adapter: RecyclerView.Adapter<*>?
        get() = adapterRef?.get()

    fun attachAdapter(adapter: RecyclerView.Adapter<*>) {
        adapterRef = WeakReference(adapter)
    }

    open fun getItemView(parent: ViewGroup): View? = null

    open fun getItemLayoutRes(): Int = getLayoutId()

    open fun getLayoutId(): Int = -1

    open fun getSpanSize(): Int = 0

    open fun bindViewHolder(holder: VH, position: Int) {
        bind(holder, position)
    }

    open fun bind(holder: VH, position: Int) {}

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}
}
