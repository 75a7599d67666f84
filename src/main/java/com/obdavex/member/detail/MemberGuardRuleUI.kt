/*
 * Shows the guard rule page; its back button pops the navigation back stack.
 */
package com.obdavex.member.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.NavigationManager
import com.obdavex.member.detail.databinding.MemberUiGuardRuleBinding
import com.daltavia.core.uikit.containers.BaseFragment

class MemberGuardRuleUI : BaseFragment(true) {
    private var mBinding: MemberUiGuardRuleBinding? = null

    private fun initView() {
        mBinding?.back?.setOnClickListener(View.OnClickListener { NavigationManager.popBackStack() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated only once and then reused, so the listener is set a single time and later calls
        // return the same root view.
        if (mBinding == null) {
            mBinding = MemberUiGuardRuleBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
