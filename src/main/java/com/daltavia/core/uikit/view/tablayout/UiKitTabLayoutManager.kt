/*
 * Collects tab titles and fragment classes in two lists matched by index, then wires a ViewPager
 * and an optional UiKitTabLayout from them in setup. The adapter counts pages by fragment classes
 * and makes each fragment through its no-argument constructor, reporting it to the listener. Page
 * changes are forwarded to the listener too. Style, sizes and colours must be set before setup,
 * which copies them into the tab layout once.
 */
package com.daltavia.core.uikit.view.tablayout

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.daltavia.core.uikit.view.UiKitTabLayout

/**
 * Builds a tabbed pager: the titles and fragment classes are added in tab order, then [setup]
 * gives the pager an adapter that makes each tab's fragment and hands the titles and text style
 * to the tab strip. A fragment is told it is shown through setUserVisibleHint.
 */
class UiKitTabLayoutManager(private val context: Context?) {

    interface OnPageListener {
        fun onPageSelected(position: Int)

        fun onFragmentCreated(fragment: Fragment, position: Int)
    }

    /**
     * Index i of titles belongs to index i of fragments. The page count follows fragments only, so
     * a page without a title gets a null title.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Class<out Fragment>>()
    /**
     * Read on each page change and each new fragment, so a listener set after setup still gets the
     * events.
     */
    private var listener: OnPageListener? = null
    private var tabStyle = UiKitTabLayout.SCALE
    private var normalTextSize = 14f
    private var selectedTextSize = 20f
    private var normalTextColor: String? = null
    private var selectedTextColor: String? = null

    fun addTitle(title: String) {
        titles.add(title)
    }

    fun addFragment(fragment: Class<out Fragment>) {
        fragments.add(fragment)
    }

    /**
     * The tab of the title, or -1.
     */
    fun getPosition(title: String): Int = titles.indexOf(title)

    fun setOnPageListener(listener: OnPageListener) {
        this.listener = listener
    }

    fun setTabStyle(style: String) {
        tabStyle = style
    }

    fun setTextSize(normal: Float, selected: Float) {
        normalTextSize = normal
        selectedTextSize = selected
    }

    fun setSelectedTextColor(color: String) {
        selectedTextColor = color
    }

    fun setNormalTextColor(color: String) {
        normalTextColor = color
    }

    @Suppress("DEPRECATION")
    fun setup(fragmentManager: FragmentManager, viewPager: ViewPager?, tabLayout: UiKitTabLayout?) {
        // With no pager nothing is set up, the tab layout included.
        viewPager ?: return
        viewPager.adapter = object : FragmentPagerAdapter(fragmentManager) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment =
                fragments[position].newInstance().also { listener?.onFragmentCreated(it, position) }

            override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listener?.onPageSelected(position)
            }
        })
        // The tab layout is optional; the pager works without it, only without a styled tab strip.
        tabLayout?.apply {
            setTabLayoutMode(tabStyle)
            setTabSize(normalTextSize, selectedTextSize)
            setDefaultTextColor(normalTextColor)
            setSelectedTextColor(selectedTextColor)
            setViewPager(context, viewPager, titles)
        }
    }
}
