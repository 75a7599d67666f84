/*
 * Displays one group of interest tags in a flex layout and lets the user toggle them, recording
 * each toggle in an EditInterestTagsViewModel obtained through the parent fragment. The tag list
 * and the max count arrive as arguments from newInstance and are read when the binding is first
 * inflated, and onViewCreated then builds the adapter over that same list. Tapping a tag flips its
 * selected flag and calls add or remove on the view model, refusing new selections once the view
 * model's count reaches maxCount.
 */
package com.obdavex.member.ui.tags.oldtags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log2.Log2
import common.ui.ToastUtils
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.databinding.FragmentInterestTagCommonBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.daltavia.core.common.bean.member.InterestTag
import com.daltavia.core.uikit.containers.BaseFragment

class InterestTagsCommonFragment : BaseFragment() {

    private var mInterestTags: ArrayList<InterestTag>? = null

    private var binding: FragmentInterestTagCommonBinding? = null
    private var mTagAdapter: InterestTagsAdapter? = null
    private var mViewModel: EditInterestTagsViewModel? = null
    private var maxCount = 8

    companion object {

        const val TAG = "InterestTagCommonFragment"

        const val ARGUMENTS_KEY_INTEREST_TAG = "arguments_interest_tag"
        const val ARGUMENTS_KEY_MAX_COUNT = "arguments_max_count"

        fun newInstance(interestTags: ArrayList<InterestTag>?, maxTagCount: Int): InterestTagsCommonFragment {
            val bundle = Bundle()
            bundle.putSerializable(ARGUMENTS_KEY_INTEREST_TAG, interestTags)
            // The count is stored as a boxed Int, which getInt in initArgumentData reads back,
            // with 8 as the default.
            bundle.putSerializable(ARGUMENTS_KEY_MAX_COUNT, maxTagCount)
            return InterestTagsCommonFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun initArgumentData() {
        mInterestTags = arguments?.getSerializable(ARGUMENTS_KEY_INTEREST_TAG) as? ArrayList<InterestTag>
        maxCount = arguments?.getInt(ARGUMENTS_KEY_MAX_COUNT, 8) ?: 8
    }

    private fun initRecyclerView() {
        Log2.debug(TAG, "initRecyclerView :: data size ${mInterestTags?.size}")
        mContext?.let {
            val layoutManager = FlexboxLayoutManager(mContext)
            // 设置流式布局的排列参数
            layoutManager.F2(0)
            layoutManager.G2(1)
            binding?.tagList?.layoutManager = layoutManager
            mTagAdapter = InterestTagsAdapter(it, mInterestTags, false)
            binding?.tagList?.adapter = mTagAdapter
            mTagAdapter?.setOnTagClickListener(InterestTagsAdapter.OnTagClickListener { position, tag ->
                tag?.let {
                    // With maxCount 8 and 8 tags chosen, tapping an unselected tag only shows the
                    // toast, while tapping a selected one still removes it; a missing view model
                    // counts as 0 selected.
                    if (!it.selected && (mViewModel?.getSelectedTagCount() ?: 0) >= maxCount) {
                        ToastUtils.show("最多添加${maxCount}个标签哦")
                    } else {
                        if (it.selected) {
                            mViewModel?.removeInterestTag(tag)
                        } else {
                            mViewModel?.addInterestTag(tag)
                        }
                        // The local flag is flipped only after the view model has been updated,
                        // and then just this row is redrawn.
                        it.selected = !it.selected
                        mTagAdapter?.notifyItemChanged(position)
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a parent fragment mViewModel stays null, so taps change only the local selected
        // flag and no limit applies.
        parentFragment?.also {
            mViewModel = MemberVMFragment.getGlobalViewModel<EditInterestTagsViewModel>(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is recreated, so the arguments are read only on the
        // first inflation.
        if (binding == null) {
            binding = FragmentInterestTagCommonBinding.inflate(inflater, container, false)
            initArgumentData()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

    }

    fun cancelSelected(position: Int, tag: InterestTag?) {
        // Only clears the flag and redraws the row; the view model's selection is left unchanged.
        if (position in 0 until (mInterestTags?.size ?: 0)) {
            tag?.selected = false
            mTagAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Returns the same list the adapter displays, including each tag's current selected flag.
     */
    fun getInterestTags(): ArrayList<InterestTag>? {
        return mInterestTags
    }
}
