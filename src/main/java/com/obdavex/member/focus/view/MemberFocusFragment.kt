/*
 * Shows three tabs in a pager driven by TabLayoutManager, each tab backed by a FriendsFragment,
 * and keeps the header title and tab labels in step with them. onCreateView inflates the binding
 * once, registers with the event bus and builds the tabs. Later calls reuse the same view. Tab
 * positions are read back right after the titles are added. The manager's creation callback then
 * uses them to tell the three fragments apart and to wire count listeners that rewrite each tab
 * label. Main-thread bus events refresh lists through the stored fragment references, and
 * onDestroy unregisters.
 */
package com.obdavex.member.focus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obdavex.member.focus.databinding.MembedrFocusLayoutBinding
import com.obdavex.member.focus.utils.TabLayoutManager
import com.daltavia.core.uikit.containers.BaseFragment
import app.log2.Log2
import app.common.event.EventBusUtils
import app.navigation.NavigationManager
import app.focus.state.FocusNullState
import app.focus.state.FocusSelectedState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberFocusFragment : BaseFragment(true) {
    //绑定变量
    private var mBinding: MembedrFocusLayoutBinding? = null

    //tab管理类
    private var mTabLayoutManager: TabLayoutManager? = null

    //tab title
    private val mMyApplyTitle = "我关注"
    private val mFriendTitle = "好友"
    private val mApplyMeTitle = "关注我"

    //tab position
    private var mMyApplyPosition = -1
    /**
     * Positions start at -1, which matches no page, until initTabView reads them back from the
     * manager. The callbacks compare against them, so tab order is never hard-coded.
     */
    private var mFriendPosition = -1
    private var mApplyMePosition = -1

    /**
     * Set from onPageSelected to the last page index the manager reported. It stays 1 until the
     * first selection.
     */
    private var mCurrentPage:Int=1

    /** 喜欢列表Fragment */
    private var mMeLikeListFragment: FriendsFragment? = null

    /** 好友布局的Friends列表 */
    private var friendsFragment: FriendsFragment? = null

    /** 关注我Fragment */
    private var mApplyMeFragment: FriendsFragment? = null

    private var TAG="MemberFocusFragment"

    private fun iniClickView() {
        mBinding?.ivBack?.setOnClickListener {
            NavigationManager.popBackStack()
        }
    }

    /**
     * Each addTitle is paired with an addFragment of the same class. Because all three pages share
     * one class, the creation callback can only tell them apart by the recorded positions.
     */
    private fun initTabView() {
        // tab管理类
        mTabLayoutManager = TabLayoutManager(requireContext())
        // 添加tab标题
        mTabLayoutManager?.addTitle(mMyApplyTitle)
        // 设置fragment
        mTabLayoutManager?.addFragment(FriendsFragment::class.java)

        // 添加tab标题
        mTabLayoutManager?.addTitle(mFriendTitle)
        // 设置fragment
        mTabLayoutManager?.addFragment(FriendsFragment::class.java)

        // 添加tab标题
        mTabLayoutManager?.addTitle(mApplyMeTitle)
        // 设置fragment
        mTabLayoutManager?.addFragment(FriendsFragment::class.java)

        // 记录tab title位置
        mMyApplyPosition = mTabLayoutManager?.indexOfTitle(mMyApplyTitle) ?: -1
        mFriendPosition = mTabLayoutManager?.indexOfTitle(mFriendTitle) ?: -1
        mApplyMePosition = mTabLayoutManager?.indexOfTitle(mApplyMeTitle) ?: -1



        // 监听Fragment初始化
        mTabLayoutManager?.setInitFragmentListener(object : TabLayoutManager.InitFragmentListener {
            // Runs for each page the manager creates. The cast relies on every addFragment call
            // above passing FriendsFragment. The stored references let count callbacks and bus
            // events reach the pages later.
            override fun onFragmentCreated(fragment: Fragment, position: Int) {
                // 实时更新tab
                if (position == mMyApplyPosition) {
                    mMeLikeListFragment = fragment as FriendsFragment
                    mMeLikeListFragment?.setType(FriendsFragment.FOLLOWS_NEW)
                    mMeLikeListFragment?.setOnTabCountLister(object :
                        FriendsFragment.OnCountListener {
                        override fun onCountChanged(count: Int) {
                            // The count is appended to the title with no separator, so a count of
                            // 5 yields the title immediately followed by 5.
                            setTabText(mMyApplyPosition, mMyApplyTitle + count)
                        }
                    })
                } else if (position == mFriendPosition) {
                    friendsFragment = fragment as FriendsFragment
                    friendsFragment?.setType(FriendsFragment.FRIEND_TYPE)
                    friendsFragment?.setOnTabCountLister(object : FriendsFragment.OnCountListener {
                        override fun onCountChanged(count: Int) {
                            setTabText(mFriendPosition, mFriendTitle + count)
                        }
                    })
                } else if (position == mApplyMePosition) {
                    mApplyMeFragment = fragment as FriendsFragment
                    mApplyMeFragment?.setOnTabCountLister(object : FriendsFragment.OnCountListener {
                        override fun onCountChanged(count: Int) {
                            setTabText(mApplyMePosition, mApplyMeTitle + count)
                        }
                    })
                }
            }

            override fun onPageSelected(position: Int) {
                // The header below gets the bare title, without the count that the tab label
                // carries.
                mCurrentPage=position
                Log2.info(TAG,"initView :: onPageSelected :: position = $position")

                if (position == mMyApplyPosition) {
                    mBinding?.titleText?.text=mMyApplyTitle

                }else if (position == mFriendPosition) {
                    mBinding?.titleText?.text=mFriendTitle

                }else if (position == mApplyMePosition) {
                    mBinding?.titleText?.text=mApplyMeTitle
                }
            }
        })
        // 设置预加载条目数量
        mTabLayoutManager?.setOffscreenPageLimit(2)
        // 设置模式
        mTabLayoutManager?.setTabMode("spread")
        // 设置文字大小
        mTabLayoutManager?.setTabSize(14.0f, 14.0f)
        // 设置选中的颜色
        mTabLayoutManager?.setSelectedTextColor("#303030")
        // 设置默认的颜色
        mTabLayoutManager?.setDefaultTextColor("#989898")
        //初始化tab控件
        mTabLayoutManager?.setup(childFragmentManager, mBinding?.viewPager, mBinding?.tabLayout)

    }


    /**
     * 设置tab文字
     */
    fun setTabText(position: Int, desc: String) {
        // Does nothing if the manager has not been created yet.
        mTabLayoutManager?.setTabText(position, desc)
    }

    fun initView(){
        initTabView()
        iniClickView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept across view recreation, so registration and tab setup run only on
        // the first call. Later calls just return the existing root.
        if (mBinding == null) {
            mBinding = MembedrFocusLayoutBinding.inflate(inflater, container, false)
            EventBusUtils.register(this)
            initView()
        }
        return mBinding?.root

    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the one-time register in onCreateView, so the subscription lasts for the
        // fragment's whole life rather than its view's.
        EventBusUtils.unregister(this)
    }

    /** 刷新好友列表 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFriendsList(refreshFriendsListEvent: FocusSelectedState) {
        val isCheckedStatus = refreshFriendsListEvent.selected
        // Only a selected state reloads the friends tab. If that page has not been created yet,
        // the field is null and nothing happens.
        if (isCheckedStatus) {
            friendsFragment?.refreshList()
        }
    }

    /** 自己喜欢列表 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMeLikeList(refreshMeLikeListEvent: FocusNullState) {
        val isCheckedStatus = refreshMeLikeListEvent.isChecked()
        throw NullPointerException()
    }
}
