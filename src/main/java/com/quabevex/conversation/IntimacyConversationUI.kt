/*
 * Shows a fragment listing intimacy conversations. A presenter loads data into a ViewModel, whose
 * two LiveData streams either replace or extend the adapter's list. Refresh reloads the range
 * mStartTime to mEndTime, and load-more pages back from the last item's last_msg_time. JSON pushed
 * by ConversationSubscriber is parsed and moved to the main thread. It is then merged in place by
 * id, and the list is re-sorted newest first. onCreate must run before onCreateView, because
 * initView observes the ViewModel that onCreate creates.
 */
package com.quabevex.conversation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.quabevex.conversation.adapter.IntimacyConversationAdapter
import com.quabevex.conversation.adapter.ScrollLinearLayoutManager
import com.quabevex.conversation.viewmodel.IntimacyConversationViewModel
import com.garsavo.msg.bean.ConversationBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.chat.conversation.IntimacyConversationPresenter
import app.im.handler.ConversationParams
import app.im.handler.ConversationSubscriber
import app.im.handler.MessageSyncManager
import app.navigation.NavigationManager
import app.queue.ThreadUtils
import app.util.android.JsonUtil
import app.util.parse.isNullish
import app.msg.MsgManager.logger
import msg.msg_api.R
import msg.msg_api.databinding.MsgUiIntimacyConversationBinding

class IntimacyConversationUI : BaseFragment(true), UiKitRefreshLayout.RefreshListener, ConversationSubscriber.ConversationObserver {
    private val TAG = IntimacyConversationUI::class.java.simpleName
    private var mAdapter: IntimacyConversationAdapter? = null
    private var mBinding: MsgUiIntimacyConversationBinding? = null
    private var mPresenter: IntimacyConversationPresenter? = null
    private var mViewModel: IntimacyConversationViewModel? = null
    private var mLinearLayoutManager: ScrollLinearLayoutManager? = null

    // 用于记录是否是第一次显示此页面
    private var mFirstLoad: Boolean = true
    /**
     * Both bounds are set once in initView and passed unchanged to every load and page request.
     */
    private var mStartTime: Long = 0L
    private var mEndTime: Long = 0L

