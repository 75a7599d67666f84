/*
 * Shows a paged list of visitors. Pages load from VisitorListRepository into mList, which the
 * adapter reads directly, and each response updates the rows or the empty view. Pull-to-refresh
 * resets mPage to 1 and clears VisitorTracker's cache, while load-more requests the current mPage.
 * The binding and its listeners are built once in onCreateView and kept until onDestroy, so the
 * first load and the red-dot event run only on the first creation. Tapping a row opens that
 * member's detail page and reports the click.
 */
package com.obdavex.member_visitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdavex.member.common.bean.MemberVisitorBean
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member_visitor.adapter.MemberVisitorListAdapter
import com.obdavex.member_visitor.databinding.MemberFragmentVisitorListBinding
import com.luck.picture.lib.decoration.GridDividerItemDecoration
import com.daltavia.core.uikit.containers.BaseFragment
import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.common.event.EventBusUtils
import app.member2.MemberCommonRouter
import common.model.flag.BoolHolder
import app.analytics.event.TrackEvent
import app.member.visitor.data.VisitorListRepository
import app.member.visitor.track.VisitorTracker
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MemberVisitorListFragment : BaseFragment(true) {
    private var _binding: MemberFragmentVisitorListBinding? = null
    /**
     * This getter throws while _binding is null, so callbacks that may arrive after onDestroy read
     * _binding instead.
     */
    private val binding get() = _binding!!

    private var mAdapter: MemberVisitorListAdapter? = null

    /**
     * The adapter holds this same list instance, so rows update by changing it and then calling
     * notifyDataSetChanged.
     */
    private val mList = ArrayList<MemberVisitorBean>()

    private val mModel = VisitorListRepository()

    /**
     * This is the next page to request. It advances only after a page returns at least one
     * visitor, so a failed or empty load asks for the same page again.
     */
    private var mPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This check skips rebuilding when the view is recreated, which would otherwise register
        // the listeners again and reload page 1.
        if (_binding == null) {
            _binding = MemberFragmentVisitorListBinding.inflate(inflater, container, false)
            VisitorTracker.clearCache()
            initView()
            initData()
            refreshMineTabRedDot()
        }
        return _binding?.root
    }

    private fun initData() {
        mModel.getVisitorList(mPage) { isSuc, bean ->
            val binding = _binding ?: return@getVisitorList
            binding.viewEmpty.visibility = GONE
            binding.refreshView.stopRefreshAndLoadMore()
            if (isSuc) {
                val list = bean?.visitor_list
                if (!list.isNullOrEmpty()) {
                    // Page 1 replaces the list only once new data has arrived, so a refresh that
                    // fails or returns nothing keeps the old rows.
                    if (mPage == 1) {
                        mList.clear()
                    }
                    // Removes existing rows whose id appears in the incoming page, so a visitor
                    // who moved between pages is shown once, at its new place: ids [1,2,3] plus a
                    // page of [3,4] give [1,2,3,4].
                    removeRepeatData(list)
                    mList.addAll(list)
                    mPage++
                }
            }
            // Runs on failure too, so the empty view below always matches mList.
            mAdapter?.notifyDataSetChanged()
            if (mList.isEmpty()) {
                binding.viewEmpty.visibility = VISIBLE
            } else {
                binding.viewEmpty.visibility = GONE
            }
        }
    }

    private fun initListView() {
        binding.recyclerView.apply {
            mAdapter = MemberVisitorListAdapter(
                context,
                mList,
                { position ->
                    MemberCommonRouter.jumpToMemberDetail(mList[position].id)
                    // Both calls read mList at click time, using the position captured when the
                    // row was bound.
                    VisitorTracker.clickVisitor(mList[position], 0)
                },
                { }
            )
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(GridDividerItemDecoration(0, 4))
        }
    }

    private fun initRefreshView() {
        binding.refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears the tracker cache together with resetting the page, the same as on first
                // creation.
                VisitorTracker.clearCache()
                mPage = 1
                initData()
            }
        })
    }

    private fun initTitle() {
        binding.imageBack.setOnClickListener { NavigatorBackUtil.safePopBack(this) }
    }

    private fun initView() {
        initTitle()
        initListView()
        initRefreshView()
    }

    // 刷新“我”tab上的红点
    private fun refreshMineTabRedDot() {
        EventBusUtils.post(BoolHolder(false))
    }

    /**
     * For each incoming bean, deletes every mList entry with the same id, so the cost grows with
     * the size of both lists.
     */
    private fun removeRepeatData(list: List<MemberVisitorBean>) {
        list.forEach { bean ->
            mList.removeAll { it.id == bean.id }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the binding here, not in onDestroyView, is what lets onCreateView reuse the
        // same view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view each time the fragment resumes. Nothing is sent if findService returns
        // null.
        Analytics.findService(UserPlugin::class.java)
            ?.track(TrackEvent("obdavex_page_view").put("\$is_login_id", true)
                .put("\$title", "who_saw_me"))
    }
}
