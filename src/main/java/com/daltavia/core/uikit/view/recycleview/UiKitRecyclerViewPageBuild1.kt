/*
 * Adapter that picks an ItemRenderer for each position from its RefreshPage. It tries the page's
 * ItemFactory first, then its FallbackItemFactory. The page must be assigned before any item type
 * is resolved.
 */
package com.daltavia.core.uikit.view.recycleview

import androidx.recyclerview.widget.RecyclerView
import app.lib.core.uikit.list.page.RefreshPage
import app.lib.core.uikit.list.page.factory.FallbackItemFactory
import app.lib.core.uikit.list.page.factory.ItemFactory
import app.lib.core.uikit.list.page.renderer.ItemRenderer
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

class UiKitRecyclerViewPageBuild1 protected constructor() : UiKitRecyclerViewAdapter(null) {
    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var page: RefreshPage

    override fun resolveItemType(position: Int): ItemRenderer<*, out RecyclerView.ViewHolder>? {
        val itemFactory: ItemFactory? = RefreshPage.getItemFactory(page)
        var itemRenderer: ItemRenderer<*, out RecyclerView.ViewHolder>? = null
        if (itemFactory != null) {
            // The factory gets the page's RecyclerView context, the data item at this position and
            // the position itself.
            itemRenderer = itemFactory.create(RefreshPage.getRecyclerView(page).getContext(), getDataList().get(position), position)
        }
        // The fallback is used when no factory exists or the factory returned null.
        if (itemRenderer == null) {
            val fallbackItemFactory: FallbackItemFactory? = RefreshPage.getFallbackItemFactory(page)
            if (fallbackItemFactory != null) {
                itemRenderer = fallbackItemFactory.create(RefreshPage.getRecyclerView(page).getContext(), getDataList().get(position), position)
            }
        }
        // Can still be null when neither factory gives a renderer.
        return itemRenderer
    }
}
