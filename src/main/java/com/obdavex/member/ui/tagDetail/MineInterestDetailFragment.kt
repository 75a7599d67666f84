/*
 * Shows a three-column grid of interest tags for one type ID and loads them a page at a time
 * through the presenter. newInstance stores the ID in the arguments, getIntentData reads it back,
 * and initViews builds the grid and asks for page 1. Later pages are requested only through
 * load-more, since pull-to-refresh is turned off. The presenter reports back through the
 * InterestView methods: notifyInterestListWithData appends a page to mList, which the adapter
 * shares, and moves mLoadPage forward. Tapping a tag posts the Tag object, with its flags already
 * toggled by the adapter, on the event bus.
 */
package com.obdavex.member.ui.tagDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.obdavex.member.R
import com.obdavex.member.common.base.MineBaseFragment
import com.obdavex.member.databinding.FragmentMineInterestDetailBinding
import com.daltavia.core.common.bean.member.Tag
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.util.parse.isNullish
import app.util.android.isNetworkConnected
import app.log2.Log2
import app.common.event.EventBusUtils
import common.ui.ToastUtils
import app.interest.InterestPresenter
import app.interest.InterestPresenterImpl
import app.interest.InterestView
import app.member.profile.InterestTagRepository

class MineInterestDetailFragment : MineBaseFragment<FragmentMineInterestDetailBinding>(),
    InterestView {

    private val TAG = MineInterestDetailFragment::class.java.simpleName

    /**
     * The adapter holds this same list, so items appended here are the items it shows; nothing in
     * this class ever clears it.
     */
    private val mList = mutableListOf<Tag>()
    private var mListAdapter: InterestListAdapter? = null
    private var mCurrentTypeID: String? = null
    private val mPresenter: InterestPresenter = InterestPresenterImpl(this, InterestTagRepository())

    /**
     * The next page to request. For example, after pages 1 and 2 both return items it is 3, and an
     * empty or null page leaves it unchanged, so the next load-more asks for the same page again.
     */
    private var mLoadPage = 1

    override fun getIntentData() {
        arguments?.run {
            mCurrentTypeID = getString("typeId")
        }
    }

    private fun getInterestListWithType() {
        mBinding?.run {
            // Without a type ID no request is made, and the refresh layout is stopped.
            if (mCurrentTypeID.isNullish()) {
                ToastUtils.show("未获取到兴趣分类ID")
                // This stops the load-more spinner that the missing ID would otherwise leave
                // running.
                stopRefreshAndLoadMore()
            } else mPresenter.loadInterestList(mCurrentTypeID!!, mLoadPage)
        }
    }

    private fun loadInterestData() {
        // This resets the page but not mList, so items already loaded stay in the grid.
        mLoadPage = 1
        getInterestListWithType()
    }

    override fun initViews() {
        mBinding?.run {
            // Pull-to-refresh is off, so onRefresh stays empty and only load-more leads to a
            // request.
            refreshLayout.setRefreshEnable(false)
            refreshLayout.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
                override fun onRefresh() {
                }

                override fun onLoadMore() {
                    getInterestListWithType()
                }

            })
            interestListRv.layoutManager = GridLayoutManager(mContext, 3)
            // The adapter is given mList itself rather than a copy.
            mListAdapter = InterestListAdapter(mContext, mList) { tag ->
                Log2.error(TAG, "$tag")
                tag?.let {
                    EventBusUtils.post(it)
                }
            }
            interestListRv.adapter = mListAdapter
            loadInterestData()
        }
    }

    override fun notifyInterestListWithData(list: List<Tag>?) {
        mBinding?.run {
            // The spinner is stopped on every result, including an empty one.
            stopRefreshAndLoadMore()
            if (!list.isNullOrEmpty()) {
                // The page advances only when the result holds items.
                mLoadPage += 1
                mList.addAll(list)
                mListAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setEmptyViewVisibility(visibility: Int, msg: String?) {
        mBinding?.run {
            if (visibility == View.VISIBLE) {
                mContext?.let {
                    // The empty view texts are resolved here but not displayed.
                    it.getString(R.string.empty_view_no_data)
                    if (!isNetworkConnected(it)) {
                        it.getString(R.string.empty_view_network_error)
                        it.getString(R.string.empty_view_network_error2)
                    } else {
                        msg.isNullish()
                    }
                }
            }
        }
    }

    override fun setLoadingViewVisibility(visibility: Int) {
        mBinding?.loadingView?.run {
            if (visibility == View.VISIBLE) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun stopRefreshAndLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every presenter callback goes through mBinding?., so a result that arrives after the
        // view is gone does nothing.
        mBinding = null
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineInterestDetailBinding = FragmentMineInterestDetailBinding.inflate(inflater, container, false)

    companion object {
        @JvmStatic
        fun newInstance(typeId: String?) = MineInterestDetailFragment().apply {
            arguments = Bundle().apply {
                putString("typeId", typeId)
            }
        }
    }

}
