package com.daltavia.core.uikit.emoji.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid whose scrolling can be switched off, so that a finger dragging over a shown preview
 * moves the preview instead of the grid.
 */
class EmojiGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
