/*
 * Hosts a bottom navigation bar whose tabs are rebuilt from TabConfig lists passed to the
 * TabsCallback methods, with each tab's fragment placed in the visitor tab container. onCreate
 * must run before onCreateView, because it creates the fragment-scoped HomeViewModel and the
 * TabManager presenter. onCreateView asks that presenter to refresh tabs, and tab handling reads
 * the tab keys from it. Selecting a tab pops the navigation back stack for the message, mine and
 * videos tabs, and reports an AppClickEvent naming the page being left. The fragment listens on
 * the event bus from creation to destruction and pops the back stack when a PaymentBaseHelper
 * event arrives.
 */
package com.obdavex.visitor

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.log2.Log2
import app.util.android.dpToPx
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.common.event.EventBusUtils
import app.navigation.NavigationManager
import app.router.Router
import app.uikit.UiKit
import app.core.common.uikit.tab.TabStyle
import app.home.tabs.TabManager
import app.home.tabs.TabsCallback
import app.payment.base.PaymentBaseHelper
import app.tab.TabConfig
import com.obdavex.databinding.FragmentVisitorBinding
import com.obdavex.recommend.recommend_common.ui.HomeViewModel
import com.laifeiyu.R
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationTab
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VisitorFragment : BaseImmersiveFragment(), TabsCallback {
    private val TAG = VisitorFragment::class.java.simpleName
    private var mViewModel: HomeViewModel? = null

    private var mBinding: FragmentVisitorBinding? = null

    /**
     * Created in onCreate with this fragment as its callback; until then the null-safe calls below
     * see every tab key as null.
     */
    private var mPresenter: TabManager? = null

    //当前tab index
    private var mCurrentTabTag: String? = null
    /**
     * Last selected tab position, kept by onTabSelected and passed to setup in addTabs so a
     * rebuilt bar reopens the same tab.
     */
    var mTabIndex: Int = 0

    private fun initView() {
        UiKit.configure(context) {
            loadingSvgResource = "uikit_loading_res.svga"
            enableConfigUi = false
        }
    }

    /**
     * 动态创建TAB
     */
    override fun addTabs(list: List<TabConfig>) {
        // Clears existing items first, so each call replaces the whole tab set instead of
        // appending; does nothing while the binding is not inflated.
        mBinding?.bottomNavigationBar?.let { bottomNavigationBar ->
            bottomNavigationBar.cleanItems()
            list.forEach {

                val tab = UiKitBottomNavigationTab(requireContext())
                // The inactive and active styles share name, tag, background and text size and
                // differ only in text colour and icon; a null name becomes an empty string.
                val noSelectedTabStyle = TabStyle().apply {
                    name = it.name ?: ""
                    tag = it.tag
                    textColor = it.textColor
                    icon = it.icon
                    bgColor = it.bgColor
                    textSize = it.textSize
                }
                tab.setTabInActiveStyle(noSelectedTabStyle)

                val selectedTabStyle = TabStyle().apply {
                    name = it.name ?: ""
                    tag = it.tag
                    textColor = it.textColorSelected
                    icon = it.iconSelected
                    bgColor = it.bgColor
                    textSize = it.textSize
                }
                tab.setTabActiveStyle(selectedTabStyle)
                tab.setFragmentClass(it.fragmentClass)
                tab.setTag(it.tag)

                // 28dp is converted to pixels for both width and height.
                tab.setIconSize(Size(28.dpToPx(), 28.dpToPx()))

                // Only the tab whose tag equals the presenter's message key gets the badge size
                // and background.
                if (it.tag == mPresenter?.msgTabKey) {
                    tab.badgeTextSize = 10f
                    tab.badgeResId = R.drawable.msg_shape_circle_red2
                }

                bottomNavigationBar.addItem(tab)
            }

            // Opens the tab at mTabIndex, which is 0 on the first build, inside
            // visitorTabContainer through the child fragment manager.
            bottomNavigationBar.setup(childFragmentManager, R.id.visitorTabContainer, mTabIndex)
            bottomNavigationBar.setOnSelectListener(tabListener)
        }
    }

    override fun updateTab(index: Int, config: TabConfig) {
        TODO("Not yet implemented")
    }


    private val tabListener = object : UiKitBottomNavigationBar.OnSelectListener {

        override fun onTabSelected(position: Int, tag: String?) {
            Log2.verbose(TAG, "tabListener\$onSelect :: position = $position, tag = $tag")
            mTabIndex = position
            // The when compares tag against each key in order; these three tabs pop the navigation
            // back stack, and any other tag, such as the main tab, does nothing here.
            when (tag) {
                mPresenter?.msgTabKey -> NavigationManager.popBackStack()
                mPresenter?.mineTabKey -> NavigationManager.popBackStack()
                mPresenter?.videosTabKey -> NavigationManager.popBackStack()
            }
            // AppClickEvent 上报
            if (mCurrentTabTag != null) {
                // The title names the page being left, not the new one: going from the main tab to
                // the message tab reports moment_page, with the message tab's name as element
                // content. An unrecognised previous tag reports a null title, and nothing is
                // reported on the first selection, when no previous tag is stored.
                val title = when (mCurrentTabTag!!) {
                    mPresenter?.mainTabKey -> "moment_page"
                    mPresenter?.msgTabKey -> "message_page"
                    mPresenter?.mineTabKey -> "my_page"
                    mPresenter?.videosTabKey -> "video_page"
                    else -> {
                        null
                    }
                }
                val elementContent = mPresenter?.tabNameOf(tag)
                val event = TrackEvent("AppClickEvent").apply {
                    put("\$title", title)
                    put("\$element_content", elementContent)
                }
                Analytics.findService(SensorsTracker::class.java)?.track(event)
            }

            // Stored after reporting so the next selection can name this tab as the page left.
            mCurrentTabTag = tag
        }

        override fun onTabUnselected(position: Int, tag: String?) {
            Log2.verbose(TAG, "tabListener\$onUnSelect :: position = $position, tag = $tag")
        }

        override fun onTabReselected(position: Int, tag: String?) {
            Log2.verbose(TAG, "tabListener\$onReSelect :: position = $position, tag = $tag")

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so closePage receives events for the
        // fragment's whole lifetime, not only while its view exists.
        EventBusUtils.register(this)

        // Uses the fragment's own ViewModelStore, so this HomeViewModel lives with this fragment
        // rather than the activity; it must exist before TabManager, which takes it non-null.
        mViewModel = ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
        mPresenter = TabManager(this, mViewModel!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // The binding survives view recreation, so tab refresh and UiKit setup run only on the
        // first inflation, while Router.inject runs every time.
        if (mBinding == null) {
            mBinding = FragmentVisitorBinding.inflate(inflater, container, false)
            mPresenter?.refreshTabs()
            initView()
        }
        return mBinding?.root
    }

    /**
     * VisitorHomeFragment posts a PaymentBaseHelper from its login prompt and its register button;
     * receiving one on the main thread pops the navigation back stack. The null default allows a
     * call without an event, which then does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closePage(event: PaymentBaseHelper? = null) {
        Log2.verbose(TAG, "closePage ::")
        event?.let { NavigationManager.popBackStack() }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }
}
