/*
 * Lets the member edit an ordered set of interest tags. The tags passed in arguments are marked
 * selected and added to the view model's tagIdSet and mInterestTags. They are then shown as a
 * wrapping, draggable list whose adapter and drag callback both receive mInterestTags. When
 * categoriesLiveData delivers, each category becomes a tab backed by an InterestTagsCommonFragment
 * page. Tapping a tag in the top list removes it and deselects the same tag_id in its page. The
 * view model's isEditing flag and the drag callback's isDragging decide both whether the confirm
 * button is enabled and whether back asks to save.
 */
package com.obdavex.member.ui.tags.oldtags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.log2.Log2
import app.util.android.isFragmentAlive
import app.navigation.NavigationManager
import feature.dialog.TextHintDialogs
import com.obdavex.member.R
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.data.bean.InterestTagCategory
import com.obdavex.member.databinding.MemberEditTagsFragmentBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.daltavia.core.common.bean.member.InterestTag

class EditInterestTagsFragment :
    MemberVMFragment<MemberEditTagsFragmentBinding, EditInterestTagsViewModel>(
        false
    ) {

    private var mEditAdapter: InterestTagsAdapter? = null
    /**
     * Its isDragging is read together with isEditing as the sign that there are unsaved changes.
     */
    private var mItemDragCallback: InterestTagDragCallback? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Keeps repeated back presses from stacking save dialogs; every dialog button and the exit
     * action clear it.
     */
    private var isShowingSaveDialog: Boolean = false

    private fun initEditRecyclerView() {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.F2(FlexDirection.ROW)
        layoutManager.G2(FlexWrap.WRAP)
        mBinding?.interestTagList?.layoutManager = layoutManager
        // The adapter is only created when the fragment has a context.
        mEditAdapter = context?.let {
            InterestTagsAdapter(it, mViewModel?.mInterestTags, true)
        }
        mItemDragCallback = InterestTagDragCallback(
            mEditAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
            mViewModel?.mInterestTags
        )
        mItemDragCallback?.let {
            itemTouchHelper = ItemTouchHelper(it).also { it.attachToRecyclerView(mBinding?.interestTagList) }
        }
        (mBinding?.interestTagList?.itemAnimator as? SimpleItemAnimator)?.let {
            // Turning off change animations stops notifyDataSetChanged from cross-fading every tag
            // after a removal.
            it.supportsChangeAnimations = false
        }
        mBinding?.interestTagList?.adapter = mEditAdapter
        mEditAdapter?.setListener(object : InterestTagsAdapter.OnTagClickListener {
            override fun onTagClick(position: Int, tag: InterestTag) {
                Log2.info(TAG, "initEditRecyclerView -> onItemClick :: position = $position")
                // Removal is by the clicked position, e.g. tags [A, B, C] with position 1 leaves
                // [A, C], and the button then reads 2 over the maximum.
                mViewModel?.mInterestTags?.removeAt(position)
                mEditAdapter?.notifyDataSetChanged()
                notifyCancelSelected(tag)
                // Marks the screen as changed, so initBottomText enables confirm and back opens
                // the save dialog.
                mViewModel?.isEditing = true
                // 操作完刷新底部标签
                initBottomText()
            }
        })
    }

    override fun initViews() {
        super.initViews()
        // Arguments exist only when newInstance received a non-empty list; otherwise the screen
        // starts with no tags.
        arguments?.getSerializable(BUNDLE_KEY_MEMBER_INTERESTS)?.let {
            if (it is ArrayList<*>) {
                it.takeIf { it.isNotEmpty() }?.run {
                    (this as? List<InterestTag>)?.forEach { tag ->
                        tag.isSelected = true
                        // The id set is what refreshViews later matches against category tags to
                        // mark them selected.
                        mViewModel?.tagIdSet?.add(tag.tag_id)
                    }
                    mViewModel?.mInterestTags?.addAll(
                        this as List<InterestTag>
                    )
                    mViewModel?.selectedCountLiveData?.o(
                        this.size
                    )
                }
            }
        }
        initEditRecyclerView()
        initBottomText()
        initTitleBar()
        mBinding?.confirmText?.run {
            setOnClickListener {
                // Made unclickable first so a second tap cannot submit again before navigation
                // leaves.
                mBinding?.confirmText?.isClickable = false
                mViewModel?.submitInterestTags()
                NavigationManager.back()
            }
        }
        setOnBackListener {
            // Leaves at once only when nothing was edited or dragged; any change routes back
            // through the save prompt.
            if (mViewModel?.isEditing != true && mItemDragCallback?.isDragging != true) {
                NavigationManager.back()
                return@setOnBackListener
            }
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        // Skips the prompt if isFragmentAlive reports the fragment is gone.
        if (!isFragmentAlive(this)) return
        if (!isShowingSaveDialog) {
            NavigationManager.showDialog(
                TextHintDialogs.showTextHintDialog {
                    setTitle2("是否保存修改？")
                    // Saving submits before navigating back; discarding only navigates back.
                    setPositiveButton("保存") {
                        isShowingSaveDialog = false
                        mViewModel?.submitInterestTags()
                        NavigationManager.back()
                    }
                    setNegativeButton("放弃") {
                        isShowingSaveDialog = false
                        NavigationManager.back()
                    }
                    setOnExitAction { isShowingSaveDialog = false }
                    setNegativeBgResId2(R.drawable.uikit_ripple_btn_gray_obdavex)
                }
            )
            // Set after showDialog is called, so the guard holds until a button or exit action
            // clears it.
            isShowingSaveDialog = true
        }
    }

    private fun initBottomText() {
        Log2.info(TAG, "initBottomText :: mInterestTags size = ${mViewModel?.mInterestTags?.size}, mIsEditing = ${mViewModel?.isEditing}")
        mBinding?.confirmText?.run {
            // Shows the current count over mMaxTagCount, e.g. 3 tags with a maximum of 8 gives 3/8
            // inside the label.
            text = "确认（${mViewModel?.mInterestTags?.size ?: 0}/${mViewModel?.mMaxTagCount}）"
            // Enabled at full alpha only while there is a change; otherwise dimmed to 0.5 and not
            // clickable.
            if (mViewModel?.isEditing == true || mItemDragCallback?.isDragging == true) {
                isClickable = true
                alpha = 1f
            } else {
                isClickable = false
                alpha = 0.5f
            }
        }
    }

    private fun initTitleBar() {
        Log2.debug(TAG, "initTitleBar::")
        mBinding?.titleBar
            ?.setBarBackgroundColor(R.color.transparent)
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.run {
                NavigatorBackUtil.setBackIcon(this@run, this@EditInterestTagsFragment)
            }
    }

    override fun normalInitData() {
        super.normalInitData()
        // Each category delivery runs refreshViews, which marks selections and then builds tabs
        // and pages.
        mViewModel?.categoriesLiveData
            ?.observe(this, object : Observer<List<InterestTagCategory>?> {
                override fun onChanged(list: List<InterestTagCategory>?) {
                    Log2.info(TAG, "normalInitData -> observe :: list size = ${list?.size}")
                    refreshViews(list)
                }
            })
        // 底部确认按钮文本刷新
        mViewModel?.selectedCountLiveData
            ?.observe(this, object : Observer<Int> {
                override fun onChanged(count: Int) {
                    Log2.info(TAG, "normalInitData -> observe :: count = $count")
                    // Negative counts are ignored; any other count rebinds the top list and
                    // refreshes the button.
                    count.takeIf { it >= 0 }?.let {
                        mEditAdapter?.notifyDataSetChanged()
                        initBottomText()
                    }
                }
            })
    }

    /**
     * Holds one page per category, in category order; notifyCancelSelected relies on this index
     * matching categoriesLiveData's list.
     */
    private val mFragmentList = arrayListOf<Fragment>()

    private fun refreshViews(categories: List<InterestTagCategory>?) {
        if (categories == null) return
        var index = 0
        categories.forEach {
            // Tags in every category whose id was in the initial selection are marked selected
            // before their pages are created.
            it.tags?.forEach { tag ->
                if (mViewModel?.tagIdSet?.contains(tag.tag_id) == true) {
                    tag.isSelected = true
                    index++
                    mViewModel?.tagIdSet?.size
                }
            }
        }
        initViewByResult(categories)
    }


    private fun initViewByResult(categories: List<InterestTagCategory>?) {
        if (categories == null) return
        val binding = mBinding ?: return
        val titles = arrayListOf<String>()
        categories.forEachIndexed { index, category ->
            titles.add(category.tag_type_name ?: "")
            val tab = binding.tabLayout.newTab().setText(category.tag_type_name)
            binding.tabLayout.addTab(tab)
            mFragmentList.add(
                InterestTagsCommonFragment.newInstance(category.tags, mViewModel?.mMaxTagCount ?: 8)
            )
        }
        binding.viewpager.run {
            adapter = TagTabPagerAdapter(childFragmentManager, mFragmentList, titles)
            // Keeps the other pages loaded, e.g. 4 categories gives a limit of 3, so swiping never
            // destroys a page.
            offscreenPageLimit = titles.size - 1
        }
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        // Refreshes the button once the tabs and pages exist.
        initBottomText()
    }

    private fun notifyCancelSelected(cancelTag: InterestTag?) {
        // Walks categories and pages together by index; categories beyond the page list are
        // skipped.
        mViewModel?.categoriesLiveData?.value?.forEachIndexed { index, category ->
            if (index < mFragmentList.size) {
                val fragment = mFragmentList[index]
                (fragment as? InterestTagsCommonFragment)?.interestTags?.forEachIndexed { index, tag ->
                    if (cancelTag?.tag_id == tag.tag_id) {
                        (fragment as InterestTagsCommonFragment).cancelSelected(index, tag)
                        // Stops at the first page and position with the matching tag_id, so only
                        // that one entry is deselected.
                        return
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "EditInterestTagsFragment"

        private const val BUNDLE_KEY_MEMBER_INTERESTS = "member_interests"

        fun newInstance(memberInterests: ArrayList<InterestTag>?): EditInterestTagsFragment {
            val fragment = EditInterestTagsFragment()
            // A null or empty list leaves arguments unset, which initViews treats as no starting
            // tags.
            memberInterests?.takeIf { it.isNotEmpty() }?.let {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_KEY_MEMBER_INTERESTS, it)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the tag list and flags live as long as the fragment does.
        mViewModel = ViewModelProvider(this).get(EditInterestTagsViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MemberEditTagsFragmentBinding {
        // Not attached to the container here; the fragment framework adds the returned view
        // itself.
        return MemberEditTagsFragmentBinding.inflate(inflater, container, false)
    }
}
