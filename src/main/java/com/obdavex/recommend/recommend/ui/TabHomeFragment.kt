/*
 * Shows a paged list of recommended members, reloading it by page and age range through the
 * presenter and feeding the results back through the view model's LiveData into the adapter. The
 * binding and its observers are created once per fragment instance and reused whenever the view is
 * recreated, and every request shares the page and age fields. The first non-empty list is held
 * back briefly and then may open a quick-greeting dialog, limited by a per-member daily counter.
 * EventBus events drive sign-in checks, task tips, double-tap refreshes and age-filter changes,
 * while the presenter calls back through RecommendUiListener for navigation, gift effects and task
 * prompts.
 */
package com.obdavex.recommend.recommend.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import feature.config.ConfigManager
import app.log2.Log2
import storage.kv.KvStore
import app.util.android.DateUtil
import app.util.android.JsonUtil
import app.util.parse.isNullish
import app.queue.ThreadUtils
import app.member.MemberManager
import app.analytics.Analytics
import app.analytics.sensors.SensorsTracker
import app.common.event.ContentEvent
import app.common.event.EventBusUtils
import app.common.event.MemberEvent
import app.navigation.NavigationManager
import app.router.Router
import app.gift.effect.GiftEffectHelper
import app.gift.core.effect.GiftEffectHost
import recommend.feature.RecommendFeature
import recommend.module.RecommendModule2
import recommend.home.RecommendPresenter
import recommend.home.RecommendUiListener
import recommend.moment.MomentTracker
import app.feature.recommend.accost.event.InitMemberEvent
import app.member.analytics.event.MomentPageViewEvent
import app.member.analytics.EventTracker
import app.member.analytics.MemberTracker
import app.msg.event.TabTagEvent
import com.obdavex.recommend.databinding.RecommendFragmentTabHomeBinding
import com.obdavex.recommend.dialogs.service.RecommendService
import com.obdavex.recommend.recommend.adapter.HomeAdapter
import com.obdavex.recommend.recommend.bean.PrivacyBean
import com.obdavex.recommend.recommend.bean.event.FilterResultEvent
import com.obdavex.recommend.recommend.viewmodel.RecommendViewModel
import com.obdavex.recommend.recommend.bean.SayHelloBean
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabHomeFragment : BaseFragment(true), RecommendUiListener {

    val TAG: String = TabHomeFragment::class.java.simpleName

    private var viewModel: RecommendViewModel? = null
    private var binding: RecommendFragmentTabHomeBinding? = null
    private var mCurrentMember: Member? = null
    val adapter = HomeAdapter()

    private var giftEffect: GiftEffectHost? = null
    /**
     * Keeps the adapter's member in step with the member store; the same instance is removed in
     * onDestroy, so it must stay a single stored value.
     */
    private val memberChangedListener: (Member?) -> Unit = { member ->
        adapter.member = member
        adapter.notifyDataSetChanged()
    }
    var presenter: RecommendPresenter? = null
    /**
     * Carries the first batch of recommendations to the quick-greeting dialog; it is fed only by
     * checkRecommendDialog and watched only by observerRecommendDialog.
     */
    private val mRecommendLiveData = WrapLivedata<List<RecommendUIBean>>()

    var mStartAge: Int = 0
    var mEndAge: Int = 0
    /**
     * The page last requested, starting at 1; each reload sets it back to 1 and load-more bumps it
     * before the request is sent, so the list observer sees the page that was asked for.
     */
    var mPage: Int = 1
    /**
     * Set by a double-tap on the main tab and cleared by the next onRefresh, which then skips the
     * pull-down tracking.
     */
    var mDoubleClickRefresh = false
    private var mClose = false
    /**
     * Stays true until a non-empty list arrives, so the dialog path runs at most once per fragment
     * instance.
     */
    private var mFirst = true
    private val GIFT_EFFECT_TAG = "home_gift_effect_panel"


    /**
     * Takes at most the first six items, so a list of 10 hands 6 to the dialog and a list of 3
     * hands all 3. An empty list leaves mFirst set, so a later list can still trigger it. mFirst
     * is cleared at once rather than inside the delayed block, so lists arriving during the 2000
     * delay do not queue a second post.
     */
    private fun checkRecommendDialog(recommendUIBean: List<RecommendUIBean>) {
        val limit = 6
        if (!mFirst) {
            return
        }

        val list = recommendUIBean.take(limit)
        if (list.isNotEmpty()) {
            ThreadUtils.runOnMainThread(2000) {
                mRecommendLiveData.value = list.toList()
            }
            mFirst = false
        }
    }


    /**
     * Reads the store only until a non-null member is found; after that the cached member is
     * returned for the rest of this fragment's life.
     */
    fun getCurrentMember(): Member? {
        if (mCurrentMember == null) {
            mCurrentMember = MemberManager.getMemberStore().getCurrentMember()
        }
        return mCurrentMember
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun initObserver() {
        // A null bean also counts as showing the footer, since only personalized_recommend equal
        // to 1 hides it. The first value only sets the footer because adapter.showFooter is still
        // null then; later, a change in either direction reloads page 1 before the footer is
        // updated.
        viewModel?.privacyLiveData?.observe(this) { privacyBean: PrivacyBean? ->
            val showFooter = privacyBean?.personalized_recommend != 1
            if (adapter.showFooter != null && adapter.showFooter != showFooter) {
                mPage = 1
                presenter?.loadRecommendList(mPage, mStartAge, mEndAge)
            }

            adapter.updateShowFooter(showFooter)
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun initView() {
        // Runs only from onCreateView while the binding is new, so each listener and observer
        // below is attached once. The presenter is already built in onCreate at this point.
        binding?.apply {
            loadingView.show()

            // The member the app holds at the start, then each one saved. Registered once per
            // binding, since initView only runs when the binding is first created.
            adapter.member = MemberManager.getMemberStore().getMember()
            MemberManager.getMemberStore().addOnMemberChangedListener(memberChangedListener)

            presenter?.let {
                adapter.setPresenter(it)
                // Opens the first-match screen with comefrom 2, tracks the click under this page's
                // name, then builds the pay scene route with scene and event parameters.
                adapter.bannerClick = { item ->
                    Router.navigateWithParams(
                        "/live/match_service/firstMatch",
                        "comefrom" to 2
                    )
                    MemberTracker.trackSimpleEvent(
                        name,
                        "video_match"
                    )

                    val page = Router.createRoute("/pay/sensors_scene/update")
                    page.addParameter("scene", "video")
                    page.addParameter("event", "video_match")
                    page.build()
                }
            }

            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            searchImage.setOnClickListener(
                object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        val ui = RecommendSearchUI()
                        NavigationManager.navigateFragment(ui)
                    }
                }
            )

            refreshLayout.setOnRefreshListener(
                object : UiKitRefreshLayout.RefreshListener {
                    // Stops the spinner at once rather than waiting for the result, then clears
                    // the tracker cache and reloads page 1 with the current age range.
                    override fun onRefresh() {
                        refreshLayout.stopRefreshAndLoadMore()
                        MomentTracker.clearCache()

                        mPage = 1
                        presenter?.loadRecommendList(mPage, mStartAge, mEndAge)
                        if (!mDoubleClickRefresh) {
                            MomentTracker.trackPullRefresh("pull_down")
                        }

                        if (mDoubleClickRefresh)
                            mDoubleClickRefresh = false
                    }

                    // Raises the page before the request, so loading twice from page 1 asks for
                    // pages 2 and then 3.
                    override fun onLoadMore() {
                        refreshLayout.stopRefreshAndLoadMore()

                        mPage++
                        presenter?.loadRecommendList(mPage, mStartAge, mEndAge)
                        MomentTracker.trackPullUp()
                    }
                })

            // Observed with the fragment as owner; since the binding and its views are reused, one
            // registration covers every view recreation. The loading view stays up until a list
            // with at least one item arrives.
            viewModel?.recommendLiveData?.observe(this@TabHomeFragment, object :Observer<List<RecommendUIBean>>{
                override fun onChanged(t: List<RecommendUIBean>) {
                    if (t.size > 0) {
                        loadingView.hide()
                    }

                    RecommendFeature.feature.info(TAG, "observer recommendUIBean:: member sex:${getCurrentMember()?.sex}")

                    adapter.updateItems(t.toMutableList(), mPage)
                    // The first non-empty list also offers the greet-several dialog.
                    checkRecommendDialog(t)
                }
            })

            mPage = 1
            // Restore the age range saved for the current member
            val jsonStr = KvStore.getPersistentStore()
                .getString("home_recommend_screen_age_${getCurrentMember()?.id}")
            // Without a saved value the ages stay at 0, and that is what the first request sends.
            // A saved FilterResultEvent with startAge 20 and endAge 30 makes the first load ask
            // for ages 20 to 30.
            if (!jsonStr.isNullish()) {
                val filterResultEvent =
                    JsonUtil.fromJson(jsonStr, FilterResultEvent::class.java)
                if (filterResultEvent != null) {
                    mStartAge = filterResultEvent.startAge
                    mEndAge = filterResultEvent.endAge
                }
            }


            presenter?.loadRecommendList(mPage, mStartAge, mEndAge)

            // Attached after the first load is sent; the list it watches is only posted after the
            // delay in checkRecommendDialog.
            observerRecommendDialog()

            presenter?.loadTaskCount()
        }

        initObserver()

    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observerRecommendDialog() {
        mRecommendLiveData.observe(this) {
            showRecommendDialog(it)
        }
    }

    /**
     * The key holds the compact current date and the member id, so the counter starts at 0 each
     * day for each member. The dialog needs a male member with at least 6 coins, with null coins
     * counted as 0, no opt-out flag, and a counter of exactly 1. The first call of the day stores
     * 1 without showing, the second shows and stores 2, and later calls never show.
     */
    private fun showRecommendDialog(recommendBean: List<RecommendUIBean>) {
        val currentMember = MemberManager.getMemberStore().getCurrentMember()
        val notShowRecommend = KvStore.getPrimaryStore().getBoolean("not_show_recommend")
        val key = "${DateUtil.getCurrentDateCompact()}_${currentMember.id}_quick_recommend_flag"
        val value: Int = KvStore.getPrimaryStore().getInt(key, 0)
        if (currentMember.isMale() && (currentMember.coin ?: 0) >= 6 && !notShowRecommend && value == 1) {
            RecommendFeature.feature.info(
                TAG,
                "show dialog"
            )
            val recommendDialog =
                QuickRecommendUI()
            // Every item starts selected before the dialog receives a copy of the list.
            recommendBean.forEach { it.isSelected = true }
            recommendDialog.bindData(recommendBean.toList())
            presenter?.let { recommendDialog.bindPresenter(it) }
            NavigationManager.showDialog(recommendDialog, childFragmentManager)
        }

        // The counter rises on every call, whether or not the dialog was shown.
        KvStore.getPrimaryStore().putInt(key, value + 1)
        RecommendFeature.feature.info(
            TAG,
            "sex :: ${currentMember.sex}, coin :: ${currentMember.coin}," +
                    "show_flag::$notShowRecommend,result:${value + 1},int == 2:${value == 2}"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log2.debug(TAG, "onCreate ::")

        // Registered here and unregistered in onDestroy, so events reach the fragment even while
        // its view is gone.
        EventBusUtils.register(this)

        val factory = ViewModelProvider.NewInstanceFactory()
        // Scoped to this fragment's own store, so the view model lives as long as the fragment and
        // is not shared with the activity.
        val model = ViewModelProvider(viewModelStore, factory)[RecommendViewModel::class.java]
        viewModel = model

        presenter = RecommendPresenter(this, model)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across onDestroyView, so a recreated view returns the same root and
        // keeps its scroll position and loaded items.
        if (binding == null) {
            Log2.debug(TAG, "onCreateView ::")

            binding = RecommendFragmentTabHomeBinding.inflate(inflater, container, false)

            initView()
        }

        return binding?.root
    }

    override fun onDestroy() {

        super.onDestroy()
        // Undoes the listener added in initView and the registration from onCreate.
        MemberManager.getMemberStore().removeOnMemberChangedListener(memberChangedListener)
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        Log2.debug(TAG, "onPause ::::::::")
    }

    override fun onResume() {
        super.onResume()
        RecommendFeature.feature.info(
            TAG,
            "onResume :::::::: mClose = $mClose"
        )



        // Redraws the rows on each return, since member data shown in them may have changed while
        // paused.
        adapter.notifyDataSetChanged()

        EventTracker.track(MomentPageViewEvent())

        // The result arrives through privacyLiveData, where a changed personalization setting
        // reloads the list.
        presenter?.loadPrivacy()

        Analytics.findService(SensorsTracker::class.java)?.updateDataStore {
            it.currentTitle = "moment_page"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInitMemberEvent(event: InitMemberEvent?) {
        RecommendFeature.feature.info(TAG, "receiveInitMemberEvent ::")
        // Sign-in is checked for any event; the service is started unless the member is known to
        // be female, which includes a null member.
        event?.let {
            presenter?.checkSignIn()
            if (it.member?.isFemale() == true) {
                return
            }
            activity?.let { RecommendService.startService(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLoadEditInfoTipEvent(event: RecommendModule2?) {
        RecommendFeature.feature.info(TAG, "receiveLoadEditInfoTipEvent ::")
        event?.let {
            // The count comes back through notifyTask.
            presenter?.loadTaskCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubleTapEvent(event: TabTagEvent) {
        // Only the main tab's tag triggers the refresh; the flag marks it so onRefresh does not
        // track a pull-down.
        if (event.tabTag == "main") {
            binding?.refreshLayout?.autoRefresh()
            mDoubleClickRefresh = true
        }

    }

    override fun jumpToMatch(startTime: Long, isLongInternal: Boolean) {
        // The navigation always runs on the main thread, whichever thread the presenter calls
        // from.
        ThreadUtils.runOnMainThread {
            Router.navigateWithParams(
                "/live/match",
                "start_time" to startTime.toString(),
                "is_long_internal" to isLongInternal
            )
        }
    }

    override fun showGiftEffect(item: SayHelloBean) {
        RecommendFeature.feature.info(TAG, "showGiftEffect:: ")
        val s = GiftSend().also {
            it.gift = item.gift
        }
        // The effect is prepared before the host is looked up, even when no host is found.
        GiftEffectHelper.prepareEffect(s)
        // The effect layer is the home's, added by the parent under the same tag.
        if (giftEffect == null) {
            // The host is cached once found; while it is missing the lookup runs again on each
            // call and nothing is shown.
            giftEffect = parentFragment?.childFragmentManager?.findFragmentByTag(GIFT_EFFECT_TAG) as? GiftEffectHost
        }
        val giftEffectHost = giftEffect
        giftEffectHost?.show(s)
    }

    override fun notifyPickFloatUI(isClose: Boolean, item: RecommendUIBean?, data: SayHelloBean) {
        // On close, a member built from the item's nickname and avatar is posted along with the
        // conversation id; otherwise an empty MemberEvent is posted.
        if (isClose) {
            val member = Member().also {
                it.nickname = item?.nickname
                it.avatar_url = item?.avatar_url
            }
            EventBusUtils.post(MemberEvent(true, member, data.conversation_id))
        } else {
            EventBusUtils.post(MemberEvent())
        }
    }

    /**
     * Without a thread mode the handler runs on the posting thread, so the ages are stored there
     * and the reload is moved to the UI thread. requireActivity throws if the fragment is
     * detached.
     */
    @Subscribe
    fun onChooseAge(event: FilterResultEvent) {
        mStartAge = event.startAge
        mEndAge = event.endAge
        requireActivity().runOnUiThread {
            mPage = 1
            presenter?.loadRecommendList(mPage, mStartAge, mEndAge)
        }
    }

    override fun notifyTask(task: Int) {
        RecommendFeature.feature.info(TAG, "notifyTask :: i = $task")
        // A count of 0 or less posts an empty ContentEvent to clear the tip.
        if (task <= 0) {
            EventBusUtils.post(ContentEvent())
        } else {
            val member = getCurrentMember()
            // A male member gets the coin wording and any other or null member the points wording.
            // Html.fromHtml followed by toString drops the font tag, so a task of 5 yields plain
            // text containing 5.
            val message = if (member?.isMale() == true) {
                "完善资料赚金币，你有<font color='#FF6061'>${task}</font>金币待领取"
            } else {
                "完善资料赚积分，你有<font color='#FF6061'>${task}</font>积分待领取"
            }
            EventBusUtils.post(ContentEvent(true, Html.fromHtml(message).toString()))
        }
    }

    override fun showSignIn() {
        // The sign-in page URL comes from the member constant config and opens in the web view
        // dialog route.
        val configInfo = ConfigManager.getConstantConfig().memberSetConstant
        val url = configInfo.signInH5
        Router.navigateWithParams("/webview_dialog", "url" to url)
    }

    /**
     * Also used as the page name when the banner click is tracked.
     */
    override val name: String
        get() = "moment_page"
}
