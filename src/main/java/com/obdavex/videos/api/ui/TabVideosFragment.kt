/*
 * Shows a two-column grid of video cards backed by the view model's videoList. Pull-to-refresh
 * reloads page 1, and load-more moves to the next page while hasMore is true. A main-looper
 * handler re-sends itself every 5000 ms; while the fragment is resumed, it asks the adapter to
 * animate visible positions where i % 4 == 3. Card taps arrive through AdapterClickListener, and
 * the selectedVideo observer then routes to the live waiting screen. onCreate registers with the
 * event bus and creates the view model; onDestroy unregisters and stops the animation loop.
 */
package com.obdavex.videos.api.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.videos.R
import com.obdavex.videos.common.bean.VideoCardItemBean
import com.obdavex.videos.databinding.VideoFragmentTabVideosBinding
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.msg.event.TabTagEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.event.EventBusUtils
import app.navigation.NavigationManager
import app.router.Router
import app.member2.MemberCommonRouter
import app.member.analytics.EventTracker
import app.member.analytics.event.MomentPageViewEvent
import app.permission.helper.ListUtils
import app.permission.helper.PermissionHelper
import app.videos.VideoLogger
import app.live.invite.VideoCardMapper
import permission.module.CameraMatchPermission.VideoMatch
import permission.module.RecordAudioPermission.VoiceChat

class TabVideosFragment : MemberVMFragment<VideoFragmentTabVideosBinding, TabVideoViewModel>(true) {
    /**
     * Checked by both initViews and onResume, so only one animation loop is started for this
     * instance.
     */
    var hasStartTimer = false

    /**
     * Makes the setup in initViews run only on its first call for this instance.
     */
    private var hasInit = false
    /**
     * Time in ms of the last jump that passed the repeat-click guard in jumpToLiveWaiting.
     */
    private var lastJumpTime = 0L

