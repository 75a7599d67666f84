/*
 * Gives every RecyclerView item the same four fixed insets, taken from the public spacing fields
 * or from the single-spacing constructor.
 */
package com.cydanix.feature.report.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration : RecyclerView.ItemDecoration {
    var spacingLeft = 0
    var spacingRight = 0
    var spacingTop = 0
    var spacingBottom = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call sets all four insets to zero, and the lines below then overwrite them with
        // the field values.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = spacingLeft
        outRect.right = spacingRight
        outRect.bottom = spacingBottom
        outRect.top = spacingTop
    }

    /**
     * With no argument, all spacing fields stay 0, so items get no inset until the fields are set.
     */
    constructor() {}

    /**
     * One value fills all four sides, so neighbouring items end up twice that far apart, e.g. 8
     * gives a 16 px gap.
     */
    constructor(spacing: Int) {
        spacingLeft = spacing
        spacingRight = spacing
        spacingTop = spacing
        spacingBottom = spacing
    }
}
