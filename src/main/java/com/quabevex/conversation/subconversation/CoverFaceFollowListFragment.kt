/*
 * Fragment that shows cover-face follow items from CoverFaceLoader in a RecyclerView and reloads
 * them on pull-to-refresh, with load-more turned off. The binding is inflated once and reused, so
 * setup runs only on the first onCreateView. mList is the same list object the adapter displays,
 * and each load refills it in place.
 */
package com.quabevex.conversation.subconversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.NavigationManager
import app.im.handler.CoverFaceLoader
import com.quabevex.conversation.adapter.RecomGroupAdapter
import com.garsavo.msg.bean.RecomCoverFaceBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import msg.msg_api.databinding.MsgFragmentCoverfaceCommonBinding

/**
 * Description:封面关注列表fragment
 *
 */
class CoverFaceFollowListFragment: Fragment() {

    private var mAdapter: RecomGroupAdapter? = null
    private var mBinding: MsgFragmentCoverfaceCommonBinding? = null
    private val mManager: CoverFaceLoader = CoverFaceLoader()

    /**
     * The adapter holds this exact list, which is why the load result is copied into it and then
     * notifyDataSetChanged is called instead of assigning a new list.
     */
    private val mList: ArrayList<RecomCoverFaceBean> = ArrayList()

    private fun initData() {
        // The refresh indicator is stopped first, on success and failure alike, so a pull never
        // leaves the spinner running.
        mManager.load { isSuccess, list ->
            mBinding?.refreshView?.stopRefreshAndLoadMore()
            // A failed or empty load leaves the items from the previous load untouched.
            if (isSuccess && !list.isNullOrEmpty()) {
                mList.clear()
                mList.addAll(list)
                mAdapter?.notifyDataSetChanged()
            } else {
                //显示空布局
                showEmptyDataView()
            }
        }

    }

    private fun initListView() {
        context?.let {
            mAdapter = RecomGroupAdapter(it, mList)
            mAdapter?.listener = RoomEnterListener()
            mBinding?.recyclerView?.adapter = mAdapter
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(it)
        }

    }

    private fun initTitle() {
        mBinding?.ivBack?.setOnClickListener {
            //返回上一页
            NavigationManager.popBackStack()
        }
    }

    private fun setRefreshView() {
        //关闭加载更多，设置下拉刷新
        mBinding?.refreshView?.setLoadMoreEnable(false)
        mBinding?.refreshView?.setOnRefreshListener(object: OnRefreshListener {
        override fun onRefresh(refreshlayout: RefreshLayout) {
            initData()
        }

    })
    }

    /**
     * The adapter is attached before initData, so results are ready to be shown even if the loader
     * answers straight away.
     */
    fun initDataAndView() {
        setRefreshView()
        initListView()
        initTitle()
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the view is created again, the existing binding and its list are returned without
        // reloading.
        if (mBinding == null) {
            mBinding = MsgFragmentCoverfaceCommonBinding.inflate(inflater, container, false)
            initDataAndView()
        }
        return mBinding?.root
    }

    private fun showEmptyDataView() {
    }


}
