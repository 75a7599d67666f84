/*
 * Data-binding fragment base that pairs the page with a nullable view model and forwards each
 * lifecycle callback to that model's matching log hook after the superclass call. Subclasses fill
 * mViewModel, so every hook uses a safe call. Two extension getters return the binding and the
 * view model as nullable values.
 */
package com.obdavex.member.common.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

abstract class MemberVMFragment<T : ViewDataBinding, VM : BaseViewModel>(
    disallowDuplicateRequest: Boolean = false
) : MineBaseFragment<T>(disallowDuplicateRequest) {

    companion object

    var mViewModel: VM? = null

    open override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModel日志
        mViewModel?.logOnCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // ViewModel日志
        mViewModel?.logOnDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // The reference is dropped on detach, so after a reattach the log hooks do nothing until a
        // subclass assigns the view model again.
        mViewModel = null
    }

    override fun onPause() {
        super.onPause()
        // ViewModel日志
        mViewModel?.logOnPause()
    }

    override fun onResume() {
        super.onResume()
        // ViewModel日志
        mViewModel?.logOnResume()
    }

    override fun onStart() {
        super.onStart()
        // ViewModel日志
        mViewModel?.logOnStart()
    }

    override fun onStop() {
        super.onStop()
        // ViewModel日志
        mViewModel?.logOnStop()
    }
}

/**
 * The binding and the view model in the getter form that some member pages read them in.
 */
fun <T : ViewDataBinding> MineBaseFragment<T>.getMBinding(): T? = mBinding

fun <VM : BaseViewModel> MemberVMFragment<*, VM>.getMViewModel(): VM? = mViewModel
