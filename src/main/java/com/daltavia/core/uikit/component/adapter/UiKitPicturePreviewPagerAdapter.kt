package com.daltavia.core.uikit.component.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of prepared views (the media preview's pictures, the emoji panel's pages), shown in list order. The list is
 * shared with the caller, which adds pages and then calls notifyDataSetChanged.
 */
class UiKitPicturePreviewPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    /**
     * Pages are found again by identity, so a page that moved or left is redrawn.
     */
    override fun getItemPosition(any: Any): Int {
        val index = views.indexOf(any)
        return if (index < 0) POSITION_NONE else index
    }
}
