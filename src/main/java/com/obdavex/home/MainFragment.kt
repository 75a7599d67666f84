/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs swap child fragments, plus
 * floating views for edit-info tips, live matching, accost results, incoming messages and gift
 * effects. onCreate registers for EventBus and builds HomeViewModel and TabPresenter; TabPresenter
 * is given this fragment as its TabCallback, whose addTabs and updateTab build the bar and set its
 * badges. onCreateView inflates the binding once and runs the startup chain: view model observer,
 * member loading, location, update check, push routing and message sync. After that, EventBus
 * subscribers drive the UI. They share the current tab tag, match state, tip state and
 * accost-dialog timestamp, and most of them check mBinding for null because events can arrive
 * while no view exists.
 */
package com.obdavex.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.obdavex.databinding.FragmentMainBinding
import com.obdavex.feature.live.common.data.event.MatchStateEvent
import com.obdavex.live.api.data.event.EventLiveFinish
import com.obdavex.recommend.dialogs.service.RecommendService
import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.obdavex.recommend.recommend_common.ui.HomeViewModel
import com.obdavex.recommend.recommend_common.ui.RecommendAccostDialog
import com.google.android.material.transition.MaterialElevationScale
import com.laifeiyu.R
import com.quabevex.conversation.listener.DoubleClickConversationUITouchListener
import com.garsavo.msg.bean.MsgBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.bean.event.CommonEventBean
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationTab
import app.log2.Log2
import app.queue.ThreadUtils
import app.util.parse.isNullish
import app.util.android.dpToPx
import app.util.android.isFragmentAlive
import app.image.load.ImageLoader
import app.location.LocationManager
import permission.module.LocationPermission
import app.common.event.EventBusUtils
import app.common.event.MemberEvent
import app.common.event.ContentEvent
import app.common.event.GiftEvent
import common.model.flag.BoolHolder
import common.model.text.StringArgs
import common.model.text.StringHolder
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.event.SimpleEvent
import app.analytics.sensors.SensorsTracker
import app.analytics.sensors.UserPlugin
import app.member.MemberManager
import app.member.event.KickOutEvent
import app.navigation.NavigationManager
import core.permission.PermissionModule
import app.router.Router
import feature.dialog.TextHintDialogs.showTextHintDialog
import app.core.common.uikit.tab.TabStyle
import app.gift.core.GiftServices
import app.gift.core.effect.GiftEffectHost
import app.gift.effect.GiftEffectHelper
import app.gift.common.GiftConstants
import home.tab.TabCallback
import home.tab.TabPresenter
import app.tab.TabConfig
import feature.update.AppUpdateManager
import app.update.model.UpdateScene
import app.uikit.UiKit
import app.member.analytics.MemberTracker
import app.permission.helper.OverlayPermissionUtil
import recommend.module.RecommendModule2
import recommend.moment.MomentTracker
import app.feature.recommend.accost.event.InitMemberEvent
import app.invite.male.MaleInviteScheduler
import app.conversation.callback.MsgSyncCallback
import app.im.handler.BadgeManager
import app.im.handler.MessageStore
import app.im.handler.MessageSyncManager
import app.msg.helper.IntimacyConfig
import app.msg.event.ExtraInfoEvent
import app.msg.send.MessageEventLauncher
import feature.config.ConfigManager
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseImmersiveFragment(), TabCallback {

    /**
     * Used as the log tag, and also as the text posted in a StringHolder when an accost result
     * arrives while the message tab is current.
     */
    private val TAG = MainFragment::class.java.simpleName

    var newRegister = false
    /**
     * Read after Router.inject in onCreateView. onViewCreated selects it when no tag is given and
     * then resets it to 0. addTabs passes it to setup as the starting tab, and the tab listener
     * overwrites it with every selected position.
     */
    var mTabIndex = 0
    /**
     * Takes precedence over mTabIndex in onViewCreated. It is cleared only after it resolves to a
     * tab that differs from the current one.
     */
    var mTabTag: String = ""

    /**
     * Tag of the tab the listener last selected. It stays null until the first selection, so that
     * selection sends no click analytics. showLiveMatchFloatView compares it with the message tag.
     */
    private var mCurrentTabTag: String? = null

    /**
     * 0 means no selection yet, and 1 marks that the first selection happened. Any other value is
     * the wall-clock millis of the last home-list request or accost-dialog dismissal, which
     * throttles the next request triggered by a tab switch.
     */
    var mShowedAccostDialogTime: Long = 0


    /**
     * Starts at STOP, so until a MatchStateEvent arrives the match float view shows only on the
     * message tab.
     */
    private var matchState = MatchStateEvent.MatchState.MATCH_STATE_STOP


    /**
     * Kept across view re-creation. onCreateView inflates only while this is null, so initView and
     * its startup chain run once per fragment instance and later calls return the same root.
     */
    private var mBinding: FragmentMainBinding? = null


    /**
     * Last dialog created. Its isShowing state keeps a second recommend dialog from opening over
     * it.
     */
    private var mRecommendAccostDialog: RecommendAccostDialog? = null

    /**
     * Set when the tip's close icon is tapped. After that, showEditInfoTip always returns early
     * and onResume stops posting RecommendModule2 for the rest of this instance.
     */
    private var mClosedEditInfoTip = false
    /**
     * Text from the latest ContentEvent with flag true, or null after one with flag false. The tip
     * shows only while this is not nullish.
     */
    private var mEditInfoTipContent: String? = null

    private var mViewModel: HomeViewModel? = null


    /**
     * Created in onCreate, so it already exists when onCreateView and onViewCreated dereference
     * it; onViewCreated uses !! on it.
     */
    private var mPresenter: TabPresenter? = null
    /**
     * Either a newly created effect host or the fragment found under GIFT_EFFECT_TAG when the
     * child fragment manager already holds one.
     */
    private var mGiftEffect: GiftEffectHost? = null

    /**
     * Snapshot taken in initView. Tab selection uses it to limit refreshLiveConfig to male
     * members.
     */
    private var mCurrentMember: Member? = null

    /**
     * Stops repeated back presses from stacking exit dialogs. Every dialog outcome resets it.
     */
    private var isShowingExitDialog = false

    /**
     * [onResume] -> [isResume] set true
     * [onPause]  -> [isResume] set false
     */
    private var isResume: Boolean = false

    /**
     * Tag under which the gift effect fragment is added, so initGiftEffectPanel can find an
     * existing one instead of adding a second.
     */
    private val GIFT_EFFECT_TAG = "home_gift_effect_panel"
    /**
     * One minute, that is 60000 ms, the minimum gap between home-list requests triggered by tab
     * switches.
     */
    private val SHOW_ACCOST_DIALOG_RATE = TimeUnit.MINUTES.toMillis(1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // inject runs before the two tab keys are removed, so this call is the one that can still
        // read them from the arguments.
        Router.inject(this)
        //清除已经处理的 tab数据
        arguments?.remove(Router.originKey("tab_index"))
        arguments?.remove(Router.originKey("tab_tag"))
        Log2.i(
            TAG,
            "onCreateView :: tabIndex = $mTabIndex, tab_tag=$mTabTag instance = ${hashCode()}"
        )
        // updateTabList comes after inflation because addTabs returns immediately while mBinding
        // is null. initView then starts the once-only startup work.
        if (null == mBinding) {
            mBinding = FragmentMainBinding.inflate(inflater, container, false)
            mPresenter?.updateTabList()
            initView()
        }
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log2.i(TAG, "onCreate ::")
        // Registered from onCreate to onDestroy, so subscribers keep firing while the view is
        // destroyed; the handlers guard on mBinding for that case.
        EventBusUtils.register(this)

        // NewInstanceFactory on this fragment's own store scopes the view model to this fragment
        // and requires HomeViewModel to have a no-argument constructor.
        val model = ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
        mViewModel = model
        mPresenter = TabPresenter(this, model)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
        // Pairs with MaleInviteScheduler.start in onResume.
        MaleInviteScheduler.reset()
    }

    /**
     * 退出登录后，停止RecommendService
     */
   @Subscribe
    fun onLogoutEvent(event: KickOutEvent){
        // If the fragment is detached, activity is null and the service is not stopped.
        activity?.let { RecommendService.stopService(it) }
        GiftConstants.logger.debug(TAG, "onLogoutEvent::RecommendService::stopService");
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tag wins over an index. Example: mTabTag names the tab at index 2 while the bar shows
        // 0, so tab 2 is selected and the tag cleared. An unknown tag gives -1, so nothing changes
        // and the tag stays set.
        if (!TextUtils.isEmpty(mTabTag)) {
            val curTab = mPresenter?.indexOfTab(mTabTag) ?: -1
            if (curTab >= 0 && mBinding?.bottomNavigationBar?.getCurrentPosition() != curTab) {
                Log2.i(TAG, "onViewCreated :: change select $curTab")
                mBinding!!.bottomNavigationBar.selectTab(curTab)
                mTabTag = ""
            }
        } else if (mTabIndex >= 0 && mBinding?.bottomNavigationBar?.getCurrentPosition() != mTabIndex) {
            Log2.i(TAG, "onViewCreated :: change select $mTabIndex")
            mBinding!!.bottomNavigationBar.selectTab(mTabIndex)
            mTabIndex = 0
        }

        /**
         * 底部Tab 双击监听：消息、视频、首页
         */
        mBinding?.bottomNavigationBar?.findTabByTag(mPresenter!!.msgTag)
            ?.setOnTouchListener(DoubleClickConversationUITouchListener("msg"))
        mBinding?.bottomNavigationBar?.findTabByTag(mPresenter!!.videosTag)
            ?.setOnTouchListener(DoubleClickConversationUITouchListener("video"))
        // Double-tapping the main tab also records a pull-refresh event with source
        // "double_click".
        mBinding?.bottomNavigationBar?.findTabByTag(mPresenter!!.mainTag)
            ?.setOnTouchListener(DoubleClickConversationUITouchListener("main", { trackInfo ->
                MomentTracker.trackPullRefresh("double_click")
            }))

        // Back opens an exit confirmation instead of leaving. The flag is set after showDialog, so
        // back presses while the dialog is open are ignored.
        setOnBackListener {
            if (!isShowingExitDialog) {
                NavigationManager.showDialog(
                    showTextHintDialog {
                        setTitle2("确定要走了嘛？")
                        setPositiveButton("我再看看") {
                            isShowingExitDialog = false
                        }
                        // Leaving destroys the RTC service before finishing the activity.
                        negativeButton("狠心离开") {
                            isShowingExitDialog = false
                            RtcService.destroy()
                            requireActivity().finish()
                        }
                        // Resets the flag when the dialog is dismissed by any other route, so the
                        // next back press can show it again.
                        setOnExitAction {
                            isShowingExitDialog = false
                        }
                    }
                )
                isShowingExitDialog = true
            }
        }
    }

    /**
     * Rebuilds the bar from scratch on every call: items are cleared, then each TabConfig becomes
     * a tab with an inactive and an active style. The two styles differ only in text colour and
     * icon.
     */
    override fun addTabs(list: List<TabConfig>) {
        val uiKitBottomNavigationBar = mBinding?.bottomNavigationBar ?: return
        uiKitBottomNavigationBar.cleanItems()
        for (element in list) {
            val tab = UiKitBottomNavigationTab(requireContext()).apply {
                setTabInActiveStyle(
                    TabStyle().apply {
                        name = element.name ?: ""
                        tag = element.tag

                        textColor = element.textColor
                        // 图标
                        icon = element.icon
                        bgColor = element.bgColor
                        textSize = element.textSize
                    })
                setTabActiveStyle(
                    TabStyle().apply {
                        name = element.name ?: ""
                        tag = element.tag
                        textColor = element.textColorSelected
                        // 选中图标
                        icon = element.iconSelected
                        bgColor = element.bgColor
                        textSize = element.textSize
                    })
                setFragmentClass(element.fragmentClass)
                tag = element.tag
                // Every tab icon is 28 dp square, converted to pixels.
                setIconSize(Size(dpToPx(28), dpToPx(28)))

                // Only the message tab gets the smaller badge text and the red circle badge
                // background.
                if (element.tag == mPresenter?.msgTag) {
                    badgeTextSize = 10f
                    badgeResId = R.drawable.msg_shape_circle_red2
                }

            }
            uiKitBottomNavigationBar.addItem(tab)
        }
        // setup runs after all items are added, with R.id.tab_content as the fragment container
        // and mTabIndex as the starting tab. The listener is attached after setup.
        uiKitBottomNavigationBar.setup(childFragmentManager, R.id.tab_content, mTabIndex)
        uiKitBottomNavigationBar.setOnSelectListener(tabListener)
    }

    private val tabListener = object : UiKitBottomNavigationBar.OnSelectListener {
        override fun onTabSelected(position: Int, tag: String?) {
            Log2.v(TAG, "tabListener\$onSelect :: position = $position, tag = $tag")
            mTabIndex = position
            // Live config is refreshed on the main or message tab, and only when the member
            // snapshot is male.
            if (tag == mPresenter?.mainTag || tag == mPresenter?.msgTag) {
                if (mCurrentMember?.isMale() == true) {
                    mPresenter?.refreshLiveConfig()
                }
            }
            // The edit-info tip belongs to the main tab; every other tab hides it.
            if (tag == mPresenter?.mainTag) {
                showEditInfoTip()
            } else {
                hideEditInfoTip()
            }
            // Example: the first selection only stores 1. The next one gives now minus 1, which
            // exceeds 60000, so observeHomeList runs and the time becomes now. A switch 30 s later
            // is skipped because 30000 is under 60000.
            if (mShowedAccostDialogTime == 0L) {
                mShowedAccostDialogTime = 1
            } else {
                val curTime = System.currentTimeMillis()
                if (curTime - mShowedAccostDialogTime > SHOW_ACCOST_DIALOG_RATE) {
                    mPresenter?.observeHomeList()
                    mShowedAccostDialogTime = curTime
                }
            }
            // Tracking uses the previous tab for $title and the new tab for $element_content.
            // Example: moving from messages to main sends title "message_page". A previous tag
            // matching no known tab sends a null title.
            if (mCurrentTabTag != null) {
                var tabName: String? = null
                when (mCurrentTabTag) {
                    mPresenter?.mainTag -> {
                        tabName = "moment_page"
                    }
                    mPresenter?.msgTag -> {
                        tabName = "message_page"
                    }
                    mPresenter?.meTag -> {
                        tabName = "my_page"
                    }
                    mPresenter?.videosTag -> {
                        tabName = "video_page"
                    }
                }
                val elementContent: String? = mPresenter?.toTabName(tag)
                val trackEvent = TrackEvent("AppClickEvent")
                trackEvent.put("\$title", tabName)
                trackEvent.put("\$element_content", elementContent)
                Analytics.findService(SensorsTracker::class.java)
                    ?.track2(trackEvent)
            }
            // Updated only after tracking, so the event above still sees the tab being left.
            mCurrentTabTag = tag
            showLiveMatchFloatView()
        }

        override fun onTabUnselected(position: Int, tag: String?) {
            Log2.v(TAG, "tabListener\$onUnSelect :: position = $position, tag = $tag")
        }

        override fun onTabReselected(position: Int, tag: String?) {
            Log2.v(TAG, "tabListener\$onReSelect :: position = $position, tag = $tag")
        }
    }


    override fun onResume() {
        super.onResume()
        Log2.i(TAG, "onResume :::::::: mClosedEditInfoTip = $mClosedEditInfoTip")
        isResume = true

        // Reads the tag of the current tab's active style; it is null when the bar has no current
        // tab.
        val curTabTag: String? = mBinding?.bottomNavigationBar?.getCurrentTab()?.tabActiveStyle?.tag
        Log2.i(TAG, "onResume :: curTabTag = $curTabTag")
        // RecommendModule2 is posted on resume only while the tip was never closed and the main
        // tab is showing.
        if (!mClosedEditInfoTip) {
            if (curTabTag != null && curTabTag == mPresenter?.mainTag) {
                EventBusUtils.post(RecommendModule2())
            }
        }

        // Each resume of a male member starts the invite scheduler. onDestroy resets it.
        val isMale = MemberManager.getMemberStore()?.getMember()?.isMale() as Boolean
        GiftConstants.logger.info("mydata", "isMale:" + isMale);
        if (isMale) {
            MaleInviteScheduler.start()
        }

    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    fun pushIntent(intent: Intent?) {
        // Runs on the main thread after 100 ms. A null intent, or one without the tab extra,
        // selects tab 0.
        ThreadUtils.runOnMainThread(100) {
            val tabIndex: Int = intent?.getIntExtra("intent_params_tab", 0) ?: 0
            mBinding?.bottomNavigationBar?.selectTab(tabIndex)
            val type: String? = intent?.getStringExtra("intent_key_push")
            // The id is read from the extra whose key is the push type itself. Example: type
            // "msg_page" reads the conversation id stored under "msg_page".
            val id: String? = intent?.getStringExtra(type)
            Log2.i(TAG, "pushIntent tabIndex = $tabIndex id = $id type = $type")
            // Only "msg_page" is handled. It builds the conversation-detail route with syncing
            // enabled and sends a push click event carrying the id.
            when (type) {
                "msg_page" -> {
                    val route = Router.createRoute("/msg/conversation_detail")
                    route.addParameter("conversation_id", id)
                    route.addParameter("conversation_sync", true)
                    route.build()
                    MessageEventLauncher.sendWithInit("push_action") {
                        put("push_content_type", "msg")
                        put("push_action_type", "click")
                        put("push_id", id)
                    }
                }
            }
        }
    }

    /**
     * 设置红点
     * 针对男用户VIP情况
     */
    private fun setMineTabRedDot() {
        val config: AppConfiguration? =
            ConfigManager.getModuleConfig().get()
        // Example for vid: member_id "10237" ends in '7', giving 7. An id ending in a letter, or a
        // null or empty id, leaves vid null.
        val member = MemberManager.getMemberStore().getMember()


        val memberId = member.member_id
        var vid: Int? = null
        if (memberId != null) {
            vid = memberId.lastOrNull()?.toString()?.toIntOrNull()
        }

        // The red-dot route is built only for a male member whose configuration has vip_ab and
        // whose vid falls inside that test.
        if (member.isMale() && config != null) {
            val vip = config.vip_ab
            if (vip != null && (vip.inTest(vid))) {
                val route = Router.createRoute("/member/visitor/updateMineTabRedDot")
                route.build()
            }
        }
        Log2.i(TAG, "devlog:: initVisitorInfo")
    }

    private fun initView() {
        // The member snapshot is taken before startup, because the tab listener and later steps
        // read mCurrentMember.
        mCurrentMember = MemberManager.getMemberStore().getMember()
        initViewModel()
        initStartup()
        postInitBusiness()
        initGiftEffectPanel()
        // The top message float gets the system top inset as padding once. Example: a 24 px status
        // bar gives top padding 24.
        mBinding?.let {
            it.msgTopFloatView?.let { msgTopFloatView ->
                ViewCompat.setOnApplyWindowInsetsListener(msgTopFloatView,
                    object : OnApplyWindowInsetsListener {
                        override fun onApplyWindowInsets(
                            v: View,
                            insets: WindowInsetsCompat,
                        ): WindowInsetsCompat {
                            // The listener removes itself on its first call, so later inset passes
                            // leave the padding alone. Returning CONSUMED keeps children from
                            // receiving these insets.
                            mBinding?.msgTopFloatView?.setOnApplyWindowInsetsListener(null)
                            mBinding?.msgTopFloatView?.setPadding(
                                0,
                                insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0
                            )
                            return WindowInsetsCompat.CONSUMED
                        }
                    })
            }
        }
        // Runs last, after member and config work has been started.
        setMineTabRedDot()
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun initViewModel() {
        // Observed with the fragment as owner, so the observer outlives view re-creation. Every
        // emitted list goes to showRecommendAccostDialog, which filters it.
        mViewModel?.homeListLiveData?.observe(this, { it ->
            Log2.i(TAG, "initViewModel :: it size = ${it.size}")
            showRecommendAccostDialog(it)
        })
    }

    /**
     * 开始启动流程
     */
    private fun initStartup() {
        //聊天生瓜配置初始化
        val intimacyConfig = IntimacyConfig
        intimacyConfig.requestFriendShipConfig()
        // 下载 emoji 表情
        UiKit.reset()
        // The member loaded from the server is saved (the feed's cards take it) and announced once
        // the tab selected at the start (posted on the bar) holds its fragment, which acts on it.
        MemberManager.memberStore.loadMember { member ->
            mBinding?.bottomNavigationBar?.post {
                // The isAdded guard skips the forced transaction flush if the fragment was removed
                // before the posted block ran.
                if (isAdded) childFragmentManager.executePendingTransactions()
                EventBusUtils.post(InitMemberEvent(member))
            }
        }
    }

    /**
     * 定位、版本检查、推送跳转及消息同步
     */
    private fun postInitBusiness() {
        initLocation()
        // The automatic update check runs only for a logged-in member.
        if (MemberManager.isLoggedIn()) {
            AppUpdateManager.checkUpdate(context, UpdateScene.AUTO, false)
        }
        // Push routing triggers on either the "action_push" action or a non-nullish
        // "intent_key_push" extra on the launching intent.
        if (activity?.intent?.action == "action_push"
            || !isNullish(activity?.intent?.getStringExtra("intent_key_push"))
        ) {
            pushIntent(activity?.intent)
        }
        // Message records are scanned first; each batch from the sync then refreshes the unread
        // badge.
        MessageSyncManager.scanMsgRecords()
        mPresenter?.sendEvent(object : MsgSyncCallback {
            override fun onMsgsReceived(msgBeans: List<MsgBean>) {
                updateMsgUnreadCount()
            }
        })
    }

    /**
     * 获取定位并上报，没有权限时先申请
     */
    private fun initLocation() {
        val ctx = context
        // Granted fine location leads straight to a lookup; otherwise the LocationPermission set
        // is requested and the lookup runs only on grant.
        if (ctx != null && ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log2.i(TAG, "checkLocation :: has permission")
            // A null location result uploads nothing. Otherwise latitude, longitude, province,
            // city and district go to the presenter.
            LocationManager.getCurrentService().getMyLocation { locationModel ->
                locationModel?.let {
                    mPresenter?.uploadLocation(
                        it.latitude,
                        it.longitude,
                        it.province,
                        it.city,
                        it.district
                    )
                }
            }
        } else {
            Log2.i(TAG, "checkLocation :: request permission")
            context?.let {
                PermissionModule.requests.requestPermissionsWithBuilder(it, LocationPermission.Placeholder.getPermissions()) {
                    onGranted {
                        Log2.i(
                            TAG,
                            "checkLocation :: request permission : permission granted"
                        )
                        LocationManager.getCurrentService().getMyLocation { locationModel ->
                            locationModel?.let {
                                mPresenter?.uploadLocation(
                                    it.latitude,
                                    it.longitude,
                                    it.province,
                                    it.city,
                                    it.district
                                )
                            }
                        }
                    }
                    // Denial only logs; location is not requested again here.
                    onDenied {
                        Log2.i(
                            TAG,
                            "checkLocation :: request permission : permission denied"
                        )
                    }
                }
            }
        }
    }

    private fun initGiftEffectPanel() {
        // After re-creation the child fragment manager can already hold the effect fragment, which
        // is reused by tag instead of added twice.
        val fragment = childFragmentManager.findFragmentByTag(GIFT_EFFECT_TAG)
        if (fragment == null) {
            mGiftEffect = GiftServices.createEffectFragment()
            mGiftEffect?.let {
                // If the host exposes no fragment, nothing is added, but mGiftEffect still holds
                // the host.
                it.fragment?.let { f ->
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.add(R.id.gift_effect_container, f, GIFT_EFFECT_TAG)
                    transaction.commit()
                }
            }
        } else {
            mGiftEffect = fragment as GiftEffectHost?
        }
    }

    /**
     * Shows or hides the badge for one tab. When getTabAt yields null, nothing changes.
     */
    override fun updateTab(position: Int, config: TabConfig) {
        mBinding?.let {
            it.bottomNavigationBar.getTabAt(position)?.let { naviTab ->
                if (config.showBadge) {
                    naviTab.showBadge(config.badge)
                } else {
                    naviTab.hideBadge()
                }

            }
        }

    }

    /**
     * Each ExtraInfoEvent triggers a message sync. When messages arrive, the unread count is
     * refreshed and the top float shows the event only while resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: ExtraInfoEvent) {
        //刷新消息
        mPresenter?.sendEvent(object : MsgSyncCallback {
            override fun onMsgsReceived(msgBeans: List<MsgBean>) {
                updateMsgUnreadCount()
                ThreadUtils.runOnMainThread {
                    if (isResume) {
                        mBinding?.msgTopFloatView?.showMsg(event)
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLiveMatchState(event: MatchStateEvent?) {
        // A null event is ignored; otherwise the state is stored before the float view is redrawn.
        event ?: return
        matchState = event.state
        showLiveMatchFloatView()
    }


    /**
     * 匹配悬浮窗
     *
     */
    private fun showLiveMatchFloatView() {
        // On the message tab the float is always visible, and in STOP state it also tracks a
        // wait_for_match exposure. On other tabs it is visible only when the state is not STOP.
        mBinding?.let {
            if (mCurrentTabTag == mPresenter?.msgTag) {
                it.liveMathcFloatView.visibility = View.VISIBLE
                if (matchState == MatchStateEvent.MatchState.MATCH_STATE_STOP) {
                    Analytics.findService(UserPlugin::class.java)?.track(
                        SimpleEvent(
                            "wait_for_match",
                            "message_page"
                        )
                    )
                }
            } else {
                if (matchState == MatchStateEvent.MatchState.MATCH_STATE_STOP) {
                    it.liveMathcFloatView.visibility = View.GONE
                } else {
                    it.liveMathcFloatView.visibility = View.VISIBLE
                }
            }
            it.liveMathcFloatView.setState(matchState)
        }
        // The click listener is set again on every call. A click opens first match with comefrom 4
        // and tracks it when matching is stopped.
        mBinding?.liveMathcFloatView?.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                Router.navigateWithParams("/live/match_service/firstMatch", "comefrom" to 4)

                if (matchState == MatchStateEvent.MatchState.MATCH_STATE_STOP) {
                    MemberTracker.instance.trackSimpleEvent(
                        "message_page",
                        "wait_for_match"
                    )
                }
            }
        })
    }

    /**
     * 捡漏悬浮窗
     *
     */
    private fun showOrHideAccostView(isShow: Boolean = false, member: Member? = null, chatId: String? = null) {
        // The defaults hide the view. A shown view schedules that hiding call 6000 ms later, so
        // each accost result stays for six seconds.
        mBinding?.let {
            val transition: Transition = Slide()
            transition.addTarget(it.layoutPickOneFloatView)

            // Slide animates only the pick-one view when its visibility flips below.
            TransitionManager.beginDelayedTransition(
                mBinding?.root as ViewGroup,
                transition
            )

            if (isShow) {
                it.layoutPickOneFloatView.visibility = View.VISIBLE
                ImageLoader.loadUrlInto(
                    iv = it.headIcon,
                    url = member?.avatar_url,
                    circleCrop = true
                )
                it.tvName.text = member?.nickname
                // A tap opens the conversation with chatId, which receiveAccostResultEvent
                // supplies from event.reason.
                it.layoutPickOneFloatView.setOnClickListener {
                    val route = Router.createRoute("/msg/conversation_detail")
                    route.addParameter("conversation_id", chatId)
                    route.addParameter("conversation_sync", true)
                    route.build()
                }

                ThreadUtils.runOnMainThread(6000) {
                    showOrHideAccostView()
                }
            } else {
                it.layoutPickOneFloatView.visibility = View.GONE
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAccostResultEvent(event: MemberEvent?) {
        if (event == null) {
            return
        }

        // event.silent decides whether the accost float is shown.
        showOrHideAccostView(event.silent, event.member, event.reason)

        val curTabTag: String? = mBinding?.bottomNavigationBar?.getCurrentTab()?.tabActiveStyle?.tag
        Log2.i(TAG, "receiveAccostResultEvent :: curTabTag = $curTabTag")
        // On the message tab, a StringHolder carrying TAG is posted 500 ms after the result.
        if (curTabTag != null && curTabTag == mPresenter?.msgTag) {
            ThreadUtils.runOnMainThread(500) {
                EventBusUtils.post(
                    StringHolder(TAG)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEditInfoTipEvent(event: ContentEvent?) {
        Log2.i(TAG, "receiveEditInfoTipEvent :: isShow = ${event?.flag}")
        // A true flag stores the content and tries to show the tip. A false flag clears the
        // content and hides it.
        event?.let {
            if (it.flag) {
                mEditInfoTipContent = event.content
                showEditInfoTip()
            } else {
                mEditInfoTipContent = null
                hideEditInfoTip()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInitMemberEvent(event: InitMemberEvent?) {
        Log2.i(TAG, "receiveInitMemberEvent ::")
        if (event == null) {
            return
        }
        // InitMemberEvent, which initStartup posts once the member loads, rebuilds the tab list
        // through the presenter.
        mPresenter?.updateTabList()
    }

    private fun showEditInfoTip() {
        // Showing stops when the user closed the tip, when there is no content, or when the tip is
        // already visible.
        if (mClosedEditInfoTip || isNullish(mEditInfoTipContent)) {
            return
        }
        mBinding?.let {
            if (it.layoutTaskFloatView.isVisible) {
                return
            }
            // Elevation scale animates the tip in, while ChangeBounds moves the pick-one view to
            // its new position.
            val set = TransitionSet()
            val first: Transition = MaterialElevationScale(true)
            val last: Transition = ChangeBounds()
            set.addTransition(first)
            set.addTransition(last)

            it.tvTaskInfo.text = mEditInfoTipContent

            first.addTarget(it.layoutTaskFloatView)
            last.addTarget(it.layoutPickOneFloatView)

            TransitionManager.beginDelayedTransition(mBinding?.root as ViewGroup, set)
            it.layoutTaskFloatView.visibility = View.VISIBLE
            // Closing hides the tip and sets the flag that blocks every later showEditInfoTip
            // call.
            it.closeIcon.setOnClickListener {
                hideEditInfoTip()
                mClosedEditInfoTip = true
            }
            it.gotoComplete.setOnClickListener {
                // Opens the web view at the edit-info URL from the H5 configuration.
                Router
                    .navigateWithParams(
                        "/webview",
                        "url" to ConfigManager.getConstantConfig().getH5Config().getEditInfoUrl()
                    )
            }
        }

    }

    private fun hideEditInfoTip() {
        mBinding?.let {
            // Already hidden means nothing to animate. Otherwise it mirrors showEditInfoTip with
            // an elevation scale-out.
            if (!it.layoutTaskFloatView.isVisible) {
                return
            }
            val set = TransitionSet()
            val first: Transition = MaterialElevationScale(false)
            val last: Transition = ChangeBounds()
            set.addTransition(first)
            set.addTransition(last)

            first.addTarget(it.layoutTaskFloatView)
            last.addTarget(it.layoutPickOneFloatView)

            TransitionManager.beginDelayedTransition(mBinding?.root as ViewGroup, set)
            it.layoutTaskFloatView.visibility = View.GONE
        }
    }

    private fun showRecommendAccostDialog(list: List<HomeListBean>?) {
        // The dialog opens only while the fragment is alive, the list is non-empty and no earlier
        // recommend dialog is still showing.
        if (isFragmentAlive(this)) {
            list?.let {
                if (it.isNotEmpty()) {
                    val isShowing = mRecommendAccostDialog?.isShowing() ?: false
                    if (!isShowing) {
                        // Every entry is marked selected before the dialog receives a mutable copy
                        // of the list.
                        it.forEach {
                            it.isSelected = true
                        }
                        mRecommendAccostDialog = RecommendAccostDialog()
                        mRecommendAccostDialog?.let {
                            it.mList = list.toMutableList()
                            NavigationManager.showDialog(it, childFragmentManager)
                            // Back dismisses the dialog and stamps the time, so the next home-list
                            // request from a tab switch waits at least a minute.
                            it.setOnBackListener {
                                it.dismissAllowingStateLoss()
                                mShowedAccostDialogTime = System.currentTimeMillis()
                            }
                        }
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveLiveFinishEvent(finish: EventLiveFinish) {
        // Each finished live session asks for the overlay permission.
        OverlayPermissionUtil.requestOverlayPermission(context)
    }
    /**
     * 更新未读消息
     *
     * @param args 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMsgUnreadCount(args: StringArgs? = null) {
        // Called both as a subscriber for StringArgs and directly with no argument. The count is
        // handed to the main thread before the presenter and app badge are updated.
        Log2.v(TAG, "updateMsgUnreadCount ::")
        MessageStore.countUnread { count ->
            ThreadUtils.runOnMainThread {
                Log2.v(TAG, "updateMsgUnreadCount :: count = $count")
                mPresenter?.setMessageBadge(count)
                BadgeManager.setBadge(count)
            }
        }
    }

    /**
     * 更新[我的] Tab是否展示Badge
     * @param holder 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showOrHideMineBadge(holder: BoolHolder? = null) {
        Log2.v(TAG, "devlog:: showOrHideMineBadge ::")
        // A missing holder counts as false and hides the badge.
        mPresenter?.setMeBadge(holder?.value ?: false)
    }

    // region ===================================== 隐私相关 ===========================================

    /**
     * 收到Privacy变化的消息
     *
     * @param event 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePrivacy(event: CommonEventBean) {
        GiftConstants.logger.info(TAG, "receivePrivacy :: event:$event")
        // This local holds the main tab's tag; the mTabTag field is left untouched.
        val mTabTag: String? = mPresenter?.mainTag
        if (mTabTag != null) {
            val tab: UiKitBottomNavigationTab? = mBinding?.bottomNavigationBar?.findTabByTag(mTabTag)
            if (tab != null) {
                var content = "首页"
                // A null personalized_recommend counts as 0. Only 1 switches the label to "推荐";
                // any other value keeps "首页".
                if ((event.personalized_recommend ?: 0) == 1) {
                    content = "推荐"
                }
                // Both style titles and the visible label are set, so the text stays the same when
                // the tab switches between its active and inactive styles.
                tab.tabActiveStyle?.let {
                    it.title = content
                }
                tab.tabInActiveStyle?.let {
                    it.title = content
                }
                tab.findViewById<TextView>(R.id.tab_name_tv)?.let {
                    it.text = content
                }
            }
        }
    }
    // endregion

    // region ===================================== 礼物特效 ===========================================
    /**
     * 触发礼物特效 - EventBus
     *
     * @param event 礼物数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGiftEffectEvent(event: GiftEvent?) {
        if (event != null) {
            // An event without a gift shows nothing. Otherwise the gift is wrapped in a GiftSend,
            // prepared, and shown only if a gift effect host exists.
            val gift = event.gift ?: return
            val send = GiftSend()
            send.gift = gift
            GiftEffectHelper.prepareEffect(send)
            mGiftEffect?.show(send)
        }
    }
    // endregion
}
