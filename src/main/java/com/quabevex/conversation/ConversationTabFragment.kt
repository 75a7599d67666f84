/*
 * Hosts a two-tab pager whose first tab is TabConversationListFragment and second is
 * TabFriendsShipUI, both driven by a UiKitTabLayoutManager. onCreateView inflates the binding once
 * and calls initView, which registers titles and fragment classes, records each title's position,
 * styles the tabs and binds the manager to the child fragment manager, pager and tab layout. The
 * page listener then keeps each created fragment by matching its position against the recorded
 * ones. onResume marks the analytics data store as showing the message page.
 */
package com.quabevex.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.analytics.sensors.SensorsTracker
import app.router.Router
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.tablayout.UiKitTabLayoutManager
import msg.msg_api.databinding.MsgFragmentTabConversationBinding

class ConversationTabFragment : BaseFragment(true) {

    private var binding: MsgFragmentTabConversationBinding? = null

    private var mTabLayoutManager: UiKitTabLayoutManager? = null
    private var mMsgFragment: Fragment? = null
    private var mFriendsShipFragment: Fragment? = null
    private var mMsgTitle = "消息"
    private var mFriendsShipTitle = "亲密关系"
    /**
     * Both start at -1 and are filled from getPosition in initView before setup runs, so the
     * listener always compares against registered positions.
     */
    private var mMsgPosition = -1
    private var mFriendsShipPosition = -1

    private fun initView() {
        mTabLayoutManager = UiKitTabLayoutManager(context).apply {
            addTitle(mMsgTitle)
            addFragment(TabConversationListFragment::class.java)
            addTitle(mFriendsShipTitle)
            addFragment(TabFriendsShipUI::class.java)
            // Looked up only after both titles are added, so each position comes from the complete
            // title list.
            mMsgPosition = getPosition(mMsgTitle)
            mFriendsShipPosition = getPosition(mFriendsShipTitle)
            setOnPageListener(object : UiKitTabLayoutManager.OnPageListener {
                override fun onPageSelected(position: Int) {
                }

                // Keeps references to the tab fragments as they are created.
                override fun onFragmentCreated(fragment: Fragment, position: Int) {
                    // The as? casts give null instead of throwing if a fragment of another type
                    // arrives at that position.
                    if (position == mMsgPosition) {
                        mMsgFragment = fragment as? TabConversationListFragment
                    } else if (position == mFriendsShipPosition) {
                        mFriendsShipFragment = fragment as? TabFriendsShipUI
                    }

                }
            })
        }


        binding?.tabLayout?.setCustomTabView(null)
        mTabLayoutManager?.setTabStyle("scale")
        mTabLayoutManager?.setTextSize(16f, 18f)
        mTabLayoutManager?.setSelectedTextColor("#3B374E")
        mTabLayoutManager?.setNormalTextColor("#3B374E")
        mTabLayoutManager?.setup(childFragmentManager, binding?.viewPage, binding?.tabLayout)


        binding?.tvFriends?.setOnClickListener {
            Router.createRoute("/member/focus").build()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept when the view is rebuilt, and nothing here clears it, so initView
        // and the tab setup run once per fragment instance.
        if (binding == null) {
            binding =
                MsgFragmentTabConversationBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // findService may return null, in which case the title update is simply skipped.
        Analytics.findService(SensorsTracker::class.java)?.updateDataStore {
            it.currentTitle = "message_page"
        }
    }

}
