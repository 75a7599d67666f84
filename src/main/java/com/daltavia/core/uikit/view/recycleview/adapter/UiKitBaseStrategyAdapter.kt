/*
 * Shows a mixed list by choosing, for each data item, an ItemStrategy through reflection on the
 * strategy's first directly declared generic interface. A strategy matches when its data type
 * argument accepts the item's class and, for StrategyKeyed items, when its class name text equals
 * the item's key. The matching strategy's index in strategyList becomes the view type.
 * onCreateViewHolder uses that index to obtain a custom view or inflate a layout. Each bind first
 * runs every matching CommonStrategy and then the item strategy.
 */
package com.daltavia.core.uikit.view.recycleview.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType

/** 策略模式的Adapter */
class UiKitBaseStrategyAdapter(
    var dataList: MutableList<Any> = mutableListOf(),
    private var strategyList: MutableList<ItemStrategy<*, *>> = mutableListOf(),
    private var commonStrategys: MutableList<CommonStrategy<*, *>> = mutableListOf(),
    private var context: Context? = null
) : RecyclerView.Adapter<UiKitBaseViewHolder>() {

    /**
     * Strategies are only appended, so each one keeps its index, and so its view type, for the
     * life of the adapter. When two strategies accept the same type, the one added earlier wins.
     */
    fun <T, VH : UiKitBaseViewHolder> addItemStrategy(itemStrategy: ItemStrategy<T, VH>) {
        strategyList.add(itemStrategy)
    }

    /** Common strategies whose generic data type accepts [obj] and whose holder type is the holder's class. */
    fun findCommonStrategies(
        obj: Any,
        holder: RecyclerView.ViewHolder
    ): List<CommonStrategy<*, *>> {
        // Collects every match rather than the first, so several common strategies can bind the
        // same row, in list order.
        val commonStrategies = mutableListOf<CommonStrategy<*, *>>()
        this.commonStrategys.forEach { commonStrategy ->
            var result = false
            // Only the first interface that the strategy class itself declares is read. Interfaces
            // inherited from a superclass are not seen.
            val genericInterfaces = commonStrategy::class.java.genericInterfaces
            if (genericInterfaces.isNotEmpty() && genericInterfaces[0] is ParameterizedType) {
                val type = genericInterfaces[0] as ParameterizedType
                // The data type argument must be a plain class, or the cast throws. The holder
                // argument is compared as Class.toString text, so a strategy declared for
                // RecyclerView.ViewHolder never matches this adapter's holders; it must name
                // UiKitBaseViewHolder exactly.
                result =
                    (type.actualTypeArguments[0] as Class<*>).isAssignableFrom(obj::class.java) &&
                        type.actualTypeArguments[1].toString() == holder::class.java.toString()
            }
            if (result) commonStrategies.add(commonStrategy)
        }
        return commonStrategies
    }

    /** Index of the first item strategy matching [obj] by data type and strategy key, or -1. */
    fun findItemStrategyIndex(obj: Any): Int {
        var index = 0
        this.strategyList.forEach { itemStrategy ->
            var result = false
            val genericInterfaces = itemStrategy::class.java.genericInterfaces
            if (genericInterfaces.isNotEmpty() && genericInterfaces[0] is ParameterizedType) {
                val type = genericInterfaces[0] as ParameterizedType
                // An item with no key (not StrategyKeyed, or a null key) falls back to the
                // strategy's own class string, so the key test always passes and matching is by
                // data type alone. A keyed item matches only a strategy whose Class.toString
                // equals its key. For example, key "class a.b.TextStrategy" selects
                // a.b.TextStrategy even if an earlier strategy also accepts the type.
                result =
                    (type.actualTypeArguments[0] as Class<*>).isAssignableFrom(obj::class.java) &&
                        ((obj as? StrategyKeyed)?.getStrategyKey()
                            ?: itemStrategy::class.java.toString()) == itemStrategy::class.java.toString()
            }
            // Because forEach is inline, this return leaves findItemStrategyIndex itself, so the
            // first match ends the search.
            if (result) return index
            index++
        }
        return -1
    }

    /**
     * Common strategies bind before the item strategy. Both casts are unchecked and rely on the
     * type matching above.
     */
    override fun onBindViewHolder(holder: UiKitBaseViewHolder, position: Int) {
        findCommonStrategies(dataList[position], holder).forEach { commonStrategy ->
            (commonStrategy as CommonStrategy<Any, RecyclerView.ViewHolder>).bindCommon(
                holder,
                dataList[position],
                position
            )
        }
        (strategyList[getItemViewType(position)]).let { itemStrategy ->
            (itemStrategy as ItemStrategy<Any, UiKitBaseViewHolder>).bindItem(
                holder,
                dataList[position],
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The view type is the matching strategy's index in strategyList, or -1 when none matches,
     * which onCreateViewHolder rejects.
     */
    override fun getItemViewType(position: Int): Int = findItemStrategyIndex(dataList[position])

    /**
     * Uses the same order as the plain bind, but hands the payloads to the item strategy.
     */
    override fun onBindViewHolder(
        holder: UiKitBaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        findCommonStrategies(dataList[position], holder).forEach { commonStrategy ->
            (commonStrategy as CommonStrategy<Any, RecyclerView.ViewHolder>).bindCommon(
                holder,
                dataList[position],
                position
            )
        }
        (strategyList[getItemViewType(position)]).let { itemStrategy ->
            (itemStrategy as ItemStrategy<Any, UiKitBaseViewHolder>).bindItemWithPayloads(
                holder,
                dataList[position],
                position,
                payloads
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UiKitBaseViewHolder {
        if (viewType == -1) throw IllegalStateException("数据类型没有对应的ItemStrategy，请正确设置！")
        // The first parent's context is kept and reused for all later inflation and for every
        // holder.
        if (context == null) context = parent.context
        val itemStrategy = strategyList[viewType]
        // A custom view takes priority. Only when it is null is the layout inflated, without
        // attaching it to parent.
        var v = itemStrategy.getCustomView()
        if (v == null) {
            val layoutID = itemStrategy.getLayoutRes()
            v = LayoutInflater.from(context).inflate(layoutID, parent, false)
        }
        return UiKitBaseViewHolder(v!!, context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(collection: Collection<Any>) {
        // The list is cleared before copying, so collection must not be dataList itself.
        this.dataList.clear()
        this.dataList.addAll(collection)
        notifyDataSetChanged()
    }

    interface ItemStrategy<T, VH : UiKitBaseViewHolder> {

        fun getLayoutRes(): Int

        /**
         * By default the payloads are ignored and the row is fully rebound through bindItem.
         */
        fun bindItemWithPayloads(
            holder: VH,
            data: T,
            position: Int,
            payloads: List<Any>
        ) {
            bindItem(holder, data, position)
        }

        fun bindItem(holder: VH, data: T, position: Int)

        /**
         * Returning null makes onCreateViewHolder inflate getLayoutRes instead.
         */
        fun getCustomView(): View? = null
    }

    /**
     * Routes one data type to a specific strategy. The key must equal the target strategy's
     * Class.toString text.
     */
    interface StrategyKeyed {

        fun getStrategyKey(): String?
    }

    /**
     * Runs on every row whose data and holder types match, before that row's item strategy binds.
     */
    interface CommonStrategy<T, VH : RecyclerView.ViewHolder> {

        fun bindCommon(holder: VH, data: T, position: Int)
    }
}
