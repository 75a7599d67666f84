/*
 * Builds an emoji panel as a ViewPager whose pages each get a tab: an emoji grid, optionally
 * collected and hot gif pages, then a preview page for each recent tab from EmojiCache. init runs
 * once from either constructor; it inflates the layout and builds the pages before any tab is
 * styled. Every page reports picks to one shared EmojiClickListener, which calls back into
 * setEmojiText and gifListener, so setUpWithEditText and setListener decide where picks land. Hot
 * gifs load during setup, while collected gifs load after a permission request the first time page
 * 1 is selected.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.image.load.ImageLoader
import app.util.android.isContextAlive
import app.analytics.Analytics
import app.analytics.tracker.BaseAnalyticsTracker
import app.common.core.ui.emoji.EmojiCache
import app.common.core.ui.emoji.EmojiRepository
import app.click.AppClickEvent
import com.google.android.material.tabs.TabLayout
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.component.adapter.UiKitPicturePreviewPagerAdapter
import com.daltavia.core.uikit.emoji.bean.EmojiGif
import app.permission.runtime.PermissionAction
import app.permission.runtime.PermissionGroup
import app.permission.runtime.Permissions

class UiKitEmojiView : RelativeLayout {
    private var mView: View? = null
    /**
     * Pages in tab order. The pager adapter wraps this same list, so pages added to it appear
     * after notifyDataSetChanged.
     */
    private var list: ArrayList<View>? = null
    private var pagerAdapter: UiKitPicturePreviewPagerAdapter? = null

    private var emojiNormalView: UiKitEmojiNormalView? = null
    /**
     * This and emojiGifView stay null when gif pages are hidden, so loads aimed at them are
     * dropped.
     */
    private var emojiCollectionView: UiKitEmojiCollectionView? = null
    private var emojiGifView: UiKitEmojiGifView? = null
    private var editText: android.widget.EditText? = null

    private var emojiSceneType: EmojiSceneType? = null

    /**
     * Stays true until page 1 is first selected, so the collected gif load runs only once.
     */
    private var mIsFirstCome: Boolean = true

    val permissions = PermissionGroup.permissions
    private val listener = EmojiClickListener(this) // 回调
    /**
     * Receives gif taps relayed by listener and is set through setListener; when it is null, taps
     * are dropped.
     */
    internal var gifListener: EmojiGifListener? = null // 点击 gif 回调

    /**
     * For use from code; hideEmojiGif alone decides whether the gif pages exist.
     */
    constructor(context: Context, hideEmojiGif: Boolean, emojiSceneType: EmojiSceneType? = null) : super(context) {
        init(null, 0, hideEmojiGif, emojiSceneType)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, emojiSceneType: EmojiSceneType? = null) : super(context, attrs) {
        init(attrs, 0, false, emojiSceneType)
    }

    // 为输入框设置表情
    internal fun setEmojiText(text: String?) {
        if (editText == null) {
            return
        }
        // Replaces the current selection, or inserts at the cursor when the selection is
        // collapsed, then moves the cursor to the end of the whole text.
        val name = editText?.text
        var start = editText?.selectionStart ?: 0
        var end = editText?.selectionEnd ?: 0
        // A negative selection value is treated as 0, and min/max put a backwards selection in
        // order. Example: text "abcd" with selection 2..2 and key "[x]" becomes "ab[x]cd", with
        // the cursor at 7.
        if (start < 0) {
            start = 0
        }
        end = if (end < 0) 0 else end
        name?.replace(minOf(start, end), maxOf(start, end), text)
        editText?.setText(name)
        if (editText != null) {
            editText?.setSelection(editText?.text?.length ?: 0)
        }
    }

    fun getCollectionGif() {
        // The collected gifs are fetched inside the permission action callback, and the result
        // goes to the collection page.
        Permissions.with(context).permission(permissions).action(object : PermissionAction() {
            override fun onAction(permissions: List<String>?) {
                EmojiRepository.instance.loadCollectionGifs(context, object : EmojiRepository.Callback {

                    override fun getCollectionGif(list: ArrayList<String>?) {
                        emojiCollectionView?.setList(list)
                    }
                })
            }

        }).start()
    }

    fun addEmojiCollection(url: String?) {
        emojiCollectionView?.addCollectionGif(url)
    }

    // 获取热门表情 gif
    fun getHotEmojiGif() {
        // Called once from initTabLayout, and only when gif pages are shown; the result fills the
        // hot page.
        EmojiRepository.instance.loadHotEmojiGifs(context, object : EmojiRepository.Callback {
            override fun onSuccess(list: java.util.ArrayList<EmojiGif>?) {
                emojiGifView?.setList(list)
            }
        })
    }

    private fun initRemoveLisenter() {
        // Sends a single delete key-down to the linked input; nothing happens when no input is
        // linked.
        mView?.findViewById<ImageView>(R.id.bt_clear)?.setOnClickListener {
            editText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }

    private fun initTabLayout(hideEmojiGif: Boolean) {
        list = ArrayList()
        // The adapter holds the same list instance, so pages added below show up once
        // notifyDataSetChanged runs.
        pagerAdapter = UiKitPicturePreviewPagerAdapter(list!!)
        mView!!.findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        // setupWithViewPager builds one tab per adapter page. Tabs for the pages added below exist
        // only after notifyDataSetChanged, which is why setCustomTab runs after it.
        mView!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(mView!!.findViewById<ViewPager>(R.id.viewPager))
        mView?.findViewById<TabLayout>(R.id.tabLayout)?.setSelectedTabIndicator(0)
        emojiNormalView = UiKitEmojiNormalView(getContext(), listener)
        list!!.add(emojiNormalView!!)
        if (!hideEmojiGif) {
            // 添加收藏和热门表情页
            emojiCollectionView = UiKitEmojiCollectionView(getContext(), listener)
            emojiGifView = UiKitEmojiGifView(getContext(), listener)
            list!!.add(emojiCollectionView!!)
            list!!.add(emojiGifView!!)

            // 获取热门表情
            getHotEmojiGif()
        }

        // 添加表情预览页到 ViewPager
        val lately = EmojiCache.getLatelyEmojiTabs()
        // Recent preview pages are left out for MOMENT_INPUT, while their tab loop below still
        // runs.
        if (emojiSceneType != EmojiSceneType.MOMENT_INPUT) {
            lately?.forEach {
                val customView =
                    UiKitEmojiPreviewView(getContext(), it.id)
                customView.setOnClickEmojiListener(listener)
                list?.add(customView)
            }
        }
        // Must run before setCustomTab, because getTabAt returns null for tabs that do not exist
        // yet.
        pagerAdapter!!.notifyDataSetChanged()

        // 设置 ViewPager 的 TabLayout 标签的自定义布局
        setCustomTab(0, R.drawable.uikit_emoji_icon_normal, ContextCompat.getColor(context, R.color.uikit_emoji_bg))
        if (!hideEmojiGif) {
            setCustomTab(1, R.drawable.uikit_emoji_icon_collection, ContextCompat.getColor(context, R.color.uikit_emoji_bg3))
            setCustomTab(2, R.drawable.uikit_emoji_icon_hot, ContextCompat.getColor(context, R.color.uikit_emoji_bg3))
        }
        // Recent tabs start after the fixed tabs; with the gif pages shown and two recent tabs they
        // take indices 3 and 4.
        var position = if (hideEmojiGif) 0 else 2
        // For MOMENT_INPUT no recent pages exist, so these positions reach past the list size and
        // setCustomTab skips them.
        lately?.forEach {
            position++
            setCustomTab(position, 0, ContextCompat.getColor(context, R.color.uikit_emoji_bg3), it.icon)
        }
        mView!!.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // 切换 tab 时设置 tab 背景色,以及用户行为埋点
            override fun onPageSelected(position: Int) {
                // The selected tab gets uikit_emoji_bg and every other tab gets uikit_emoji_bg3.
                // The delete button is visible only on page 0.
                for (i in 0 until list!!.size) {
                    mView!!.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)?.customView?.findViewById<RelativeLayout>(R.id.layout)
                        ?.setBackgroundColor(
                            ContextCompat.getColor(context,
                                if (position == i) R.color.uikit_emoji_bg else R.color.uikit_emoji_bg3
                            )
                        )
                    when (position) {
                        0 -> {
                            mView?.findViewById<ImageView>(R.id.bt_clear)?.setVisibility(View.VISIBLE)
                        }
                        1 -> {
                            // 收藏
                            if (mIsFirstCome) {
                                // The first visit to page 1 starts the collected gif load; later
                                // visits keep what was loaded.
                                getCollectionGif()
                                mIsFirstCome = false
                            }
                            mView?.findViewById<ImageView>(R.id.bt_clear)?.setVisibility(View.INVISIBLE)
                        }
                        else -> {
                            mView?.findViewById<ImageView>(R.id.bt_clear)?.setVisibility(View.INVISIBLE)
                        }
                    }
                }
                // The scene type is read when a page is selected, so setSceneType changes
                // tracking. Only MESSAGE_INPUT and SMALL_TEAM are tracked, with the element text
                // from getElementContent.
                emojiSceneType?.let {
                    when (it) {
                        EmojiSceneType.MESSAGE_INPUT -> {
                            Analytics.findService(BaseAnalyticsTracker::class.java)
                                ?.track(
                                    AppClickEvent("私信详情", getElementContent(position))
                                )

                        }
                        EmojiSceneType.SMALL_TEAM -> {
                            Analytics.findService(BaseAnalyticsTracker::class.java)
                                ?.track(
                                    AppClickEvent("小队直播间", getElementContent(position))
                                )
                        }
                        else -> {

                        }
                    }

                }

            }
        })
    }

    // 设置 ViewPager 的 TabLayout 标签的自定义布局，包括 icon 地址
    private fun setCustomTab(position: Int, icon_resource_id: Int = 0, bg_color_id: Int, icon: String? = null) {
        // Returns without building a tab view when isContextAlive(context) is false.
        if (!isContextAlive(context)) {
            return
        }
        // Positions with no page have no tab, so they are ignored.
        if (position >= list!!.size) {
            return
        }
        val inflate = LayoutInflater.from(context).inflate(R.layout.uikit_emoji_custom_tablayout, null, false)
        // Despite its name, bg_color_id receives an already resolved color int, not a resource id.
        inflate.findViewById<RelativeLayout>(R.id.layout).setBackgroundColor(bg_color_id)
        // 如本地资源设置 resource
        if (icon_resource_id != 0) {
            inflate.findViewById<ImageView>(R.id.image).setImageResource(icon_resource_id)
        } else if (!TextUtils.isEmpty(icon)) {
            ImageLoader.loadUrlInto(inflate.findViewById<ImageView>(R.id.image), icon ?: "")
        }
        // Nothing is set when no tab exists at this position.
        mView!!.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)?.customView = inflate
    }

    fun init(attrs: AttributeSet?, defStyle: Int, hideEmojiGif: Boolean, emojiSceneType: EmojiSceneType? = null) {
        if (mView == null) {
            // Passing this as root attaches the base layout as a child of this view. The mView
            // check stops a second init call from building again.
            mView = inflate(context, R.layout.uikit_emoji_base, this)
            var hideGif = hideEmojiGif
            if (attrs != null) {
                // When attrs exist, the styled attribute replaces hideEmojiGif and defaults to
                // false; the TypedArray is recycled after reading.
                val a = getContext().obtainStyledAttributes(attrs, R.styleable.UiKitEmojiconGif, defStyle, 0)
                hideGif = a.getBoolean(R.styleable.UiKitEmojiconGif_uikit_hideEmojiGif, false)
                a.recycle()
            }
            // Stored before initTabLayout, which reads it to decide on the recent preview pages.
            this.emojiSceneType = emojiSceneType
            initTabLayout(hideGif)
            initRemoveLisenter()
        }
    }

    // 监听事件
    interface EmojiGifListener {
        fun clickEmojiGif(gifUrl: String?)
    }

    // 清空输入框
    fun clearEditText() {
        editText?.text?.clear()
    }


    /**
     * Here color_id is a resource id, unlike setCustomTab, which takes a resolved color.
     */
    fun setTabLayoutBgColor(color_id: Int) {
        mView?.findViewById<TabLayout>(R.id.tabLayout)?.setBackgroundResource(color_id)
    }

    // 与输入框关联
    fun setUpWithEditText(edit: EditText?) {
        // Without a linked input, picks and the delete button change nothing.
        editText = edit
    }

    // 设置监听事件
    fun setListener(listener: EmojiGifListener?) {
        gifListener = listener
    }

    // 设置场景类型
    fun setSceneType(emojiSceneType: EmojiSceneType) {
        // Affects only analytics on later page changes; it does not add or remove recent preview
        // pages that were already built.
        this.emojiSceneType = emojiSceneType
    }

    enum class EmojiSceneType {
        SMALL_TEAM, MESSAGE_INPUT, MOMENT_INPUT
    }

    private fun getElementContent(position: Int): String {
        // Positions 0 to 2 map to fixed labels, and any other position yields an empty string.
        return when (position) {
            0 -> {
                "表情_表情"
            }
            1 -> {
                "表情_收藏"
            }
            2 -> {
                "表情_HOT"
            }
            else -> {
                ""
            }
        }
    }
}