    var gridLayout: GridLayoutManager? = null
    var adapter: TabVideosAdapter? = null
    var myScrollListener: VideosScrollListener? = null

    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_WHAT_LOOPER_ANIM) {
                    // The next tick is scheduled before the resumed check, so the loop keeps
                    // running every 5000 ms while paused and only skips the animation work; it
                    // ends when onDestroy removes the message.
                    sendEmptyMessageDelayed(MSG_WHAT_LOOPER_ANIM, 5000)

                    // 仅在页面处于前台时执行动画
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return
                    }

                    // 1. 获取 Grid 当前可见 item 的范围
                    val visibleRange = myScrollListener?.getVisibleRange() ?: return
                    // 2. 对 i % 4 == 3 的位置进行动画
                    for (i in visibleRange.first..visibleRange.second) {
                        // Example: with visible positions 2..9, only positions 3 and 7 are
                        // animated.
                        if (i % 4 == 3)  {
                            // 获取目前的数据
                            val bean = mViewModel?.videoList?.let {
                                ListUtils.safeGet(it, i)
                            }
                            // findViewHolderForLayoutPosition returns null when no holder is laid
                            // out at that position, so the adapter may receive a null view.
                            val holder = mBinding?.recyclerView?.findViewHolderForLayoutPosition(i)
                            // 3. 执行动画
                            adapter?.startSlideInAnimation(i, holder?.itemView?.findViewById(R.id.iv_call_bg_masker_anim), bean)
                        }
                    }

                }
            }
        }

    /**
     * 跳转到 WatingLive 页面
     */
    private fun jumpToLiveWaiting(itemBean: VideoCardItemBean) {
        //一定时间内重复点击屏蔽
        if (System.currentTimeMillis() - lastJumpTime < 300) {
            // Example: a second tap 200 ms after an accepted one returns here. lastJumpTime is not
            // updated for blocked taps, so the window is not extended.
            return
        }
        lastJumpTime = System.currentTimeMillis()
        val topFragment = NavigationManager.getCurrentFragment()
        val topFragmentTag = topFragment?.tag
        VideoLogger.d(TAG, "jumpToLiveWaiting::topFragmentTag = $topFragmentTag")
        // Skips navigation when the top fragment's tag names the waiting or live fragment, so a
        // second waiting screen is not stacked over one already shown.
        if (topFragmentTag != null && (topFragmentTag.contains("WaitingForLiveFragment") ||
                        topFragmentTag.contains("com.obdavex.live.api.ui.live.LiveFragment"))) {
            return
        }

        // The same lastRequestTime is passed both to the mapper and as the route's timestamp
        // parameter.
        val inviteMember = VideoCardMapper.toInviteMember(
            itemBean,
            null,
            null,
            mViewModel?.lastRequestTime)
        Router
            .createRoute("/live/waiting")
            .addParameter("source", 0)
            .addParameter("member", inviteMember)
            .addParameter("comefrom", 3)
            .addParameter("userType", 0)
            .addParameter("timestamp", mViewModel?.lastRequestTime)
            .build()
    }

    /**
     * Runs on the main thread. A tab event tagged "video" starts an auto refresh, which goes
     * through onRefresh below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubleTapEvent(tabTagEvent: TabTagEvent) {
        if (tabTagEvent.tabTag == "video") {
            mBinding?.refreshLayout?.autoRefresh()
        }
    }

    override fun initViews() {
        super.initViews()
        if (hasInit) {
            return
        }
        hasInit = true
        VideoLogger.d(TAG, "initViews::")
        //加载中的转换
        mViewModel?.loadingLiveData?.observe(this) { isLoading ->
            if (isLoading) {
                mBinding?.loadingView?.visibility = View.VISIBLE
                mBinding?.loadingView?.show()
            } else {
                mBinding?.loadingView?.hide()
                mBinding?.loadingView?.visibility = View.GONE
            }
        }
        mViewModel?.emptyState?.observe(this) {
            if (it == true) {
                mBinding?.emptyDatasBinding?.rootLayout?.visibility = View.VISIBLE
            } else {
                mBinding?.emptyDatasBinding?.rootLayout?.visibility = View.GONE
            }
        }
        // Two columns per row.
        gridLayout = GridLayoutManager(context, 2)
        mBinding?.recyclerView?.layoutManager = gridLayout
        // 关闭 item 动画
        mBinding?.recyclerView?.itemAnimator = null
        // The adapter and scroll listener are created only when both the context and videoList are
        // non-null. Otherwise the animation loop always returns at the visible-range step.
        context?.let { context ->
            mViewModel?.videoList?.let {
                VideoLogger.d(TAG, "initView:: setAdapter")
                // The adapter gets the view model's videoList object directly, and the click
                // handler reads positions from that same list.
                adapter = TabVideosAdapter(context, it, AdapterClickListener(context, this))
                mBinding?.recyclerView?.adapter = adapter
                // 监听滚动，记录可见 item 范围
                myScrollListener = VideosScrollListener(gridLayout)
                myScrollListener?.let {
                    mBinding?.recyclerView?.addOnScrollListener(
                        it
                    )
                }
            }
        }
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() {
                // The pull indicator is stopped at once, and loading progress comes from
                // loadingLiveData instead.
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mViewModel?.let {
                    // Resetting page to 1 before loading makes a refresh start again from the
                    // first page.
                    it.page = 1
                    it.loadVideos()
                }
            }

            override fun onLoadMore() {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                val current = mViewModel
                // When hasMore is false, page is left unchanged and the request is only logged.
                if (current != null && current.hasMore) {
                    current.page++
                    current.loadVideos()
                } else {
                    VideoLogger.d(
                        TAG,
                        "initView :: onLoadMore fail. current has not more..pass")
                }
            }
        })
        // 启动定时动画任务
        if (!hasStartTimer) {
            mHandler.sendEmptyMessage(MSG_WHAT_LOOPER_ANIM)
            hasStartTimer = true
        }
    }

    override fun normalInitData() {
        super.normalInitData()
        VideoLogger.d(TAG, "normalInitData::")
        // LiveData redelivers its last value to new observers. Resetting it to null means the same
        // video does not trigger a second jump; the null that follows is ignored by let.
        mViewModel?.selectedVideo?.observe(this) {
            it?.let {
                jumpToLiveWaiting(it)
                // 重置
                mViewModel?.selectedVideo?.value = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = mViewModel
        // The event bus registration and view model creation happen together, only when mViewModel
        // is still null.
        if (viewModel == null) {
            EventBusUtils.register(this)
            mViewModel = ViewModelProvider(this)[TabVideoViewModel::class.java]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
        // Removing the pending message ends the 5000 ms animation loop.
        mHandler.removeMessages(MSG_WHAT_LOOPER_ANIM)
        gridLayout = null
        myScrollListener = null
    }

    override fun onResume() {
        super.onResume()
        // Starts the loop here only if initViews has not already started it and no tick is
        // pending.
        if (!mHandler.hasMessages(MSG_WHAT_LOOPER_ANIM) && !hasStartTimer) {
            mHandler.sendEmptyMessage(MSG_WHAT_LOOPER_ANIM)
            hasStartTimer = true
        }
        // 页面展示时自动刷新
        mBinding?.refreshLayout?.post { mBinding?.refreshLayout?.autoRefresh() }
        // A page view named "video_tab" is tracked on every resume.
        EventTracker.track(MomentPageViewEvent(name))
    }

    override fun onStop() {
        super.onStop()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoFragmentTabVideosBinding {
        return VideoFragmentTabVideosBinding.inflate(inflater, container, false)
    }

    override val name: String?
        get() = "video_tab"

    /**
     * Passed to the adapter as a (position, type) callback; invoke forwards both values unchanged
     * to onItemAction.
     */
    class AdapterClickListener(private val context: Context, private val fragment: TabVideosFragment): Function2<Int, Int, Unit> {
        override fun invoke(p0: Int, p1: Int) {
            onItemAction(p0, p1)
        }

        /**
         * 点击 bar 上按钮触发回调
         */
        private fun onItemAction(position: Int, type: Int) {
            VideoLogger.d(
                TAG,
                "initView:: position = $position, type=$type")
            // Type values other than 1 and 2 do nothing.
            when (type) {
                // 用户信息
                1 -> {
                    MemberCommonRouter.jumpToMemberDetail(
                        fragment.mViewModel?.videoList?.let { ListUtils.safeGet(it, position)?.id })
                }
                // 视频通话
                2 -> {
                    fragment.mViewModel?.videoList?.let {
                        ListUtils.safeGet(it, position)?.let {
                            // 展示底部弹窗
                            NavigationManager.showDialog(
                                VideosCallBottomDialog.newInstance(it) { menu ->
                                    // 选择后申请权限，通过后发起通话
                                    PermissionHelper.requestModulePermissions(
                                        fragment.activity,
                                        arrayOf(VideoMatch, VoiceChat)
                                    ) { result, permission ->
                                        if (result) {
                                            fragment.mViewModel?.clickVideoAt(position)
                                        }
                                    }
                                },
                                fragment.childFragmentManager)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "TabVideosFragment"
        /**
         * Message id for the repeating slide-in animation tick.
         */
        const val MSG_WHAT_LOOPER_ANIM = 1
    }
}
