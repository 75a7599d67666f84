/*
 * Extends the SmartRefreshLayout pull-to-refresh view so that pull-down refresh and pull-up
 * load-more events pass through two optional listeners and an analytics step. The layout registers
 * itself as the library's listener. Each event is first offered to overloadRefreshListener, and if
 * that returns true the event stops there. Otherwise it goes to the stored RefreshListener and is
 * then tracked, but only when the user plugin's current title is one of supportTitles. The stop
 * methods only end the library's refresh or load-more state.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.uikit.PullDownRefreshFeature
import feature.pullpage.PullPageUpTask
import app.router.getLogger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class UiKitRefreshLayout : SmartRefreshLayout, OnRefreshListener, OnLoadMoreListener {

    /**
     * Returning true consumes the event: it is logged, RefreshListener is not called and nothing
     * is tracked. Returning false, or having no listener set, lets normal handling continue.
     */
    interface OverloadRefreshListener {
        fun onRefresh(): Boolean
        fun onLoadMore(): Boolean
    }

    /**
     * The bodies are empty by default, so an implementer overrides only the event it cares about.
     */
    interface RefreshListener {
        fun onRefresh() {}
        fun onLoadMore() {}
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private val TAG = UiKitRefreshLayout::class.java.simpleName

    private var listener: RefreshListener? = null

    var overloadRefreshListener: OverloadRefreshListener? = null

    /**
     * trackEvent sends an event only when the profile's current title equals one of these entries
     * exactly.
     */
    private val supportTitles =
        arrayOf("首页推荐", "首页同城", "交友tab", "相亲tab", "专属tab", "15天礼物赠送榜", "动态推荐", "动态好友", "动态好友", "好友脚印", "小队tab", "个人动态")

    val header: RefreshHeader?
        get() = mRefreshHeader

    private fun init() {
        // These calls resolve to the library's overloads because this class implements
        // OnRefreshListener and OnLoadMoreListener, not RefreshListener. The
        // setOnRefreshListener(RefreshListener?) below only sets the listener field.
        setOnRefreshListener(this@UiKitRefreshLayout)
        setOnLoadMoreListener(this@UiKitRefreshLayout)
    }

    /**
     * 是否使能刷新功能
     */
    fun setRefreshEnable(enable: Boolean) {
        setEnableRefresh(enable)
    }

    /**
     * 是否使能上拉加载更多功能
     */
    fun setLoadMoreEnable(enable: Boolean) {
        setEnableLoadMore(enable)
    }

    /**
     * 设置下拉放开监听器
     */
    fun setOnRefreshListener(listener: RefreshListener?) {
        // Replaces any earlier listener. With null, events are no longer forwarded, but they are
        // still tracked.
        this.listener = listener
    }

    /**
     * 停止刷新
     */
    fun stopRefresh() {
        finishRefresh()
    }

    /**
     * 停止加载更多
     */
    fun stopLoadMore() {
        finishLoadMore()
    }

    /**
     * 停止刷新并加载更多
     */
    fun stopRefreshAndLoadMore() {
        stopRefresh()
        stopLoadMore()
    }

    private fun trackEvent(event: TrackEvent) {
        // If no UserPlugin service is found, nothing is tracked.
        Analytics.findService(UserPlugin::class.java)?.let {
            val title = it.getProfile().currentTitle
            if (supportTitles.contains(title)) {
                it.track(event)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (overloadRefreshListener?.onLoadMore() == true) {
            getLogger().info(TAG, "onLoadMore :: overloaded")
            return
        }
        listener?.onLoadMore()
        trackEvent(PullPageUpTask())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (overloadRefreshListener?.onRefresh() == true) {
            getLogger().info(TAG, "onRefresh :: overloaded")
            return
        }
        listener?.onRefresh()
        trackEvent(PullDownRefreshFeature())
    }

    /**
     * The returned listener is already installed and replaces any previous one. With both lambdas
     * left null it does nothing on either event.
     */
    fun setListener(
        refreshAction: (() -> Unit)? = null,
        loadMoreAction: (() -> Unit)? = null
    ): RefreshListener {
        return LambdaRefreshListener(refreshAction, loadMoreAction).also {
            setOnRefreshListener(it)
        }
    }
}
