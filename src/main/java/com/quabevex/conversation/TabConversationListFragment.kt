/*
 * Keeps one binding, presenter and adapter for the fragment's life, built on the first
 * onCreateView and reused when the view is made again. The presenter is asked for the list on each
 * resume and on pull-to-refresh, and for more from the database on load-more. It pushes results
 * back through the ConversationListView callbacks, which end the loading states and update the
 * adapter. Messages arriving through EventBus go to the presenter as a one-item list.
 */
package com.quabevex.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.conversation.ConversationPresenter
import app.common.event.EventBusUtils
import app.conversation.callback.ConversationListView
import app.msg.event.MsgEvent
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.garsavo.msg.bean.ConversationBean
import com.quabevex.conversation.adapter.ConversationListAdapter
import msg.msg_api.databinding.MsgFragmentConversationListBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The messages tab's list of conversations: synced from the server and read from the local
 * database by ConversationPresenter, shown newest first, a tap opening the conversation.
 */
class TabConversationListFragment : BaseFragment(true), ConversationListView, UiKitRefreshLayout.RefreshListener {

    private var binding: MsgFragmentConversationListBinding? = null
    private var presenter: ConversationPresenter? = null
    private var adapter: ConversationListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives view recreation, so this set-up and the EventBus registration
        // happen only once.
        if (binding == null) {
            binding = MsgFragmentConversationListBinding.inflate(inflater, container, false)
            val presenter = ConversationPresenter(this).also { this.presenter = it }
            adapter = ConversationListAdapter(context, presenter)
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            binding?.recyclerView?.adapter = adapter
            binding?.msgRefreshView?.setOnRefreshListener(this)
            binding?.loading?.show()
            EventBusUtils.register(this)
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.fetchConversationList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy to match the single registration made with the first view.
        EventBusUtils.unregister(this)
    }

    /** A message sent or received carries its conversation, which the list takes in at once. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgEvent) {
        presenter?.refreshListToCache(listOf(event.msg.data), true, update = true)
    }

    override fun onRefresh() {
        presenter?.fetchConversationList()
    }

    override fun onLoadMore() {
        // Passes the presenter's current conversation count, or 0 without a presenter, as the
        // argument for the next load.
        presenter?.loadConversationListFromDb(presenter?.getConversationCount() ?: 0)
    }

    override fun loadConversationList(list: MutableList<ConversationBean>) {
        binding?.loading?.hide()
        // Both refresh and load-more are ended, since the same callback answers either request.
        binding?.msgRefreshView?.finishRefresh()
        binding?.msgRefreshView?.finishLoadMore()
        adapter?.setConversations(list)
        // The empty layout shows only for an empty list.
        binding?.layoutEmpty?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun unMatchConversation(matchIndex: Int) {
        // Presenter indexes count conversations only, and the adapter's extra rows come first, so
        // with one extra row, match 3 is row 4.
        adapter?.removeItem(matchIndex + (adapter?.extraPosition() ?: 0))
    }

    override fun updateMemberState(map: Map<Int, Bundle?>?) {
        // Each state Bundle goes along as the change payload for its shifted row.
        map?.forEach { (index, state) -> adapter?.notifyItemChanged(index + (adapter?.extraPosition() ?: 0), state) }
    }
}
