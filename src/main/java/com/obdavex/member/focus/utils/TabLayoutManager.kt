/*
 * Collects page fragment classes and titles by index, then in setup builds a fragment pager
 * adapter from them and binds it to a ViewPager and a UiKitTabLayout. Callers add fragments and
 * titles in matching order and set the styling options before setup, because setup reads those
 * fields once. Each page gets its index in its arguments. Fragment creation and page selection are
 * passed on to one InitFragmentListener. Before setup the view pager and tab layout fields are
 * null, so the page count is zero and tab text calls do nothing.
 */
package com.obdavex.member.focus.utils

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.obdavex.member.focus.adaptedr.CustomFragmentPagerAdapter
import com.daltavia.core.uikit.view.UiKitTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.Bundler
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

/**
 * tab 控制
 */
class TabLayoutManager(private val context: Context) {
    private var currentItem = 0
    private var initFragmentListener: InitFragmentListener? = null
    private var offscreenPageLimit = 0
    private var pagerAdapter: CustomFragmentPagerAdapter? = null
    private var selectedTextColor: String? = null
    private var smoothScroll = false
    private var tabHeight = 0f
    private var tabLayout: UiKitTabLayout? = null
    private var tabMode = "scale"
    private var tabWidth = 0f
    private var viewPager: ViewPager? = null
    private var defaultTextColor: String? = null

    /**
     * Fragment classes, titles and argument bundlers are matched by index in setup, so the i-th
     * entry of each list belongs to the same page.
     */
    private val fragments = ArrayList<Class<out Fragment?>>()
    private val titles = ArrayList<String>()
    private val items = ArrayList<Bundler>()

    // 添加fragment
    fun addFragment(fragment: Class<out Fragment?>) {
        fragments.add(fragment)
    }

    // 添加名字
    fun addTitle(itemTitle: String) {
        titles.add(itemTitle)
        // Each title gets its own Bundler, which keeps items the same length as titles unless
        // addItem is also called directly.
        addItem()
    }

    /**
     * Returns the index of the first equal title, so a duplicate title maps to its earliest page,
     * and -1 when no title matches.
     */
    fun indexOfTitle(title: String): Int {
        for (i in titles.indices) {
            if (title == titles[i]) {
                return i
            }
        }
        return -1
    }

    fun getPageCount(): Int {
        // Reads the adapter bound in setup; before setup it is 0.
        return viewPager?.adapter?.count ?: 0
    }

    // 添加对应的参数项
    fun addItem() {
        items.add(Bundler())
    }

    fun setInitFragmentListener(listener: InitFragmentListener) {
        initFragmentListener = listener
    }

    fun setOffscreenPageLimit(limit: Int) {
        offscreenPageLimit = limit
    }

    fun setSelectedTextColor(colorStr: String?) {
        selectedTextColor = colorStr
    }

    // 设置样式
    fun setTabMode(mode: String) {
        tabMode = mode
    }

    // 设置tabsize
    fun setTabSize(width: Float, height: Float) {
        tabWidth = width
        tabHeight = height
    }

    fun setTabText(position: Int, desc: String) {
        // Ignored when the position is at or past the page count, which covers every call before
        // setup, or when the text is empty.
        if (position >= getPageCount() || TextUtils.isEmpty(desc)) {
        } else {
            tabLayout?.setTabText(position, desc)
        }
    }

    fun setDefaultTextColor(colorStr: String?) {
        defaultTextColor = colorStr
    }

    fun setup(fragmentManager: FragmentManager, viewPager: ViewPager?, tabLayout: UiKitTabLayout?) {
        // Does nothing when either list is empty or either view is null. The loop runs over
        // titles, so fragments must hold at least as many entries as titles.
        if (titles.isEmpty() || fragments.isEmpty()) {
        } else if (viewPager != null && tabLayout != null) {
            this.viewPager = viewPager
            this.tabLayout = tabLayout
            val with = FragmentPagerItems.with(context)
            var i = 0
            while (i < titles.size) {
                // The page index is stored under this key; BaseCommonFragment reads it back in
                // onCreateView and sets it as the root view's tag.
                items[i].putInt("pref_key_pragment_type", i)
                with.add(titles[i], fragments[i], items[i].get())
                i++
            }
            val pagerItems = with.create()
            this.pagerAdapter = CustomFragmentPagerAdapter(context, fragmentManager, pagerItems)
            pagerAdapter?.setInitListener(object : CustomFragmentPagerAdapter.FragmentInitListener {
                override fun onFragmentInit(fragment: Fragment, position: Int) {
                    // The listener field is read when the callback fires, so a listener set after
                    // setup still receives later events.
                    initFragmentListener?.onFragmentCreated(fragment, position)
                }
            })
            viewPager.adapter = pagerAdapter
            viewPager.offscreenPageLimit = offscreenPageLimit
            viewPager.setCurrentItem(currentItem, smoothScroll)
            tabLayout.setTabLayoutMode(tabMode)
            // A custom tab size is applied only when both width and height are non-zero; otherwise
            // the tab layout keeps its own size.
            if (tabWidth != 0f && tabHeight != 0f) {
                tabLayout.setTabSize(tabWidth, tabHeight)
            }
            tabLayout.setDefaultTextColor(defaultTextColor)
            tabLayout.setSelectedTextColor(selectedTextColor)
            tabLayout.setViewPager(context, viewPager, titles)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    initFragmentListener?.onPageSelected(position)
                }
            })
        }
    }

    interface InitFragmentListener {
        fun onFragmentCreated(fragment: Fragment, position: Int)

        fun onPageSelected(position: Int)
    }
}
