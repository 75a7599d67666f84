/*
 * Shows a two-option fee-switch setting whose checked item mirrors the status held by
 * MemberShoufeiViewModel. The view model is taken from a fragment-scoped provider in onCreate, and
 * initViews observes its loading flag and its status. A loading flag of true shows the indicator
 * and false hides it. Status 0 checks item0 and status 1 checks item1. After the first status
 * arrives, check listeners turn a user choice into a switchStatus call.
 */
package com.obdavex.member.shoufei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.log2.Log2
import app.member.config.SettingLog
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.setting.R
import com.obdavex.member.setting.databinding.MemberShoufeiSetBinding

class MemberShoufeiSetFragment :
    MemberVMFragment<MemberShoufeiSetBinding, MemberShoufeiViewModel>() {

    companion object {
        const val TAG = "MemberShoufeiSetFragment"

        fun create(): MemberShoufeiSetFragment {
            return MemberShoufeiSetFragment()
        }
    }

    /**
     * This guards setListener, because the status observer calls it on every emission.
     */
    private var hasSetListener: Boolean = false

    private fun initTitleBar() {
        Log2.debug("MemberSettingFragment", "initTitleBar::")
        mBinding?.titlebar?.setMiddleTitle("收费设置")
            ?.setBarBackgroundColor(R.color.bg_gray_light)
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.let {
                NavigatorBackUtil.setBackIcon(it, this)
            }
        // The colour is resolved only while a context is attached; without one the title keeps its
        // current colour.
        context?.let { ContextCompat.getColor(it, R.color.textDark) }?.let {
            mBinding?.titlebar?.middleTxt?.setTextColor(it)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        mViewModel?.loadingLiveData?.observe(this) {
            if (it) {
                mBinding?.loading?.visibility = View.VISIBLE
                mBinding?.loading?.show()
            } else {
                mBinding?.loading?.hide()
                mBinding?.loading?.visibility = View.GONE
            }
        }
        mViewModel?.getResultStatus()?.observe(this) {
            SettingLog.logger.debug(TAG, "resultStatus:: it = $it")
            // Any value other than 0 or 1 leaves both items unchanged, but setListener still runs.
            when (it) {
                0 -> {
                    mBinding?.item0?.check(true)
                    mBinding?.item1?.check(false)
                }
                1 -> {
                    mBinding?.item0?.check(false)
                    mBinding?.item1?.check(true)
                }
            }
            setListener()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(MemberShoufeiViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MemberShoufeiSetBinding {
        return MemberShoufeiSetBinding.inflate(inflater, container, false)
    }

    // Listeners are attached once, after the first status has been applied to the views
    private fun setListener() {
        if (hasSetListener) {
            return
        }
        hasSetListener = true
        // Posting runs the attach after this emission's check calls have finished, so applying the
        // initial status does not reach switchStatus.
        mBinding?.root?.post {
            mBinding?.item0?.addCheckListener { _, isChecked ->
                if (isChecked) {
                    mBinding?.item1?.check(false)
                    mViewModel?.switchStatus(0)
                }
            }
            mBinding?.item1?.addCheckListener { _, isChecked ->
                if (isChecked) {
                    mBinding?.item0?.check(false)
                    // Example: with status 0, picking item1 sends 1. On failure the view model
                    // re-emits 0, item0 is checked again, and switchStatus(0) returns early.
                    mViewModel?.switchStatus(1)
                }
            }
            // A click sets both items directly, and the check listeners above then issue the
            // request.
            mBinding?.item0?.setOnClickListener {
                mBinding?.item0?.check(true)
                mBinding?.item1?.check(false)
            }
            mBinding?.item1?.setOnClickListener {
                mBinding?.item0?.check(false)
                mBinding?.item1?.check(true)
            }
        }
    }
}
