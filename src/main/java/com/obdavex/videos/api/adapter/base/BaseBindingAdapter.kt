/*
 * Drives a RecyclerView from an ObservableArrayList, with an optional header row (when
 * headerLayoutRes is set) and an optional footer row (when hasFooter is true) around the data
 * rows. On attach, a ListChangedCallback is registered on items and turns each list change into
 * the matching notify call, shifting positions by one when a header exists. getItemCount and
 * getItemViewType agree on the layout: header at position 0, footer at the last position, and data
 * in between. Subclasses supply the layout for each view type and fill each data row in bindItem.
 */
package com.obdavex.videos.api.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter的基类
 *
 * 使用方法：
 * 1. 派生一个具体的Adapter类并使用特定的泛型参数
 * 2. 创建该Adapter的简单带参构造函数
 * 3. 实现bindItem()函数来绑定每种item对应的data
 *
 */
abstract class BaseBindingAdapter<M, B : ViewDataBinding>(
        var context: Context,
        var items: ObservableArrayList<M>,
        var hasFooter: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 固定的两种item类型
    val headerViewType: Int = -1
    /**
     * getItemViewType returns regularViewType for every data row, so that is the viewType passed
     * to getLayoutResId.
     */
    val footerViewType: Int = 1
    var regularViewType = 0

    // 对list的变化进行监听，调用相应的notifyXXX函数以更新页面。
    // 注意！只进行直接的项目和changedCallback复写，对于双向绑定等间接的list变化监听，则需要另外进行调用
    protected var listChangedCallback = ListChangedCallback()

    /**
     * item点击事件监听
     */
    open var itemClickListener: ((p1: Int, p2: Any?) -> Unit)? = null

    /**
     * header item点击监听
     */
    var headerClickListener: View.OnClickListener? = null

    /**
     * header item的类型
     */
    var headerType = ""

    /**
     * 需要设置该头部布局资源后有效
     */
    var headerLayoutRes: Int? = null

    /**
     * list的变化callback
     */
    inner class ListChangedCallback : ObservableList.OnListChangedCallback<ObservableArrayList<M>>() {
        override fun onChanged(newItems: ObservableArrayList<M>) {
            resetItems(newItems)
        }

        override fun onItemRangeChanged(newItems: ObservableArrayList<M>, start: Int, count: Int) {
            changeItemRange(newItems, start, count)
        }

        override fun onItemRangeInserted(newItems: ObservableArrayList<M>, start: Int, count: Int) {
            insertItemRange(newItems, start, count)
        }

        /**
         * A move is reported as a full refresh, not as a move notification.
         */
        override fun onItemRangeMoved(newItems: ObservableArrayList<M>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            replaceAllItems(newItems)
        }

        override fun onItemRangeRemoved(sender: ObservableArrayList<M>, itemPosition: Int, itemCount: Int) {
            removeItemRange(sender, itemPosition, itemCount)
        }
    }

    fun resetItems(newItems: ObservableArrayList<M>) {
        assignItems(newItems)
        notifyDataSetChanged()
    }

    fun changeItemRange(newItems: ObservableArrayList<M>, start: Int, count: Int) {
        assignItems(newItems)
        // List indices are shifted by one when a header holds adapter position 0; the insert and
        // remove methods below do the same. For example, inserting 2 items at list index 3 with a
        // header notifies adapter positions 4–5.
        notifyItemRangeChanged(start + if (headerLayoutRes != null) 1 else 0, count)
    }

    fun insertItemRange(newItems: ObservableArrayList<M>, start: Int, count: Int) {
        assignItems(newItems)
        notifyItemRangeInserted(start + if (headerLayoutRes != null) 1 else 0, count)
    }

    fun replaceAllItems(newItems: ObservableArrayList<M>) {
        assignItems(newItems)
        notifyDataSetChanged()
    }

    fun removeItemRange(newItems: ObservableArrayList<M>, start: Int, count: Int) {
        assignItems(newItems)
        notifyItemRangeRemoved(start + if (headerLayoutRes != null) 1 else 0, count)
    }

    fun assignItems(newItems: ObservableArrayList<M>) {
        // Only swaps the reference, with no notify of its own; the callback stays on whichever
        // list it was added to in onAttachedToRecyclerView.
        items = newItems
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The same callback instance is removed on detach, so list changes stop reaching this
        // adapter once it leaves the RecyclerView.
        items.addOnListChangedCallback(listChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        items.removeOnListChangedCallback(listChangedCallback)
    }

    /**
     * 根据位置的不同，返回不同的item类型
     * @param position item的序号
     * @return item的类型
     */
    override fun getItemViewType(position: Int): Int {
        // 要区分header和regular
        return when {
            // 同时存在头部和尾部Item的情形：根据position的值分，头部为-1，底部为1，数据data的position请做-1处理
            hasFooter && headerLayoutRes != null -> {
                // With 3 items plus a header and a footer, itemCount is 5: position 0 is the
                // header, 4 is the footer, and 1–3 are data rows for items 0–2.
                when (position) {
                    0 -> headerViewType
                    itemCount - 1 -> footerViewType
                    else -> regularViewType
                }
            }
            // 只存在底部Item的情形
            hasFooter && headerLayoutRes == null -> {
                // With only a footer, the last position is the footer; for example, 3 items give
                // itemCount 4 and the footer at position 3.
                when (position + 1) {
                    itemCount -> footerViewType
                    else -> regularViewType
                }
            }
            // 只存在头部Item的情形
            !hasFooter && headerLayoutRes != null -> {
                when (position) {
                    0 -> headerViewType
                    else -> regularViewType
                }
            }
            // 头部、尾部都没有
            else -> {
                regularViewType
            }
        }
    }

    override fun getItemCount(): Int {

        // An empty list still yields header and footer rows when those are enabled.
        return when {
            // 同时存在头部和尾部Item的情形
            hasFooter && headerLayoutRes != null -> items.size + 2
            // 只存在底部Item的情形
            hasFooter && headerLayoutRes == null -> items.size + 1
            // 只存在头部Item的情形
            !hasFooter && headerLayoutRes != null -> items.size + 1
            // 头部、尾部都没有
            else -> items.size
        }
    }

    /**
     * 根据itemView的不同分成3种不同的ViewHolder
     * @param parent 所将附加到的父类
     * @param viewType item的类型
     * @return 相应的ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header类型Item
        if (headerLayoutRes != null) {
            if (viewType == headerViewType) {
                return HeaderHolder.create(context, parent, headerLayoutRes!!)
            }
        }

        // Footer类型Item
        if (hasFooter && viewType == footerViewType) {
            return FooterViewHolder.create(context, parent)
        }
        // 非header类型Item
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                getLayoutResId(viewType),
                parent,
                false
        )
        // Data rows are inflated through DataBindingUtil so that onBindViewHolder can recover the
        // binding from the root view with getBinding.
        return BaseBindingViewHolder(binding.root)

    }

    /**
     * 根据item类型返回对应的布局资源
     */
    @LayoutRes
    abstract fun getLayoutResId(viewType: Int): Int

    /**
     * 将data中的数据与view进行bind
     * @param binding data
     * @param position item的序号
     */
    abstract fun bindItem(binding: B, item: M, position: Int)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val binding = DataBindingUtil.getBinding<ViewDataBinding>(viewHolder.itemView)
        when (viewHolder) {

            is BaseBindingViewHolder -> {
                val itemPosition =
                        if (headerLayoutRes != null) position - 1
                        else position

                // Binding is skipped when the view has no binding or the index is outside items.
                // bindItem receives the adapter position, not itemPosition, so with a header it is
                // one larger than the list index.
                if (binding != null && items.size > 0 && itemPosition < items.size) {
                    @Suppress("UNCHECKED_CAST")
                    bindItem(binding as B, items[itemPosition], position)
                }
            }
            is FooterViewHolder -> Unit
            is HeaderHolder -> {

                // The header holder receives headerType and both listeners on every bind.
                viewHolder.bindType(headerType)
                viewHolder.setClickListener(itemClickListener)
                viewHolder.bindClickListener(headerClickListener)
            }
        }
    }
}
