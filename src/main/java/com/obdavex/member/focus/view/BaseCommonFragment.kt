/*
 * Inflates the layout once and keeps that view when the fragment's view is recreated, and runs
 * initView only on the first onViewCreated. Lifecycle changes, hidden-state changes and
 * user-visible-hint changes are turned into onVisible and onInvisible calls for subclasses.
 */
package com.obdavex.member.focus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.uikit.containers.BaseFragment

abstract class BaseCommonFragment @JvmOverloads constructor(isDelayInitData: Boolean = false) : BaseFragment(isDelayInitData) {
    /**
     * Kept after the first inflation, so later onCreateView calls return this same view with its
     * state.
     */
    var createView: View? = null
    var first = true

    abstract fun layoutId(): Int

    open fun initView() {}

    open fun onInvisible() {}

    open fun onVisible() {}

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        if (createView == null) {
            createView = layoutInflater.inflate(layoutId(), viewGroup, false)
        }
        // Tags the view with the page index set by TabLayoutManager; without arguments the tag is
        // null, and with arguments that lack the key it is 0.
        createView?.setTag(arguments?.getInt("pref_key_pragment_type"))
        return createView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onInvisible()
        } else {
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onStop() {
        super.onStop()
        onInvisible()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (first) {
            initView()
            first = false
        }
    }

    /**
     * Hint changes are not passed on before the view exists. Since onResume also calls onVisible,
     * a subclass may get it more than once for one appearance.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (createView != null) {
            if (isVisibleToUser) {
                onVisible()
            } else {
                onInvisible()
            }
        }
    }
}