    override fun onRefresh() {
        super.onRefresh()
        mPresenter?.loadRecentConversations(mStartTime, mEndTime)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // 0 is used when the list is empty or the last item's last_msg_time is not a number.
        val lastMsgTime = getLastMsgTime() ?: 0L
        mPresenter?.loadConversationsPage(
                beforeTime = lastMsgTime,
                startTime = mStartTime,
                endTime = mEndTime
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is recreated, so initView, and with it the observer
        // and subscriber registration, runs once per fragment instance.
        if (mBinding == null) {
            mBinding = MsgUiIntimacyConversationBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume shows the loader and does a full load. Later resumes just queue a
        // sync, whose results come back through conversations().
        if (mFirstLoad) {
            mFirstLoad = false
            mBinding?.loading?.show()
            mPresenter?.loadRecentConversations(startTime = mStartTime, endTime = mEndTime)
        } else {
            MessageSyncManager.enqueue(ConversationParams("0"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the addObserver call in initView.
        ConversationSubscriber.removeObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built around this ViewModel, and initObserver later subscribes to its
        // LiveData, so this must happen before the view is created.
        mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(IntimacyConversationViewModel::class.java)
        mPresenter = IntimacyConversationPresenter(mViewModel!!)
    }

    private class ConversationUpdateTask(private var list: List<ConversationBean>, private var ui: IntimacyConversationUI) : () -> Unit {
        override fun invoke() {
            ui.updateConversation(list)
        }
    }

    private class ConversationTimeComparator : Comparator<IntimacyConversationViewModel.ConversationUIBean> {
        override fun compare(o1: IntimacyConversationViewModel.ConversationUIBean, o2: IntimacyConversationViewModel.ConversationUIBean): Int {
            // The arguments are swapped so that the larger dateTime sorts first, giving
            // newest-first order.
            return compareValues(o2.dateTime, o1.dateTime)
        }
    }

    private class ConversationListToken : TypeToken<List<ConversationBean>>()

    override fun conversations(text: String?) {
        if (text.isNullish()) {
            return
        }
        val type = (ConversationListToken().type)
        /**
         * If parsing yields null, the update is dropped without notice.
         */
        val list = JsonUtil.fromJsonWithType(text, type) as List<ConversationBean>?
        list?.let { ThreadUtils.runOnMainThread(init = ConversationUpdateTask(it, this)) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateConversation(conversations: List<ConversationBean>) {
        logger.info(TAG, "updateConversation :: size:${conversations.size}")
        if (conversations.isEmpty()) {
            return
        }
        val newUIBeans = mPresenter?.convertToUiBeans(ArrayList(conversations))
        val oldUIBeans = mAdapter?.conversations
        // Each new bean replaces the first old entry with the same rawBean id, and return@forEach
        // ends the scan for that bean. A new bean with no matching id is not added to the list.
        newUIBeans?.forEach { newUIBean ->
            oldUIBeans?.forEachIndexed { index, uiBean ->
                if (uiBean.rawBean?.id == newUIBean.rawBean?.id) {
                    mAdapter?.conversations?.set(index, newUIBean)
                    return@forEach
                }
            }
        }
        // Re-sorts the list because replaced items may carry a newer dateTime.
        oldUIBeans?.sortWith(ConversationTimeComparator())
        mAdapter?.notifyDataSetChanged()
        changeEmptyLayout()
    }

    private fun getDateTime(days: Int): Long {
        // One day is 1000*60*60*24 = 86,400,000 ms, so getDateTime(2) gives 172,800,000 and
        // getDateTime(7) gives 604,800,000. The trailing L makes the multiplication by 24 Long
        // arithmetic.
        return (1000 * 60 * 60 * 24L) * days
    }

    private fun initView() {
        mBinding?.ivTitle?.setOnClickListener { NavigationManager.clearStack() }
        mLinearLayoutManager = ScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = context?.let { context -> IntimacyConversationAdapter(context) }
        mBinding?.recyclerView?.setHasFixedSize(true)
        mBinding?.recyclerView?.layoutManager = mLinearLayoutManager
        mBinding?.recyclerView?.adapter = mAdapter
        mBinding?.refreshLayout?.setOnRefreshListener(this)
        val duration2Days: Long = getDateTime(2)
        val duration7Days: Long = getDateTime(7)
        val now = System.currentTimeMillis()
        // Start lies two days and end seven days before the moment initView runs.
        mStartTime = now - duration2Days
        mEndTime = now - duration7Days
        initObserver()
        ConversationSubscriber.addObserver(this)
    }

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun initObserver() {
        // This stream is a full load. It hides the loader, ends the refresh and replaces the whole
        // adapter list.
        mViewModel?.intimacyConversations?.observe(this, Observer { list ->
            mBinding?.loading?.hide()
            mBinding?.refreshLayout?.finishRefresh()
            mAdapter?.conversations?.clear()
            mAdapter?.conversations?.addAll(list)
            mAdapter?.notifyDataSetChanged()
            changeEmptyLayout()
        })
        // This stream is a page. It ends load-more and appends to the items already shown.
        mViewModel?.intimacyRecommendations?.observe(this, Observer { list ->
            mBinding?.refreshLayout?.finishLoadMore()
            mAdapter?.conversations?.addAll(list)
            mAdapter?.notifyDataSetChanged()
            changeEmptyLayout()
        })
    }

    private fun getLastMsgTime(): Long? {
        return mAdapter?.conversations?.lastOrNull()?.rawBean?.last_msg_time?.toLongOrNull()
    }

    private fun changeEmptyLayout() {
        if (mAdapter?.conversations?.isEmpty() == true) {
            val viewStub = mBinding?.layoutConversationEmptyStub
            // The stub is inflated only the first time the list is empty, and tv_little_title is
            // hidden at that point. After that, only the root's visibility is toggled.
            if (viewStub?.isInflated?.not() == true) {
                viewStub.viewStub?.inflate()
                viewStub.root?.visibility = View.VISIBLE
                viewStub.root?.findViewById<View?>(R.id.tv_little_title)?.visibility = View.GONE
            } else {
                viewStub?.root?.visibility = View.VISIBLE
            }
        } else {
            mBinding?.layoutConversationEmptyStub?.root?.visibility = View.GONE
        }
    }
}
