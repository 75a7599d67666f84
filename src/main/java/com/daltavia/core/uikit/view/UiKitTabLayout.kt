/*
 * A SmartTabLayout subclass that stores tab styling through setters and applies it only when
 * setViewPager(context, vp, tabList, textMargin) is called. In scale or spread mode, that call
 * installs a TabViewCreator as the custom tab view and a TabScaleTransformer as the pager's page
 * transformer, passing in the sizes and colours stored at that moment. Set mode, sizes and colours
 * before that call. Touch handling can be switched off with a flag. Per-tab text and colour
 * updates are bounded by the adapter count of the pager stored there.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.refresh.switches.TabViewCreator
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.daltavia.core.uikit.R

/**
 * Uikit TabLayout
 *
 * @JvmOverloads 构造函数多个参数的时候，是否需要生成多个构造方法
 * */
class UiKitTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SmartTabLayout(context, attrs, defStyleAttr) {

    /** 默认字号 */
    private var defaultSize = 14f

    /** 默认文字颜色 */
    private var defaultTextColor: String? = null

    /** 列表事件拦截 */
    private var mIsOnTouchEvent: Boolean = true

    /**
     * Only SCALE and SPREAD install custom tab views and the transformer. Any other string leaves
     * SmartTabLayout's own tabs.
     */
    private var mTabMode = SCALE

    /** 自定义Transformer，处理不同Tab样式 */
    private var mTransformer: TabScaleTransformer? = null

    /**
     * Read together with defaultSize and defaultTextColor only inside setViewPager. Changing them
     * later does not reach an existing transformer.
     */
    private var selectedSize = 20f
    private var selectedTextColor: String? = null

    /**
     * Stays null until setViewPager gets past its input checks. Until then setTabText and
     * setTabTextColor do nothing.
     */
    private var mViewPager: ViewPager? = null

    /**
     * When the flag is false, super is skipped and false is returned, so this layout does not
     * consume the touch.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (mIsOnTouchEvent) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * 设置默认文字颜色
     *
     * */
    fun setDefaultTextColor(defaultTextColor: String?) {
        this.defaultTextColor = defaultTextColor
    }

    fun setIsOnTouchEvent(mIsOnTouchEvent: Boolean) {
        this.mIsOnTouchEvent = mIsOnTouchEvent
    }

    /**
     * 设置选中文字颜色
     *
     * */
    fun setSelectedTextColor(selectedTextColor: String?) {
        this.selectedTextColor = selectedTextColor
    }

    /**
     * 设置指定Tab显示小标签tag和小红点dot，默认全不显示
     *
     * @param index Tab索引
     *
     */
    fun setShowDotTextTabIndex(index: Int = -1) {
        // Does nothing until setViewPager has created the transformer in scale or spread mode.
        mTransformer?.setShowDotTextTabIndex(index)
    }

    /**
     * 设置TabLayout的模式：主要有scale和spread
     *
     * */
    fun setTabLayoutMode(tabMode: String) {
        this.mTabMode = tabMode
    }

    fun setTabSize(defaultSize: Float, selectedSize: Float) {
        this.defaultSize = defaultSize
        this.selectedSize = selectedSize
    }

    fun setTabText(index: Int, desc: String) {
        // A missing pager or adapter gives a count of 0, so no index passes. With 3 pages, index 3
        // is skipped.
        if (index < (mViewPager?.adapter?.count ?: 0)) {
            getTabAt(index)?.findViewById<TextView>(R.id.tv_tab_text)?.text = desc
        }
    }

    fun setTabTextColor(index: Int, color: String) {
        if (index < (mViewPager?.adapter?.count ?: 0)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            getTabAt(index)?.findViewById<TextView>(R.id.tv_tab_text)?.setTextColor(Color.parseColor(color))
        }
    }

    fun setViewPager(context: Context?, vp: ViewPager?, tabList: List<String>?, textMargin: Int = 0) {
        // Returns before touching any state, so a previous pager and its tabs stay in place.
        if (context == null || vp == null || tabList == null || tabList.isEmpty()) return
        if (mTabMode == SCALE || mTabMode == SPREAD) {
            setCustomTabView(TabViewCreator(context, tabList, mTabMode, textMargin))
            // The transformer takes a snapshot of the current sizes and colours, along with the
            // adapter present now.
            mTransformer = TabScaleTransformer(this, vp.adapter, selectedSize, defaultSize, defaultTextColor, selectedTextColor)
            vp.setPageTransformer(true, mTransformer)
        }
        this.mViewPager = vp
        // setCustomTabView runs before this call so that the tabs SmartTabLayout builds here come
        // from TabViewCreator.
        setViewPager(vp)
    }

    companion object {
        const val SCALE = "scale"
        const val SPREAD = "spread"
    }
}
