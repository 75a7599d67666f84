/*
 * Shows the blacklist screen and wires it to MemberBlackListViewModel. onCreate obtains the
 * ViewModel, and initViews then builds the title bar and an adapter over the ViewModel's own
 * members list, so both share one list. Three LiveData fields drive the view: a refresh flag, a
 * removed index and an empty flag. A remove tap goes to the ViewModel, which changes the list and
 * then posts the index for the fragment to animate.
 */
package com.obdavex.member.blacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import lib.core.base.log.LogUtil
import app.core.common.LoggerProvider
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.setting.R
import com.obdavex.member.setting.databinding.MemberBlackListFragmentBinding

class MemberBlackListFragment : MemberVMFragment<MemberBlackListFragmentBinding, MemberBlackListViewModel>(false) {

    /**
     * Stays null when initViews finds no ViewModel, in which case the RecyclerView gets a null
     * adapter.
     */
    private var adater: BlackListAdapter? = null
    private val TAG: String = MemberBlackListFragment::class.java.simpleName

    private fun initTitleBar() {
        LogUtil.debug("MemberSettingFragment", "initTitleBar::")
        mBinding?.let {
            // Each step is null-safe, so a missing title bar or left image skips the rest of the
            // chain.
            it.titleBar?.setMiddleTitle("黑名单")?.setBarBackgroundColor(R.color.bg_gray_light)
                ?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.let { left ->
                    NavigatorBackUtil.setBackIcon(
                        left, this
                    )
                }
            // The title color is applied only while a context is available.
            context?.let { context ->
                val theme_color: Int = ContextCompat.getColor(
                    context, R.color.textDark
                )
                it.titleBar?.middleTxt?.setTextColor(theme_color)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()

        // Needs mViewModel from onCreate. The adapter wraps the same members list, so ViewModel
        // edits show after a notify call.
        mViewModel?.members?.let {
            adater = BlackListAdapter(it) { pos, item ->
                mViewModel?.removeMember(pos, item)
            }
        }
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adater

        // A true value is reset to false after refreshing, so the stored true is not acted on
        // again.
        mViewModel?.notifyDataLiveData?.observe(viewLifecycleOwner, Observer {
            LoggerProvider.getLogger().d(TAG, "initViews::notifyData::it = $it")
            if (it == true) {
                mViewModel?.notifyDataLiveData?.postValue(false)
                adater?.notifyDataSetChanged()
            }
        })

        // -1 marks that no removal is pending. The range check skips it, so the reset itself
        // triggers nothing.
        mViewModel?.removeIndexLiveData?.observe(viewLifecycleOwner, Observer {
            LoggerProvider.getLogger().d(TAG, "initViews::notifyRemoveIndex::it = $it")
            if (it >= 0 && it <= (mViewModel?.members?.size ?: 0)) {
                adater?.notifyItemRemoved(it)
                mViewModel?.removeIndexLiveData?.postValue(-1)
            }
        })

        // Switches the empty-state layout on for true and off for false or null.
        mViewModel?.emptyLiveData?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                mBinding?.emptyData?.rootLayout?.visibility = View.VISIBLE
            } else {
                mBinding?.emptyData?.rootLayout?.visibility = View.GONE
            }
        })

    }

    override fun normalInitData() {
        super.normalInitData()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): MemberBlackListFragmentBinding {
        return MemberBlackListFragmentBinding.inflate(inflater, parent, false)
    }

    /**
     * The ViewModel must exist before initViews runs, because the adapter and observers read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(MemberBlackListViewModel::class.java)
    }

}
