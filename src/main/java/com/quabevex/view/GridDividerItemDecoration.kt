/*
 * Gives every RecyclerView item the same left, top, right and bottom offsets, so two neighbouring
 * items end up separated by the sum of their facing offsets.
 */
package com.quabevex.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格分割线
 *
 */
class GridDividerItemDecoration : RecyclerView.ItemDecoration {
    var left = 0
    var right = 0
    var top = 0
    var bottom = 0

    /**
     * The chained assignment puts margin on all four sides.
     */
    constructor(margin: Int) {
        right = margin
        top = right
        bottom = top
        left = bottom
    }

    /**
     * Leaves every offset at 0 until the public fields are set.
     */
    constructor()
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
    }

}
