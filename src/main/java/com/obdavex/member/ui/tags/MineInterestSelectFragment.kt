/*
 * Lets a member pick interest tags grouped by type. The presenter loads the types, which feed both
 * a horizontal tab list and a ViewPager of per-type pages. Tags chosen on those pages arrive as
 * EventBus Tag events and build up the selected-tag strip, which starts from the current member's
 * saved tags. Submitting sends 5 to 50 tag ids through the presenter, and handleUploadResult then
 * leaves by router or back stack, or moves to the next page in the queue of page-type ints passed
 * as arguments. Back navigation asks whether to save when the selection looks changed.
 */
package com.obdavex.member.ui.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import feature.config.ConfigManager
import app.util.android.isContextAlive
import app.util.android.isNetworkConnected
import app.util.parse.isNullish
import app.common.event.EventBusUtils
import common.ui.StringParser
import common.ui.ToastUtils
import app.member.MemberManager
import app.navigation.NavigationManager
import app.router.Router
import app.interest.InterestPresenter
import app.interest.InterestPresenterImpl
import app.interest.InterestView
import app.member.profile.InterestTagRepository
import app.member.tag.isHasTargetTag
import com.obdavex.member.R
import com.obdavex.member.common.base.MineBaseFragment
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.data.bean.InterestUpdateRequestBody
import com.obdavex.member.data.bean.LoveTestFinishEvent
import com.obdavex.member.databinding.FragmentMineInterestSelectBinding
import com.obdavex.member.ui.selfintroduce.MineLoveTestDeclarationFragment
import com.obdavex.member.ui.wheelselect.MineWheelSelectFragment
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.bean.member.Tag
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineInterestSelectFragment : MineBaseFragment<FragmentMineInterestSelectBinding>(),
    InterestView {

    private val TAG = MineInterestSelectFragment::class.java.simpleName

    /**
     * Both the type adapter and the pager adapter hold this same list, so it is only changed in
     * place with clear and addAll; assigning a new list would leave both adapters showing stale
     * data.
     */
    private var mTypeList:ArrayList<Tag> = arrayListOf()
    /**
     * Tags currently chosen, shared by reference with InterestSelectedAdapter. Its size gates both
     * the submit and skip buttons, and handleClickBack compares it with the member's saved tags.
     */
    private var mSelectTags:ArrayList<Tag> = arrayListOf()
    private var mSelectedAdapter: InterestSelectedAdapter? = null
    private var mMineInterestDetailVPAdapter: MineInterestDetailVPAdapter? = null
    private var mConfig: AppConfiguration? = null
    private var mExitSaveDialog:UiKitTextHintDialog? = null
    private var mCurrentMember: Member? = null
    private var mInfoNoInterest = true
    private var mTypeAdapter: InterestTypeAdapter? = null
    private var mCurrSelectedType:Tag? = null
    /**
     * Kept so the tab strip can be scrolled from both notifyInterestTypeWithData and
     * onPageSelected.
     */
    var mTypeLayoutManager: LinearLayoutManager? = null
    /**
     * Index of the type tab checked at load time. An empty or null type list leaves the previous
     * value in place.
     */
    var mInitCheckedIndex = 0

    private val mPresenter: InterestPresenter =
        InterestPresenterImpl(
            this,
            InterestTagRepository()
        )

    /**
     * Checks the first type whose selected flag is not true and falls back to the last type. For
     * example, flags [true, true, false, false] check index 2, while flags that are all true check
     * index 3.
     */
    override fun notifyInterestTypeWithData(list: List<Tag>?) {
        mTypeList.clear()
        mCurrSelectedType = null
        var isSetDefaultChecked = false
        if (list != null && list.isNotEmpty()) {
            mTypeList.addAll(list)
            mTypeList.let {
                for (index in 0 until it.size) {
                    val item:Tag = it[index]
                    if (item.selected == true) {
                        mInfoNoInterest = false
                    } else {
                        if (!isSetDefaultChecked) {
                            item.isChecked = true
                            isSetDefaultChecked = true
                            mInitCheckedIndex = index
                        }
                    }
                }
            }
            if (!isSetDefaultChecked) {
                mTypeList.last().isChecked = true
                mInitCheckedIndex = mTypeList.size - 1
            }
        }
        mMineInterestDetailVPAdapter?.notifyDataSetChanged()
        // The pager starts on page 0, so it only needs moving when the default is a later page;
        // false skips the animation.
        if (mInitCheckedIndex > 0) {
            mBinding?.listPager?.setCurrentItem(mInitCheckedIndex,false)
        }
        mTypeAdapter?.notifyDataSetChanged()
        // Leaves up to two tabs visible before the checked one. Index 5 scrolls to position 3, and
        // index 1 clamps to 0.
        mTypeLayoutManager?.scrollToPositionWithOffset(Math.max(mInitCheckedIndex - 2, 0),0)
    }

    /**
     * These two flags decide where the skip button and handleUploadResult lead, and which toolbar
     * buttons initTitleBarView shows.
     */
    var isFromRegister:Boolean = false
    var isFromRouter:Boolean = false

    /**
     * Queue of edit-page types whose head is this page. jumpNext drops the head and opens the page
     * for the next entry.
     */
    private var mAllEditPageTypes:ArrayList<Int> = arrayListOf()

    companion object {

        @JvmStatic
        fun newInstance(list: ArrayList<Int>): MineInterestSelectFragment {
            return createInstance(list)
        }

        // The list goes into the arguments under "selectType", which getIntentData reads back.
        fun createInstance(
            types: ArrayList<Int>
        ): MineInterestSelectFragment {
            return MineInterestSelectFragment().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList("selectType", types)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineInterestSelectBinding =
        FragmentMineInterestSelectBinding.inflate(inflater, container, false)

    /**
     * EventBus registration happens only when arguments exist, and the type queue is filled only
     * from a non-empty list.
     */
    override fun getIntentData() {
        Router.inject(this)
        arguments?.let {
            EventBusUtils.register(this)
            val types = it.getIntegerArrayList("selectType")
            if (types != null && types.isNotEmpty() && types.size > 0) {
                mAllEditPageTypes.addAll(types)
            }
        }
    }

    /**
     * When opened through the router, it goes to home after registration and pops back otherwise.
     * Without the router, it continues through the page queue.
     */
    override fun handleUploadResult() {
        if (isFromRouter) {
            if (isFromRegister) {
                Router.navigate("/home/main")
            } else {
                NavigationManager.popBackStack()
            }
        } else {
            jumpNext()
        }
    }

    override fun initListeners() {
        mBinding?.let { binding ->
            binding.toolbar.ivBack.setOnClickListener {
                handleClickBack()
            }
            // Skipping still needs at least 5 selected tags, but nothing is submitted: it goes to
            // home after registration or moves on through the queue.
            binding.toolbar.tvTitleRight.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (mSelectTags.size < 5) {
                        ToastUtils.show("请至少选择${5}个标签")
                        return
                    }
                    if (isFromRegister) {
                        Router.navigate("/home/main")
                    } else {
                        jumpNext()
                    }
                }
            })
            binding.submitButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    handleClickSubmit()
                }
            })
        }
        // The system back gesture does nothing during registration, matching the back arrow that
        // initTitleBarView hides there.
        setOnBackListener {
            if (!isFromRegister) {
                handleClickBack()
            }
        }
    }

    override fun initViews() {
        mConfig = ConfigManager.getConfigPref().get()
        initTitleBarView()
        initTypeRecyclerView()
        initSelectedRecyclerView()
        initInterestVP()
        // Loading starts after every adapter exists, so the notify calls in
        // notifyInterestTypeWithData reach them.
        mPresenter.loadInterestTypes()
    }

    private fun initInterestVP() {
        // Uses the activity's fragment manager. If the activity is null, the adapter stays null
        // and the pager gets none.
        mMineInterestDetailVPAdapter = activity?.supportFragmentManager?.let { MineInterestDetailVPAdapter(it, mTypeList) }
        mBinding?.listPager?.adapter = mMineInterestDetailVPAdapter
        mBinding?.listPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps exactly one type tab checked to match the page shown. Tabs are only redrawn
            // when the page's tab was not already checked.
            override fun onPageSelected(position: Int) {
                if (!mTypeList[Math.min(position,mTypeList.size)].isChecked) {
                    for (typeItem in mTypeList) {
                        typeItem.isChecked = false
                    }
                    mTypeList[Math.min(position,mTypeList.size)].isChecked = true
                    mTypeAdapter?.notifyDataSetChanged()
                }
                mTypeLayoutManager?.scrollToPositionWithOffset(Math.max(position - 2, 0),0)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initSelectedRecyclerView() {
        mBinding?.let { binding ->
            mCurrentMember?.interest?.tags?.let { mSelectTags.addAll(it) }
            setInterestSelectedFlIsVisibility()
            binding.interestSelectedRv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            mSelectedAdapter = InterestSelectedAdapter(mContext, mSelectTags)
            binding.interestSelectedRv.adapter = mSelectedAdapter
        }
    }

    /**
     * With more than one queued type, it opens the next page: 1 opens the love-test declaration
     * page, 2 or 3 the wheel select page, and 4 a new instance of this fragment. Any other value
     * opens nothing. For example, [4, 1] becomes [1] and opens the love-test page. With a single
     * entry, it posts LoveTestFinishEvent and pops.
     */
    private fun jumpNext() {
        if (mAllEditPageTypes.size > 1) {
            val nextType = getNextType()
            when(nextType) {
                1 -> NavigationManager.navigateFragment(
                    MineLoveTestDeclarationFragment.newInstance(mAllEditPageTypes),
                    false
                )
                2, 3 -> NavigationManager.navigateFragment(
                    MineWheelSelectFragment.newInstance(mAllEditPageTypes),
                    false
                )
                4 -> NavigationManager.navigateFragment(createInstance(mAllEditPageTypes),false)
            }
        } else {
            EventBusUtils.post(LoveTestFinishEvent())
            NavigationManager.popBackStack()
        }
    }

    // drops the current page type and returns the one that follows it
    private fun getNextType(): Int {
        // With a single entry nothing is dropped, and that entry is returned.
        if (mAllEditPageTypes.size > 1) {
            mAllEditPageTypes.removeAt(0)
        }
        return mAllEditPageTypes[0]
    }

    private fun initTypeRecyclerView() {
        mBinding?.let { binding ->
            binding.interestTypeRv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            // A tab click animates the pager to that page, and onPageSelected then moves the
            // checked mark and scrolls the tabs.
            mTypeAdapter = InterestTypeAdapter(mContext, mTypeList) { position: Int ->
                mBinding?.listPager?.setCurrentItem(position, true)
            }
            binding.interestTypeRv.adapter = mTypeAdapter
            mTypeLayoutManager = (binding.interestTypeRv.layoutManager) as? LinearLayoutManager
        }
    }

    /**
     * The skip button is hidden when opened through the router, but registration overrides that:
     * skip shows and the back arrow is hidden.
     */
    private fun initTitleBarView() {
        mBinding?.toolbar?.let {
            it.title.setText(R.string.interest_page_title)
            it.tvTitleRight.setText(R.string.interest_page_ignore)
            it.tvTitleRight.visibility = View.VISIBLE
            if (isFromRouter) {
                it.tvTitleRight.visibility = View.GONE
            } else {
                it.tvTitleRight.visibility = View.VISIBLE
            }
            if (isFromRegister) {
                it.tvTitleRight.visibility = View.VISIBLE
                it.ivBack.visibility = View.GONE
            }
        }
    }

    override fun notifyInterestListWithData(list: List<Tag>?) {
        super.notifyInterestListWithData(list)
    }

    override fun stopRefreshAndLoadMore() {
        super.stopRefreshAndLoadMore()
    }

    /**
     * Returns early when the context is no longer alive. The dialog is built once and reused;
     * cancel pops without saving, and save runs the same submit path as the submit button.
     */
    private fun showExitSaveDialog() {
        if (!isContextAlive(mContext)) {
            return
        }
        if (mExitSaveDialog == null) {
            mExitSaveDialog = UiKitTextHintDialog(mContext!!).setTitleText("是否保存当前修改？")
                .setNegativeText("取消").setPositiveText("保存")
                .setOnClickListener(object: UiKitTextHintDialog.OnClickListener {
                    override fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog) {
                        NavigationManager.popBackStack()
                    }

                    override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
                        handleClickSubmit()
                    }
                })
        }
        mExitSaveDialog?.show()

    }

    /**
     * Tag ids are parsed to ints, and the count must be from 5 to 50 inclusive. For example, 4
     * tags or 51 tags each show a toast and send nothing.
     */
    private fun handleClickSubmit() {
        val interestIds: ArrayList<Int> = arrayListOf()
        for (item in mSelectTags) {
            interestIds.add(StringParser.parseInt(item.id))
        }
        if (interestIds.size < 5) {
            ToastUtils.show("请至少选择${5}个标签")
            return
        }
        if (interestIds.size > 50) {
            ToastUtils.show("最多选${50}个哦！")
            return
        }
        mPresenter.submitInterests(InterestUpdateRequestBody(interestIds))
    }

    /**
     * Asks to save if any selected tag is marked new, or if the member had saved tags and the
     * selected count now differs. For example, 6 saved tags swapped for 6 others that are not
     * marked new pop without asking.
     */
    private fun handleClickBack() {
        if (mSelectTags.isNotEmpty()) {
            for (item in mSelectTags) {
                if (item.isNewSelected) {
                    showExitSaveDialog()
                    return
                }
            }
        }
        val tags = mCurrentMember?.interest?.tags
        if (tags != null && tags.isNotEmpty() && tags.size != mSelectTags.size) {
            showExitSaveDialog()
            return
        }
        NavigatorBackUtil.safePopBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so initSelectedRecyclerView and handleClickBack can compare against the saved
        // tags.
        mCurrentMember = MemberManager.memberStore.getCurrentMember()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in getIntentData and releases the selected-tag adapter along
        // with the view.
        EventBusUtils.unregister(this)
        mSelectedAdapter?.release()
    }

    /**
     * Runs on the main thread for each posted Tag. A selected tag that is not yet present is
     * added, and a deselected tag is removed by matching id. Each change refreshes the strip
     * visibility and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun picUploadSuccess(tag: Tag) {
        if (tag.selected == true && !mSelectTags.isHasTargetTag(tag)) {
            mSelectTags.add(tag)
            setInterestSelectedFlIsVisibility()
            mSelectedAdapter?.notifyDataSetChanged()
        } else if (tag.selected == false && mSelectTags.isHasTargetTag(tag)) {
            val iterator = mSelectTags.iterator()
            while (iterator.hasNext()) {
                val tagItem = iterator.next()
                if (tagItem.id == tag.id) {
                    iterator.remove()
                }
                setInterestSelectedFlIsVisibility()
                mSelectedAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The selected strip is hidden whenever nothing is chosen.
     */
    private fun setInterestSelectedFlIsVisibility() {
        mBinding?.let { binding -> binding.selectedLayout.visibility = if (mSelectTags.isNotEmpty()) View.VISIBLE else View.GONE }
    }

    override fun setEmptyViewVisibility(visibility: Int, errorText: String?) {
        if (mBinding == null) return
        val context = mContext
        if (visibility == View.VISIBLE && context != null && isNetworkConnected(context)
            && !isNullish(errorText)) {
            // no empty view is shown; the text is only required to be present
            errorText!!
        }
    }

    /**
     * Shows or hides the loading view, and does nothing when there is no binding.
     */
    override fun setLoadingViewVisibility(visibility: Int) {
        mBinding?.loadingView?.let {
            if (visibility == View.VISIBLE) {
                it.show()
            } else {
                it.hide()
            }
        }
    }
}
