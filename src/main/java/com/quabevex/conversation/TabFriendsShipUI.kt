/*
 * Fragment tab that shows the friendship conversation list and keeps it current. The first time
 * the tab becomes visible, it asks the presenter for the first page, and pull-to-refresh does the
 * same. Load-more asks for conversations older than the last row. Results come back through two
 * ViewModel LiveData streams: one replaces the adapter's rows and the other appends to them.
 * Pushed updates arrive as JSON through ConversationSubscriber; they are parsed and merged into
 * matching rows on the main thread, and the list is then sorted newest first.
 */
package com.quabevex.conversation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.android.JsonUtil
import app.util.parse.isNullish
import app.queue.ThreadUtils
import app.msg.MsgManager
import app.chat.conversation.FriendsShipPresenter
import app.im.handler.ConversationParams
import app.im.handler.ConversationSubscriber
import app.im.handler.MessageSyncManager
import com.quabevex.conversation.adapter.FriendsShipConversationListAdapter
import com.quabevex.conversation.viewmodel.FriendsShipTabViewModel
import com.garsavo.msg.bean.ConversationBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import org.greenrobot.eventbus.Subscribe
import msg.msg_api.databinding.MsgUiTabFriendsShipBinding
import org.greenrobot.eventbus.ThreadMode

