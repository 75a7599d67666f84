/*
 * Shows a paged, pull-to-refresh home list for visitors and sends every interaction towards login.
 * getData loads a page through HomeListRepository, converts each entry to a RecommendUIBean, hands
 * the batch to HomeAdapter with the current page number, then advances mPage. Refresh resets mPage
 * to 1, and load more reuses it. A failed or empty load, the adapter callbacks and the search icon
 * all call goToLogin, which shows a toast and posts a PaymentBaseHelper on the event bus. The
 * register button posts the same event without the toast.
 */
package com.obdavex.visitor

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.event.EventBusUtils
import common.ui.ToastUtils
import app.home.tabs.HomeListRepository
import app.payment.base.PaymentBaseHelper
import com.obdavex.databinding.FragmentVisitorHomeBinding
import com.obdavex.recommend.recommend.adapter.HomeAdapter
import com.obdavex.recommend.recommend.ui.AlbumBean
import com.obdavex.recommend.recommend.ui.RecommendUIBean
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.containers.BaseFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class VisitorHomeFragment : BaseFragment(true) {

    private val TAG = VisitorHomeFragment::class.java.simpleName
    private var mBinding: FragmentVisitorHomeBinding? = null
    /**
     * Next page to request; starts at 1 and grows only after a successful, non-empty load.
     */
    private var mPage = 1
    private var mAdapter: HomeAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation, listener setup and the first page load happen once per fragment instance,
        // since the binding is kept across view recreation.
        if (mBinding == null) {
            mBinding = FragmentVisitorHomeBinding.inflate(inflater, container, false)
            initView()
            getData(mPage, "", "")
        }
        return mBinding?.root
    }

    private fun getData(page: Int, sort: String, order: String, ) {
        // A new repository is made per request; this fragment always passes sort and order as
        // empty strings.
        val repository = HomeListRepository()
        repository.loadHomeList(sort, order, page) { result, list ->
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            // Both refresh and load-more indicators are stopped above, whatever the outcome. A
            // failed request and an empty page are treated alike and send the visitor to login
            // instead of ending the list.
            if (result && !list.isNullOrEmpty()) {
                val items = mutableListOf<RecommendUIBean>()
                list.forEach {
                    //默认数据转换
                    val bean = RecommendUIBean().apply {
                        id = it.id
                        nickname = it.nickname
                        sex = it.sex
                        age = it.age
                        avatar_url = it.avatar_url
                        // Only a real_person value of exactly 1 counts as verified; null vip or
                        // guardian flags below become false.
                        isAuth = it.real_person == 1
                        info = it.pledge_content ?: ""
                        distance = it.distance ?: ""
                        // Example: distance "2km" with online 1 gives "2km · " followed by the
                        // online label; online 1 with no distance gives the label alone; distance
                        // "2km" with online 0 gives "2km"; neither gives an empty string.
                        activeInfo = when {
                            !TextUtils.isEmpty(it.distance) && it.online == 1 -> "${it.distance} · 在线"
                            it.online == 1 -> "在线"
                            !TextUtils.isEmpty(it.distance) -> it.distance ?: ""
                            else -> ""
                        }
                        online = it.online
                        albums = it.pictures?.map { picture ->
                            AlbumBean().apply {
                                image_url = picture.image_url ?: ""
                            }
                        }?.toList()
                        isVip = it.vip ?: false
                        isGuard = it.is_guardian ?: false
                    }
                    items.add(bean)
                }
                // Passes mPage as read when the callback runs, which equals the requested page
                // because mPage advances only after this call.
                mAdapter?.updateItems(items.toMutableList(), mPage)
                mPage += 1
            }else{
                goToLogin()
            }
        }
    }

    private fun goToLogin() {
        // The posted PaymentBaseHelper is the event that VisitorFragment.closePage subscribes to.
        ToastUtils.show("登录/注册后可以查看更多内容", 2000)
        EventBusUtils.post(PaymentBaseHelper())
    }

    private fun initListView() {
        mBinding?.recyclerView?.run {
            //setup adapter
            mAdapter = HomeAdapter { goToLogin() }.apply {
                this.bannerClick = { goToLogin() }
                this.sayHiClick = { goToLogin() }
                this.member = Member().apply { this.sex = 0 }
            }
            adapter = mAdapter
            //setup layoutManager
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun initRefreshView() {
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1; load more below reuses mPage, which already points
                // at the next unloaded page.
                mPage = 1
                getData(mPage, "", "")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(mPage, "", "")
            }

        })
    }

    private fun initView() {
        initRefreshView()
        initListView()
        mBinding?.searchIcon?.setOnClickListener {
            goToLogin()
        }
        mBinding?.registerButton?.setOnClickListener {
            // Posts the same event as goToLogin but shows no toast.
            EventBusUtils.post(PaymentBaseHelper())
        }
    }


}
