/*
 * Shows a paged list of members for one relation type, loaded through FocusPresenter, with
 * pull-to-refresh and load-more. initView builds the presenter and adapter and schedules the first
 * load on the handler. getData then either replaces the list (page 1) or appends to it, and
 * reports the total to the count listener. A follow click sends the change through postRelations;
 * an unfollow needs a confirming dialog first. On success, postRelations updates the member's
 * relation in place and redraws the list.
 */
package com.obdavex.member.focus.view

import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.event.EventBusUtils
import app.focus.presenter.FocusPresenter
import app.focus.state.FocusSelectedState
import com.obdavex.member.focus.R
import com.obdavex.member.focus.adaptedr.FriendsListAdapter
import com.obdavex.member.focus.bean.FollowMemberBean
import com.obdavex.member.focus.bean.RelationshipStatus
import com.obdavex.member.focus.dialog.MemberFocusDialog
import com.daltavia.core.uikit.view.UiKitLoadingView
import com.daltavia.core.uikit.view.UiKitRefreshLayout

class FriendsFragment : BaseCommonFragment(isDelayInitData = true) {
    companion object {
        var FRIEND_TYPE = 0
        var FOLLOWS_NEW = 1
        var FOLLOWEDS_NEW = 2
    }

    private var friendsPresenter: FocusPresenter? = null
    private var mAdapter: FriendsListAdapter? = null
    private var onCountLister: OnCountListener? = null
    /**
     * Next page to request; starts at 1, is reset to 1 by refresh, and advances only after a load
     * that returns members.
     */
    private var page = 1
    /**
     * Read on every load and passed to the adapter once in initView, so setType must be called
     * before the view is created.
     */
    private var type = 2
    private var memberList: MutableList<FollowMemberBean> = mutableListOf()
    private var handler: Handler = Handler()
    private val onClickViewListener: FriendsListAdapter.FollowClickListener = object : FriendsListAdapter.FollowClickListener {
        override fun onFollowClick(bean: FollowMemberBean?) {
            // A null bean goes straight to a follow request, as does any relation other than
            // FOLLOW or FRIEND; the unfollow dialog also needs a non-null context.
            if (bean?.relation == RelationshipStatus.Relation.FOLLOW || bean?.relation == RelationshipStatus.Relation.FRIEND) {
                // 取消关注
                context?.let {
                    MemberFocusDialog(it).setContent("确定不再关注TA了吗？")
                        .setOnDialogViewClickLister(
                            object : MemberFocusDialog.DialogViewClickListener {
                                override fun onSubmit() {
                                    postRelations(FriendsListAdapter.FocusState.UNFOCUS, bean)
                                }

                                override fun onCancel() {}
                            }).show()
                }

            } else {
                // 关注
                postRelations(FriendsListAdapter.FocusState.FOCUS, bean)
            }
        }
    }

    private fun getData() {
        // Before initView the presenter is null and no request is made.
        friendsPresenter?.loadFriendList(type, page) { boolean, result ->
            // The answer may come after the fragment's view is destroyed. It still goes to the kept
            // createView, which onCreateView returns again when the view is recreated.
            val root = createView ?: return@loadFriendList
            root.findViewById<UiKitRefreshLayout>(R.id.refresh_layout)?.stopRefresh()
            root.findViewById<UiKitRefreshLayout>(R.id.refresh_layout)?.stopLoadMore()
            root.findViewById<UiKitLoadingView>(R.id.loading)?.hide()
            val count = result?.member_list?.size ?: 0
            // Later pages append without checking the success flag. Example: the first load
            // returns 20 members, so page goes from 1 to 2 and the list holds 20; load-more
            // returns 20, so page becomes 3 with 40 members; a load-more with none leaves page at
            // 3.
            if (page != 1) {
                if (result != null && count > 0) {
                    page += 1
                    memberList.addAll(result.member_list)
                }
                mAdapter?.notifyDataSetChanged()
            } else {
                val size = result?.member_list?.size ?: 0
                // The first page needs success, a result and at least one member; otherwise the
                // placeholder shows the type's message and the count is reported as 0.
                if (boolean && result != null && size > 0) {
                    page += 1
                    root.findViewById<View>(R.id.member_focus_default)?.visibility = View.GONE
                    root.findViewById<UiKitRefreshLayout>(R.id.refresh_layout)?.visibility = View.VISIBLE
                    // The list is cleared and refilled rather than reassigned, so it stays the
                    // same object that was handed to the adapter in initView.
                    memberList.clear()
                    memberList.addAll(result.member_list)
                    onCountLister?.onCountChanged(result.total_count)
                    mAdapter?.notifyDataSetChanged()
                } else {
                    onCountLister?.onCountChanged(0)
                    root.findViewById<View>(R.id.member_focus_default)?.visibility = View.VISIBLE
                    root.findViewById<UiKitRefreshLayout>(R.id.refresh_layout)?.visibility = View.GONE
                    root.findViewById<View>(R.id.member_focus_default)?.findViewById<TextView>(R.id.tv_title)?.text = typeText(type)
                }
            }
        }
    }

