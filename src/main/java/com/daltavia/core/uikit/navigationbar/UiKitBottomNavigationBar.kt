/*
 * Builds a bottom tab bar that shows one fragment per tab inside a host container. Callers add tab
 * views, optionally set listeners, then call setup with a FragmentManager and container id. setup
 * lays the tabs out at equal widths and posts the first selection. Each selection, whether from a
 * click or from selectTab, is deferred with post and handled by selectTabInternal, which moves the
 * current and last positions, updates tab visuals, notifies listeners and runs a fragment
 * transaction. The selected position is saved with the view state and reselected on restore when
 * nothing is selected yet.
 */
package com.daltavia.core.uikit.navigationbar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import app.uikit.UiKit
import app.util.android.screenWidth
import com.daltavia.core.uikit.R

class UiKitBottomNavigationBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var fragmentManager: FragmentManager? = null
    private var containerId: Int = 0
    private val TAG: String = UiKitBottomNavigationBar::class.java.simpleName
    private val tabList: MutableList<UiKitBottomNavigationTab> = mutableListOf()
    /**
     * -1 means no position. setup and setInitialPosition write this before any selection runs, so
     * it can name a tab that is not yet shown.
     */
    private var currentSelectPosition = -1
    /**
     * Stays -1 until the first non-placeholder selection runs, and selectTabInternal reads -1 as
     * meaning the initial selection.
     */
    private var lastSelectPosition = -1
    private var selectListener: OnSelectListener? = null
    private var placeHolderSelectListener: OnPlaceHolderSelectListener? = null
    /**
     * Inflating with attachToRoot true returns the root, so this ends up referring to the bar
     * itself.
     */
    private var view: View? = null
    private var layoutOverlay: FrameLayout? = null
    private var tabContainer: LinearLayout? = null

    interface OnSelectListener {
        fun onTabSelected(position: Int, tag: String?)
        fun onTabUnselected(position: Int, tag: String?)
        fun onTabReselected(position: Int, tag: String?)
    }

    interface OnPlaceHolderSelectListener {
        fun onPlaceHolderSelected(position: Int, tag: String?)
    }

    init {
        UiKit.logger.debug(TAG, "init()")
        // Without this the framework skips this view's onSaveInstanceState and
        // onRestoreInstanceState. The framework also saves state only for views that have an id.
        isSaveEnabled = true
        // Inflate bottom navigation bar
        view = LayoutInflater.from(context).inflate(R.layout.uikit_view_bottom_navigation_bar, this, true)
        layoutOverlay = view?.findViewById(R.id.bottom_navigation_bar_overLay)
        tabContainer = view?.findViewById(R.id.bottom_navigation_bar_item_container)
    }

    /**
     * Must come after every addItem, because createTabs reads tabList once and builds nothing when
     * it is empty. The initialPosition argument replaces any value from setInitialPosition.
     */
    fun setup(fragmentManager: FragmentManager, @IdRes containerId: Int, initialPosition: Int = 0): UiKitBottomNavigationBar {
        UiKit.logger.info(TAG, "setup :: fragmentManager = $fragmentManager, containerId = $containerId, initialPosition =$initialPosition")
        this.fragmentManager = fragmentManager
        this.containerId = containerId
        this.currentSelectPosition = initialPosition
        createTabs()
        return this
    }

    fun addItem(tab: UiKitBottomNavigationTab): UiKitBottomNavigationBar {
        UiKit.logger.info(TAG, "addItem :: tab = $tab")
        this.tabList.add(tab)
        return this
    }

    /**
     * Changes currentSelectPosition without selecting anything. setup overwrites it with its own
     * argument, and after a selection it changes which tab the next selection treats as the
     * previous one.
     */
    fun setInitialPosition(initialPosition: Int): UiKitBottomNavigationBar {
        this.currentSelectPosition = initialPosition
        return this
    }

    fun setOnSelectListener(listener: OnSelectListener?): UiKitBottomNavigationBar {
        this.selectListener = listener
        return this
    }

    fun setOnPlaceHolderSelectListener(listener: OnPlaceHolderSelectListener?): UiKitBottomNavigationBar {
        this.placeHolderSelectListener = listener
        return this
    }

    /**
     * Only empties the list. Tab views already in tabContainer stay shown until createTabs runs
     * again.
     */
    fun cleanItems(): UiKitBottomNavigationBar {
        this.tabList.clear()
        return this
    }

    fun getCurrentPosition() = currentSelectPosition

    fun getTabAt(position: Int): UiKitBottomNavigationTab? {
        return tabList.getOrNull(position)
    }

    fun getCurrentTab(): UiKitBottomNavigationTab? {
        val size = tabList.size
        val currentPosition = currentSelectPosition
        // Returns null for -1, for an empty list or for a stale position.
        return if (currentPosition in 0 until size) tabList[currentPosition] else null
    }

    fun selectTab(position: Int) {
        // post defers the work to the UI thread's queue, so the selection happens after this call
        // returns. Selections requested earlier run first.
        post {
            selectTabInternal(position)
        }
    }

    fun findTabByTag(tag: String): UiKitBottomNavigationTab? {
        return tabList.find { it.tag != null && it.tag == tag }
    }

    private fun createTabs() {
        UiKit.logger.info(TAG, "createTabs ::")
        if (tabList.size == 0) {
            return
        }
        // 重新清理子View
        tabContainer?.removeAllViews()
        // 每个Tab均分
        val itemWidth = screenWidth / tabList.size

        // 初始化各个Tab
        tabList.forEach {
            UiKit.logger.verbose(TAG, "createTabs :: position = ${it.position} tab = ${it.tag}")
            // Width comes from integer division of screen width by tab count, so 1080 px over 4
            // tabs gives 270 each, while over 7 tabs it gives 154 and leaves 2 px unused. A height
            // of -1 is MATCH_PARENT.
            it.layoutParams = ViewGroup.LayoutParams(itemWidth, -1).also {
                it.width = itemWidth
            }
            // indexOf matches by equality, so the same tab object added twice gets the first
            // index. addView also refuses a view that already has a parent.
            it.position = tabList.indexOf(it)
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    (v as? UiKitBottomNavigationTab)?.also {
                        // Reads the position stored on the tab at click time, not the loop index.
                        selectTab(it.position)
                    }
                }
            })
            tabContainer?.addView(it)
            // Every tab starts unselected, and the posted selection marks exactly one tab.
            it.onUnSelect()
        }
        selectTab(currentSelectPosition)
    }

    private fun requireTab(position: Int): UiKitBottomNavigationTab {
        return tabList.getOrNull(position) ?: throw RuntimeException("tab not found at $position")
    }

    private fun selectTabInternal(position: Int) {
        if (position < 0 || position >= tabList.size) {
            UiKit.logger.error(TAG, "selectTab :: invalid position $position")
            return
        }

        // Just PlaceHolder
        val newTab = requireTab(position)
        // A placeholder tab only notifies its listener. Positions, visuals and fragments stay
        // unchanged.
        if (newTab.justPlaceHolder) {
            placeHolderSelectListener?.onPlaceHolderSelected(position, newTab.tag)
            return
        }

        // 选中or切换
        val initial = lastSelectPosition == -1
        // Trace: setup(initialPosition = 0) makes last 0 and current 0 on the first run. A click
        // on tab 2 then gives last 0 and current 2, and a second click on tab 2 gives last 2 and
        // current 2, which is a reselect.
        lastSelectPosition = currentSelectPosition
        currentSelectPosition = position
        val lastTab = requireTab(lastSelectPosition)
        val currentTab = requireTab(currentSelectPosition)

        when {
            // On the initial run, last and current are the same tab, so nothing is unselected and
            // no unselect callback fires.
            initial -> {
                currentTab.onSelect()
                selectListener?.onTabSelected(position, currentTab.tag)
                doChangeTab(lastSelectPosition, currentSelectPosition)
                UiKit.logger.info(TAG, "selectTab :: INITIAL : position = $currentSelectPosition, fragment = ${currentTab.fragmentClass?.name}, instance = ${currentTab.fragmentInstance?.hashCode()}")
            }
            // onTabSelected fires before onTabUnselected, and both fire before the transaction is
            // committed.
            lastSelectPosition != currentSelectPosition -> {
                currentTab.onSelect()
                lastTab.onUnSelect()
                selectListener?.onTabSelected(currentSelectPosition, currentTab.tag)
                selectListener?.onTabUnselected(lastSelectPosition, lastTab.tag)
                doChangeTab(lastSelectPosition, position)
                UiKit.logger.info(TAG, "selectTab :: SELECT : position = $currentSelectPosition, fragment = ${currentTab.fragmentClass?.name}, instance = ${currentTab.fragmentInstance?.hashCode()}")
            }
            else -> {
                // Reselecting only notifies the listener and runs no fragment transaction.
                selectListener?.onTabReselected(currentSelectPosition, currentTab.tag)
                UiKit.logger.info(TAG, "selectTab :: RE-SELECT : position = $currentSelectPosition, fragment = ${currentTab.fragmentClass?.name}, instance = ${currentTab.fragmentInstance?.hashCode()}")
            }
        }
    }

    // 切换Tab
    private fun doChangeTab(lastSelectPosition: Int, currentSelectPosition: Int) {
        // 用新的Fragment替换旧的
        val currentTab = requireTab(currentSelectPosition)
        // commit() only schedules the transaction, so the fragment changes appear once the manager
        // executes pending transactions.
        requireFragmentManager().beginTransaction().apply {
            // New tab objects (after a recreation or a second setup) take over the fragments
            // already in the manager under their tags, and every other tab's fragment is detached.
            tabList.forEach { tab ->
                if (tab.fragmentInstance == null) {
                    tab.fragmentInstance = tab.tag?.let { requireFragmentManager().findFragmentByTag(it) }
                }
                if (tab !== currentTab) {
                    tab.fragmentInstance?.also {
                        detach(it)
                    }
                }
            }
            // Creates the fragment from the tab's class name through the manager's fragment
            // factory. It is added under the tab's tag so the lookup above can find it later.
            if (currentTab.fragmentInstance == null) {
                @Suppress("DEPRECATION")
                currentTab.fragmentInstance = requireFragmentManager().fragmentFactory
                        .instantiate(context.classLoader, currentTab.fragmentClass?.name
                                ?: throw RuntimeException("fragment classname must not be null"))
                currentTab.fragmentInstance?.also {
                    add(containerId, it, currentTab.tag)
                }
            } else {
                currentTab.fragmentInstance?.also {
                    attach(it)
                }
            }
        }.commit()
    }

    /**
     * Throws until setup has supplied a manager, so any fragment switch before setup fails.
     */
    fun requireFragmentManager(): FragmentManager = (this.fragmentManager
            ?: throw RuntimeException("FragmentManager must not be null"))

    /**
     * Bottom Bar State
     */
    class UiKitBottomNavigationState : BaseSavedState {

        // The position saved with the view state, with -1 meaning nothing was selected.
        var selectedPosition: Int

        // The superclass state, passed to BaseSavedState and also kept here so writeToParcel can
        // write it.
        val parcelable: Parcelable?

        constructor(selectedPosition: Int = -1, parcelable: Parcelable?) : super(parcelable) {
            this.selectedPosition = selectedPosition
            this.parcelable = parcelable
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order must match createFromParcel: first the int, then the parcelable.
            parcel.writeInt(selectedPosition)
            parcel.writeParcelable(parcelable, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiKitBottomNavigationState> = StateCreator()
        }

        class StateCreator : Parcelable.Creator<UiKitBottomNavigationState> {
            override fun createFromParcel(source: Parcel): UiKitBottomNavigationState {
                // Passing the parcelable back through the constructor restores it as the
                // superState.
                return UiKitBottomNavigationState(source.readInt(),
                        source.readParcelable<Parcelable>(UiKitBottomNavigationState::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<UiKitBottomNavigationState?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val restoredState = state as? UiKitBottomNavigationState
        // Restores the position only while nothing is selected, so a position that setup already
        // set wins over the saved one.
        if (restoredState != null && currentSelectPosition == -1) {
            val savedPosition = restoredState.selectedPosition
            UiKit.logger.debug(TAG, "onRestoreInstanceState :: before : savedPosition = $savedPosition, currentPosition = $currentSelectPosition")
            // The superclass receives its own wrapped state rather than this wrapper.
            super.onRestoreInstanceState(restoredState.superState)
            UiKit.logger.debug(TAG, "onRestoreInstanceState :: restore : savedPosition = $savedPosition, currentPosition = $currentSelectPosition")
            if (savedPosition >= 0) {
                UiKit.logger.info(TAG, "onRestoreInstanceState :: restore select to $savedPosition")
                selectTab(savedPosition)
            }
        } else {
            // Any other state goes to the superclass unchanged, and an exception there is logged
            // instead of propagated.
            try {
                super.onRestoreInstanceState(state)
            } catch (e: Exception) {
                UiKit.logger.error(TAG, "onRestoreInstanceState :: catch exception = $e")
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Wraps the superclass state together with the current position so that
        // onRestoreInstanceState can unwrap both.
        return UiKitBottomNavigationState(currentSelectPosition, superState)
    }
}
