package com.daltavia.core.uikit.view

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.daltavia.core.uikit.R

/**
 * Follows the pager of a UiKitTabLayout: the title of the page in view grows to selectedSize in
 * selectedTextColor, the others go back to defaultSize in defaultTextColor. The tab at
 * showDotTextTabIndex shows its red dot.
 */
class TabScaleTransformer(
    private val tabLayout: SmartTabLayout,
    private val adapter: PagerAdapter?,
    private val selectedSize: Float,
    private val defaultSize: Float,
    private val defaultTextColor: String?,
    private val selectedTextColor: String?
) : ViewPager.PageTransformer {

    private var showDotTextTabIndex = -1

    fun setShowDotTextTabIndex(index: Int) {
        showDotTextTabIndex = index
        for (i in 0 until (adapter?.count ?: 0)) {
            tabLayout.getTabAt(i)?.findViewById<View>(R.id.tab_dot)?.visibility =
                if (i == index) View.VISIBLE else View.GONE
        }
    }

    override fun transformPage(page: View, position: Float) {
        if (page.width == 0) return
        // Pages sit side by side, one width apart, so the left edge tells the page's index.
        val index = page.left / page.width
        val title = tabLayout.getTabAt(index)?.findViewById<TextView>(R.id.tv_tab_text) ?: return
        val fraction = 1f - Math.min(1f, Math.abs(position))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize + (selectedSize - defaultSize) * fraction)
        val color = if (fraction > 0.5f) selectedTextColor else defaultTextColor
        if (!color.isNullOrEmpty()) title.setTextColor(Color.parseColor(color))
    }
}
