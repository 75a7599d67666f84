/*
 * Message-tab fragment that serves as the TabMsgView for a TabMsgPresenter it creates with itself.
 * onCreateView inflates the layout, initializes the presenter with the context and runs initView
 * only while binding is still null. Later calls return the same root view without repeating that
 * setup.
 */
package com.obdavex.msg.msg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obdavex.msg.databinding.MsgFragmentTabMsgBinding
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

import lib.feature.msg.tab.TabMsgView
import lib.feature.msg.tab.TabMsgPresenter
import lib.core.base.log.LogUtil

class TabMsgFragment : BaseImmersiveFragment(), TabMsgView {

    private val TAG = TabMsgFragment::class.java.simpleName

    private var curTabIndex: Int = 0
    private var binding: MsgFragmentTabMsgBinding? = null
    /**
     * Built during construction with this fragment as its view, before any context exists; it
     * receives the context only in onCreateView.
     */
    private var presenter = TabMsgPresenter(this)
    /**
     * True from onResume until the next onPause.
     */
    private var isResume = false
    private var isShowingExitDialog = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.debug(TAG, "onCreate ::")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AsmActivityHelper.recordFragmentInflateStart()
        // Inflate only once; later calls reuse the existing binding
        if (binding == null) {
            LogUtil.debug(TAG, "onCreateView ::")
            binding = MsgFragmentTabMsgBinding.inflate(inflater, container, false)
            // Sits inside the null check, so the presenter is initialized once per fragment
            // instance, not on every onCreateView.
            presenter.initialize(requireContext())
            initView()
        }
        return binding?.root.apply {
            AsmActivityHelper.recordFragmentInflateEnd(TabMsgFragment::class.java.name)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
    }
}
