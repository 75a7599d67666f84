/*
 * Gives every RecyclerView item the same fixed spacing on each side, taken from the four fields,
 * so neighbouring items end up separated by the sum of their facing offsets.
 */
package com.luck.picture.lib.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距线
 */
class GridDividerItemDecoration() : RecyclerView.ItemDecoration() {
    var mLeft = 0
    var mRight = 0
    var mTop = 0
    var mBottom = 0

    constructor(size: Int) : this() {
        mLeft = size
        mRight = size
        mTop = size
        mBottom = size
    }

    constructor(horizontalSize: Int, verticalSize: Int) : this() {
        mLeft = horizontalSize
        mRight = horizontalSize
        mTop = verticalSize
        mBottom = verticalSize
    }

    constructor(mLeft: Int, mRight: Int, mTop: Int, mBottom: Int) : this() {
        this.mLeft = mLeft
        this.mRight = mRight
        this.mTop = mTop
        this.mBottom = mBottom
    }

    /**
     * Offsets apply to each item, not to each gap. With size 8, two items side by side are 16 px
     * apart, while an item at the list edge sits 8 px from it.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = mLeft
        outRect.right = mRight
        outRect.bottom = mBottom
        outRect.top = mTop
    }
}
