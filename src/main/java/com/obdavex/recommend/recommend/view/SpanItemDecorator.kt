/*
 * Adds a 3dp left offset to each RecyclerView item and leaves the other sides of outRect
 * unchanged.
 */
package com.obdavex.recommend.recommend.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.android.dpToPx

class SpanItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = 3.dpToPx()
    }
}
