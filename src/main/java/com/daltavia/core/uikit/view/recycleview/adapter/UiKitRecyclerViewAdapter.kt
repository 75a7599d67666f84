/*
 * Builds rows from ItemType objects: a subclass maps each data index to an ItemType, and header
 * ItemTypes are shown ahead of the data. Adapter positions below headerCount are headers; all
 * other positions are shifted down by headerCount before resolveItemType is called.
 * getItemViewType stores each ItemType under its class hash. onCreateViewHolder can then find it,
 * inflate its view and reflectively build the holder type declared in its generic superclass.
 * Binding, window attach and detach events, and grid or staggered span sizes are all delegated to
 * the ItemType at each position.
 */
package com.daltavia.core.uikit.view.recycleview.adapter

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.uikit.logger
import app.core.common.uikit.view.recycler.item.ItemType
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

abstract class UiKitRecyclerViewAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context

    private val TAG = UiKitRecyclerViewAdapter::class.java.name

    /**
     * Maps a view type (an ItemType class hash) to the first ItemType instance seen with that
     * class. It is used only to create views, so all instances of one class share view creation.
     */
    private val itemTypes = SparseArray<ItemType<*, out RecyclerView.ViewHolder>>()

    /**
     * Its size alone sets the number of data rows: getItemCount adds it to headerCount, and
     * findItemTypeAt only resolves indices below it.
     */
    val dataList = arrayListOf<Any>()

    private val headerTypes = SparseArray<ItemType<*, out RecyclerView.ViewHolder>>()
    /**
     * Header keys start far above zero and only grow. Because SparseArray keeps keys sorted,
     * keyAt(i) follows insertion order, so header i sits at adapter position i.
     */
    private var nextHeaderKey = 1000000
    private val inflater: LayoutInflater
    /**
     * Held weakly so that the adapter does not keep a detached RecyclerView alive.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    init {
        context = mContext
        inflater = LayoutInflater.from(context)
    }

    /**
     * 抽象方法；根据position获取数据item类型
     */
    abstract fun resolveItemType(position: Int): ItemType<*, out RecyclerView.ViewHolder>?

    fun addHeader(view: ItemType<*, out RecyclerView.ViewHolder>) {
        // SparseArray.indexOfValue compares by reference, so the same ItemType instance is added
        // only once, while an equal but distinct instance is still added.
        if (headerTypes.indexOfValue(view) < 0) {
            headerTypes.put(nextHeaderKey++, view)
            // The new header is the last one, at position size - 1, directly ahead of the first
            // data row.
            notifyItemInserted(headerTypes.size() - 1)
        }
    }

    /**
     * Reads the type arguments of the ItemType class's direct superclass. The first ViewHolder
     * subclass with a public (View) constructor is instantiated. For HiddenItemType, whose
     * argument is the abstract RecyclerView.ViewHolder, newInstance throws, the error is printed,
     * and the plain anonymous holder below is returned.
     */
    fun createViewHolderInternal(clazz: Class<ItemType<*, out RecyclerView.ViewHolder>>, itemView: View): RecyclerView.ViewHolder {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            val genericTypes = type.actualTypeArguments
            for (typeArgument in genericTypes) {
                if (typeArgument is Class<*> && RecyclerView.ViewHolder::class.java.isAssignableFrom(typeArgument)) {
                    try {
                        val constructor = typeArgument.getConstructor(View::class.java)
                        return constructor.newInstance(itemView) as RecyclerView.ViewHolder
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                }
            }
        }
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerViewRef?.get()
    }

    override fun getItemCount(): Int {
        // For example, 2 headers and 5 data items give 7 rows.
        return dataList.size + headerCount
    }

    override fun getItemViewType(position: Int): Int {
        if (isHeaderPosition(position)) {
            logger.debug(TAG, "getItemViewType:: header type=" + headerTypes.keyAt(position))
            return headerTypes.keyAt(position)
        } else {
            val dataPosition = position - headerCount
            val dataItem = getItemTypeAt(dataPosition)
            // All data items whose ItemType has the same class share this view type, whatever
            // their data.
            val viewType = dataItem.javaClass.hashCode()
            if (itemTypes.indexOfKey(viewType) < 0) {
                itemTypes.put(viewType, dataItem)
            }
            logger.debug(TAG, "getItemViewType:: item type=$viewType")
            return viewType
        }
    }

    val headerCount: Int
        get() = headerTypes.size()

    /**
     * An out-of-range index gives null, while an in-range index whose item resolves to null gives
     * a HiddenItemType instead.
     */
    fun findItemTypeAt(position: Int): ItemType<*, RecyclerView.ViewHolder>? {
        return if (position in 0 until dataList.size) getItemTypeAt(position) as ItemType<*, RecyclerView.ViewHolder> else null
    }

    fun getItemTypeAt(position: Int): ItemType<*, out RecyclerView.ViewHolder> {
        val dataItem = resolveItemType(position)
        if (dataItem == null) {
            Log.e(TAG, "getItemViewItem:: $position dataitem is null")
            // A fresh placeholder is returned each time, and its view is a GONE TextView, so the
            // row takes up no space.
            return HiddenItemType("")
        }
        return dataItem
    }

    fun isHeaderPosition(position: Int): Boolean {
        return position in 0 until headerTypes.size()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for getRecyclerView and onViewAttachedToWindow, which need the child position and
        // layout manager.
        recyclerViewRef = WeakReference(recyclerView)

        val lm = recyclerView.layoutManager
        if (lm is GridLayoutManager) {
            val spanCount = lm.spanCount
            // Headers span the whole row. A data item's own span size is used when positive, so
            // with spanCount 3, a size of 0 becomes 3 while a size of 1 stays 1.
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (isHeaderPosition(position)) {
                        return spanCount
                    }
                    if (position - headerCount < dataList.size) {
                        val dataItem = findItemTypeAt(position - headerCount)
                        if (dataItem != null) {
                            val spanSize = dataItem.getSpanSize()
                            return if (spanSize <= 0) spanCount else spanSize
                        }
                    }
                    return spanCount
                }
            }
        }
    }

    /**
     * The adapter is attached again before every bind. Headers receive their adapter position,
     * while data items receive their index in the data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeaderPosition(position)) {
            val dataItem = headerTypes.valueAt(position) as? ItemType<*, RecyclerView.ViewHolder>
            if (dataItem != null) {
                dataItem.attachAdapter(this)
                dataItem.bindViewHolder(holder, position)
                logger.debug(TAG, "onBindViewHolder:: header position=" + position + " dataItem= " + dataItem.javaClass.simpleName)
            }
        } else {
            val dataPosition = position - headerCount
            val dataItem = findItemTypeAt(dataPosition)
            if (dataItem != null) {
                dataItem.attachAdapter(this)
                dataItem.bindViewHolder(holder, dataPosition)
            }
            logger.debug(TAG, "onBindViewHolder:: item itemPosition=" + dataPosition + " position =" + position + " dataItem= " + dataItem?.javaClass?.simpleName)
        }
    }

    /**
     * viewType must come from getItemViewType, which registered it; otherwise dataItem is null and
     * the !! throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dataItem: ItemType<*, out RecyclerView.ViewHolder>?
        if (headerTypes.indexOfKey(viewType) >= 0) {
            dataItem = headerTypes.get(viewType)
        } else {
            dataItem = itemTypes.get(viewType)
        }
        var view: View? = dataItem!!.getItemView(parent)
        if (view == null) {
            val layoutRes = dataItem.getItemLayoutRes()
            // A negative layout is only logged, and inflation still goes ahead with it.
            if (layoutRes < 0) {
                logger.error(TAG, "dataItem:" + dataItem.javaClass.name + " must override getItemView or getItemLayoutRes")
            }
            view = inflater.inflate(layoutRes, parent, false)
        }
        logger.debug(TAG, "onCreateViewHolder:: viewType=" + viewType + " dataItem= " + dataItem.javaClass.simpleName)

        return createViewHolderInternal(dataItem.javaClass, view!!)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only the referent is cleared; the WeakReference object itself stays.
        if (null != recyclerViewRef) {
            recyclerViewRef!!.clear()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val recyclerView = getRecyclerView()
        if (recyclerView != null) {
            // A header row is laid out full-span. NO_POSITION gives a negative data index, so
            // findItemTypeAt returns null and nothing is notified.
            val position = recyclerView.getChildAdapterPosition(holder.itemView)
            val isHeader = isHeaderPosition(position)
            if (isHeader) {
                (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
                return
            }
            val dataItem = findItemTypeAt(position - headerCount)
            if (dataItem != null) {
                val layoutParams = holder.itemView.layoutParams
                // In a staggered grid, a data item whose span size equals the span count is made
                // full-span. Any other size keeps the default single span.
                if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    val staggeredGridLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?
                    val spanSize = dataItem.getSpanSize()
                    if (spanSize == staggeredGridLayoutManager!!.spanCount) {
                        layoutParams.isFullSpan = true
                    }
                }
                logger.debug(TAG, "onViewAttachedToWindow::position= $position ")
                dataItem.onViewAttachedToWindow(holder)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // adapterPosition is negative after the item is removed. That gives no header match and a
        // negative data index, so findItemTypeAt returns null and no callback runs.
        val position = holder.adapterPosition
        if (isHeaderPosition(position)) {
            val dataItem = headerTypes.valueAt(position) as? ItemType<*, RecyclerView.ViewHolder>
            dataItem?.onViewDetachedFromWindow(holder)
            logger.debug(TAG, "onViewDetachedFromWindow:: header position = $position ")
        } else {
            val dataPosition = position - headerCount
            val dataItem = findItemTypeAt(dataPosition)
            if (dataItem != null) {
                dataItem.onViewDetachedFromWindow(holder)
                logger.debug(TAG, "onViewDetachedFromWindow:: item itemPosition = " + dataPosition + " type=" + dataItem.javaClass.toString())
            }
        }
    }

    /**
     * 默认隐藏的数据item
     */
    internal class HiddenItemType     // data 任意传一个对象
        (data: String) : ItemType<String, RecyclerView.ViewHolder>(data) {

        // Gives the placeholder row a GONE view so that nothing is drawn.
        override fun getItemView(parent: ViewGroup): View? {
            val tv = TextView(parent.context)
            tv.visibility = View.GONE
            return tv
        }

        // Nothing is bound, because the placeholder view carries no content.
        override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }
    }

}