    fun getHandler(): Handler {
        return handler
    }

    override fun layoutId(): Int {
        return R.layout.member_focus_friend_layout
    }

    override fun initView() {
        friendsPresenter = FocusPresenter()
        context?.let {
            mAdapter = FriendsListAdapter(it, memberList, type, onClickViewListener)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = LinearLayoutManager(it)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter = mAdapter
        }

        requireView().findViewById<UiKitLoadingView>(R.id.loading)?.show()
        requireView().findViewById<UiKitRefreshLayout>(R.id.refresh_layout)?.setOnRefreshListener {
            page = 1
            getData()
        }
        requireView().findViewById<UiKitRefreshLayout>(R.id.refresh_layout)?.setOnLoadMoreListener {
            getData()
        }
        // The first load waits 200 ms on the handler; onDestroy drops anything still pending on
        // the current handler.
        handler.postDelayed({ getData() }, 200L)
    }


    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    fun postRelations(type: FriendsListAdapter.FocusState, bean: FollowMemberBean?) {
        // Here the parameter type is the focus state, not the list type field it shadows. Nothing
        // changes if the request fails.
        friendsPresenter?.updateFollow(bean?.member?.id, type) { boolean, result ->
            if (boolean) {
                bean?.let {
                    // Unfollow moves FRIEND to FOLLOWED and FOLLOW to NONE; other relations stay
                    // as they are.
                    if (type == FriendsListAdapter.FocusState.UNFOCUS) {
                        when (it.relation) {
                            RelationshipStatus.Relation.FRIEND -> it.relation = RelationshipStatus.Relation.FOLLOWED
                            RelationshipStatus.Relation.FOLLOW -> it.relation = RelationshipStatus.Relation.NONE
                            else -> {}
                        }
                    } else {
                        when (it.relation) {
                            RelationshipStatus.Relation.NONE -> it.relation = RelationshipStatus.Relation.FOLLOW
                            RelationshipStatus.Relation.FRIEND -> it.relation = RelationshipStatus.Relation.FOLLOWED
                            RelationshipStatus.Relation.FOLLOWED -> {
                                // Following a member who already follows you makes them a friend,
                                // and this is also posted as FocusSelectedState(true) on the event
                                // bus.
                                it.relation = RelationshipStatus.Relation.FRIEND
                                EventBusUtils.post(FocusSelectedState(true))
                            }
                            else -> {}
                        }
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun refreshList() {
        // Restarts from the first page; like getData it does nothing before initView.
        page = 1
        getData()
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    fun setOnTabCountLister(onCountLister: OnCountListener?) {
        this.onCountLister = onCountLister
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun typeText(type: Int): String {
        // Type 0 gets the mutual-follow hint, 1 gets the no-follows text, and any other value,
        // including the default 2, gets the no-followers text.
        return when (type) {
            FRIEND_TYPE -> {
                "互相关注可成为好友"
            }
            FOLLOWS_NEW -> {
                "你还没有关注任何人"
            }
            else -> {
                "还没有人关注你"
            }
        }
    }

    interface OnCountListener {
        fun onCountChanged(count: Int)
    }
}
