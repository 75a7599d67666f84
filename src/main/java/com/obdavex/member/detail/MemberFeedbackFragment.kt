/*
 * Hosts the member feedback screen: it inflates its view binding and, in onCreate, gets a
 * MemberFeedbackViewModel from the fragment's own store and assigns it to the base class's
 * mViewModel; initViews adds nothing.
 */
package com.obdavex.member.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.feedback.databinding.MemberFragmentFeedbackBinding
import com.obdavex.member.feedkback.MemberFeedbackViewModel

class MemberFeedbackFragment : MemberVMFragment<MemberFragmentFeedbackBinding, MemberFeedbackViewModel>(false) {

    companion object {
        const val TAG = "MemberSettingFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same model survives configuration changes and is cleared
        // only when the fragment is finally destroyed.
        val factory = ViewModelProvider(this)
        val mViewModel = factory.get(MemberFeedbackViewModel::class.java)
        this.mViewModel = mViewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MemberFragmentFeedbackBinding {
        return MemberFragmentFeedbackBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    }
}