class TabFriendsShipUI : BaseFragment(true), UiKitRefreshLayout.RefreshListener,
	ConversationSubscriber.ConversationObserver {

	private val TAG = TabFriendsShipUI::class.java.simpleName

	/**
	 * Stays true until the tab is first shown; it gates the initial load, and onResume resyncs
	 * only once it is false.
	 */
	private var mFirstLoad = true
	var mBinding: MsgUiTabFriendsShipBinding? = null
	private var mPresenter: FriendsShipPresenter? = null
	private var mAdapter: FriendsShipConversationListAdapter? = null
	private var mViewModel: FriendsShipTabViewModel? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val factory = ViewModelProvider.NewInstanceFactory()
		mViewModel = ViewModelProvider(this.viewModelStore, factory).get(FriendsShipTabViewModel::class.java)
		// The presenter shares the same ViewModel instance that initObserver watches, so its
		// results reach the observers below.
		mPresenter = FriendsShipPresenter(mViewModel!!)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The binding is reused when the view is recreated, so initView (adapter, observers,
		// subscriber registration) runs once per fragment instance.
		if (mBinding == null) {
			mBinding = MsgUiTabFriendsShipBinding.inflate(inflater, container, false)
			initView()
		}
		mBinding?.root?.tag = arguments?.getInt("fragment_type")
		return mBinding?.root
	}

	/**
	 * 是否在屏幕（setUserVisibleHint(true)）
	 * 加载数据
	 */
	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		MsgManager.logger.info(TAG, "setUserVisibleHint :: $isVisibleToUser，mFirstLoad:$mFirstLoad")
		// Only the first visible event loads and shows the spinner; later loads come from onResume
		// sync, refresh and load-more.
		if (isVisibleToUser && mFirstLoad) {
			mFirstLoad = false
			mBinding?.loading?.show()
			mPresenter?.loadConversations()
		}
	}

	override fun onResume() {
		super.onResume()
		// 非首次加载时重新同步会话
		if (!mFirstLoad) {
			MessageSyncManager.sync(ConversationParams("0"))
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Registration happens once in initView, so removal belongs to the fragment's lifetime
		// rather than the view's.
		ConversationSubscriber.removeObserver(this)
	}

	/**
	 * 更新会话列表 EventBus
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressLint("NotifyDataSetChanged")
	fun updateConversation(conversations: List<ConversationBean>) {
		MsgManager.logger.info(TAG, "updateConversation :: size:${conversations.size}")
		// An empty push changes nothing, and no rows are ever removed here.
		if (conversations.isEmpty()) return

		val newList = mPresenter?.convertToUiBeans(conversations.toList()) ?: emptyList()
		val oldList = mAdapter?.conversations

		// Only rows already in the adapter are replaced, matched by rawBean id. For example, old
		// ids [1,2] and pushed [2,3] replace row 2 and leave 3 uninserted.
		for (newConversation in newList) {
			if (oldList != null) {
				for ((index, oldConversation) in oldList.withIndex()) {
					if (oldConversation.rawBean?.id == newConversation.rawBean?.id) {
						// oldList is the adapter's own list, so this writes into it directly;
						// break stops after the first match.
						mAdapter?.conversations?.set(index, newConversation)
						break
					}
				}
			}
		}

		// The sort happens in place on the adapter's list. For example, dateTimes [5,9,7] become
		// [9,7,5].
		if (!oldList.isNullOrEmpty() && oldList.size > 1) {
			oldList.sortWith(ConversationDateDescComparator())
		}
		// Replacements and the sort can move any row, so the whole list is rebound.
		mAdapter?.notifyDataSetChanged()
		changeEmptyLayout()
	}

	/**
	 * 刷新
	 */
	override fun onRefresh() {
		super<UiKitRefreshLayout.RefreshListener>.onRefresh()
		MsgManager.logger.info(TAG, "onRefresh :: ${mAdapter?.conversations?.size}")
		mPresenter?.loadConversations()
	}

	/**
	 * 加载更多
	 */
	override fun onLoadMore() {
		super<UiKitRefreshLayout.RefreshListener>.onLoadMore()
		// The last row's last_msg_time is the paging cursor; an empty list or an unparsable value
		// gives 0.
		val lastMsgTime = getLastMsgTime()
		mPresenter?.loadConversationsBefore(lastMsgTime)
		MsgManager.logger.info(TAG, "onLoadMore :: size:${mAdapter?.conversations?.size},lastMsgTime:$lastMsgTime")
	}

	/**
	 * 获取会话列表
	 */
	override fun conversations(list: String?) {
		if (isNullish(list)) {
			return
		}
		val type = ConversationListTypeToken().type
		// Erasure means the cast does not check element types; the TypeToken is what makes Gson
		// build ConversationBean items.
		val conversations = JsonUtil.fromJsonWithType<Any>(list, type) as List<ConversationBean>?
		conversations?.let {
			// updateConversation touches the adapter and views, so it is posted to the main
			// thread.
			ThreadUtils.runOnMainThread { updateConversation(it) }
		}
	}

	/**
	 * 下拉到底继续加载时，获取当前列表最后一条消息时间
	 */
	private fun getLastMsgTime() = mAdapter?.conversations?.lastOrNull()?.rawBean?.last_msg_time?.toLongOrNull() ?: 0L

	private fun initView() {
		mAdapter = FriendsShipConversationListAdapter(context)
		mBinding?.recyclerView?.setHasFixedSize(true)
		mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		mBinding?.recyclerView?.adapter = mAdapter
		mBinding?.msgRefreshView?.setOnRefreshListener(this)
		initObserver()
		// The observer is added once, after the LiveData observers are set up, and removed in
		// onDestroy.
		ConversationSubscriber.addObserver(this)
	}

	/**
	 * 改变空视图
	 */
	private fun changeEmptyLayout() {
		// This is also true when the adapter is null.
		if (mAdapter?.conversations?.isNullOrEmpty() == true) {
			// The ViewStub can be inflated only once, so it is inflated only if it has not been
			// already.
			if (mBinding?.layoutEmptyStub?.isInflated == false) {
				mBinding?.layoutEmptyStub?.viewStub?.inflate()
			}
			mBinding?.layoutEmptyStub?.root?.visibility = View.VISIBLE
		} else {
			mBinding?.layoutEmptyStub?.root?.visibility = View.GONE
			// The refresh view is made visible only in this branch; the empty branch leaves its
			// visibility unchanged.
			mBinding?.msgRefreshView?.visibility = View.VISIBLE
		}
	}

	/**
	 * 初始化观察者
	 */
	@SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
	private fun initObserver() {
		// 刷新
		mViewModel?.friendsShipConversations?.observe(this) { data ->
			MsgManager.logger.info(TAG, "refreshData observe:: data:${data.size}")
			mBinding?.loading?.hide()
			// Contents are replaced in place so the adapter keeps the same list reference that
			// updateConversation and getLastMsgTime read.
			mAdapter?.conversations?.apply {
				clear()
				addAll(data)
			}
			mAdapter?.notifyDataSetChanged()
			mBinding?.msgRefreshView?.finishRefresh()
			// 空布局展示
			changeEmptyLayout()
		}
		// 加载更多
		mViewModel?.friendsShipSuggestions?.observe(this) { data ->
			MsgManager.logger.info(TAG, "loadMoreData observe:: data:${data.size}")
			// Each page is appended without checking for ids already in the list.
			mAdapter?.conversations?.addAll(data)
			mAdapter?.notifyDataSetChanged()
			mBinding?.msgRefreshView?.finishLoadMore()
			// 空布局展示
			changeEmptyLayout()
		}
	}
}
