package com.daltavia.core.uikit.navigationbar

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.core.common.uikit.tab.TabStyle
import com.daltavia.core.uikit.R

/**
 * One tab of UiKitBottomNavigationBar: an icon, its title and a badge. It shows its active style
 * while selected and its inactive style otherwise, and holds the fragment the bar opens for it.
 * tag names the tab and is the tag of its fragment.
 */
class UiKitBottomNavigationTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var position: Int = -1
    /** A placeholder tab opens no fragment; selecting it only tells the placeholder listener. */
    var justPlaceHolder: Boolean = false
    var fragmentClass: Class<out Fragment>? = null
        private set
    var fragmentInstance: Fragment? = null
    var tabActiveStyle: TabStyle? = null
        private set
    var tabInActiveStyle: TabStyle? = null
        private set
    var badgeTextSize: Float = 10f
    @DrawableRes
    var badgeResId: Int = 0

    private var tabTag: String? = null
    private var selected = false
    private val iconView: ImageView
    private val nameView: TextView
    private val badgeView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.uikit_view_bottom_navigation_tab, this, true)
        iconView = findViewById(R.id.tab_icon_iv)
        nameView = findViewById(R.id.tab_name_tv)
        badgeView = findViewById(R.id.badge_tv)
    }

    override fun getTag(): String? = tabTag

    override fun setTag(tag: Any?) {
        tabTag = tag?.toString()
    }

    fun setFragmentClass(fragmentClass: Class<out Fragment>?) {
        this.fragmentClass = fragmentClass
    }

    fun setTabActiveStyle(style: TabStyle) {
        tabActiveStyle = style
        if (selected) applyStyle(style)
    }

    fun setTabInActiveStyle(style: TabStyle) {
        tabInActiveStyle = style
        if (!selected) applyStyle(style)
    }

    fun setIconSize(size: Size) {
        iconView.layoutParams = iconView.layoutParams.apply {
            width = size.width
            height = size.height
        }
    }

    fun onSelect() {
        selected = true
        tabActiveStyle?.let { applyStyle(it) }
    }

    fun onUnSelect() {
        selected = false
        tabInActiveStyle?.let { applyStyle(it) }
    }

    /**
     * Shows the badge; an empty text shows it as a plain dot.
     */
    fun showBadge(text: String?) {
        badgeView.text = text.orEmpty()
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, badgeTextSize)
        if (badgeResId != 0) badgeView.setBackgroundResource(badgeResId)
        badgeView.visibility = View.VISIBLE
    }

    fun hideBadge() {
        badgeView.visibility = View.GONE
    }

    private fun applyStyle(style: TabStyle) {
        nameView.text = style.title
        nameView.setTextColor(style.textColor)
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize)
        if (style.icon != 0) iconView.setImageResource(style.icon)
        setBackgroundColor(style.bgColor)
    }

    override fun toString(): String = "UiKitBottomNavigationTab(tag=$tabTag, position=$position)"
}
