/*
 * Screen for choosing an age range that filters home recommendations. onCreate fills 18 to 75 into
 * both age lists and restores the range last saved for the current member, which also becomes the
 * baseline. onCreateView then draws that range and dims the save button until the user picks
 * something different. Choosing ages in PickerViewDialog updates start and end. Saving posts a
 * FilterResultEvent, stores it under a member-keyed entry and pops back.
 */
package com.obdavex.recommend.recommend.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.event.EventBusUtils
import app.member.MemberManager
import app.navigation.NavigationManager
import app.util.android.JsonUtil
import app.util.parse.isNullish
import com.obdavex.recommend.databinding.FragmentSearchBinding
import com.obdavex.member.data.bean.ItemSelectedData
import com.obdavex.recommend.recommend.bean.event.FilterResultEvent
import com.obdavex.recommend.recommend.view.PickerViewDialog
import com.daltavia.core.uikit.containers.BaseFragment
import common.ui.ToastUtils
import storage.kv.KvStore

class RecommendSearchUI : BaseFragment(false) {

    private var mBinding: FragmentSearchBinding? = null

    /**
     * Read once at construction; its id keys both the restore in onCreate and the write on save.
     */
    private var mCurrentMember = MemberManager.getMemberStore().getCurrentMember()

    private val startAges = arrayListOf<Int>()

    private val endAges = arrayListOf<Int>()

    /**
     * Baseline from the stored filter; the save button stays dimmed while the picked range equals
     * it.
     */
    private var defaultStartAge = 0

    private var defaultEndAge = 0

    /**
     * Picked bounds, where 0 means unset. start may exceed end because the two picker columns are
     * chosen independently.
     */
    private var start = 0

    private var end = 0

    /**
     * Keeps list order, so a picker position equals the index into the age list.
     */
    private fun getItems(list: List<Int>): ArrayList<String> {
        val items: ArrayList<String> = ArrayList()
        list.forEach {
            items.add(it.toString())
        }
        return items
    }

    private fun initListener(){

        mBinding?.backButton?.setOnClickListener {
            NavigationManager.popBackStack()
        }

        mBinding?.layoutAge?.setOnClickListener {
            showAgePickView()
        }

        mBinding?.tvSave?.setOnClickListener {
            // Both bounds must be set, and the range is saved as picked, not reordered: start 40
            // with end 25 is posted as-is.
            if (start > 0 && end > 0){
                val event = FilterResultEvent()
                event.startAge = start
                event.endAge = end
                EventBusUtils.post(event)

                // Keyed per member, so each account restores its own range in onCreate.
                KvStore.getPersistentStore().putString( "home_recommend_screen_age_" + mCurrentMember.id, event.toString())
                NavigationManager.popBackStack()
            } else {
                ToastUtils.show("请选择年龄")
            }
        }

    }

    private fun initView(){

        // Draws any restored range before the listeners are attached.
        notifyAgeViewWithChanged()

        initListener()

        // Must follow initListener, because setOnClickListener makes the view clickable again; in
        // the other order, the dimmed button would still accept taps.
        notifySaveButtonWithChanged()

    }

    private fun notifyAgeViewWithChanged(){

        if (start > 0 && end > 0){
            // The lower age is shown first: start 40 with end 25 renders as 25-40.
            mBinding?.tvInfo?.text = if (start < end) {

                "$start-" + end

            } else {

                "$end-$start"

            }
        }

    }

    private fun notifySaveButtonWithChanged(){

        // && binds tighter than ||, so saving is enabled when either bound is set and differs from
        // its baseline. With a baseline of 20-30, picking 20-35 enables it.
        val isClick = start > 0 && start != defaultStartAge || end > 0 && end != defaultEndAge

        mBinding?.tvSave?.isClickable = isClick

        mBinding?.tvSave?.alpha = if (isClick) {

            1f
        } else {

            0.5f
        }

    }

    private fun showAgePickView(){

        val startItems: ArrayList<String> = getItems(startAges)

        val endItems: ArrayList<String> = getItems(endAges)

        val b = PickerViewDialog(requireContext())

        b.setIsAddNotSelect(false)

        b.setData(startItems, endItems)

        // With no pick yet, the first column opens at the youngest age.
        val selOneItem = if (start == 0) {

            startAges[0]

        } else {

            start
        }

        val selTwoItem = if (end == 0) {

            // The second column also falls back to the youngest age, so an unset end opens at 18
            // rather than 75.
            startAges[0]

        } else {

            end
        }

        b.setSelectData(selOneItem.toString(), selTwoItem.toString())

        b.setSelectedItemListener(object : PickerViewDialog.SelectedItemListener {

            @SuppressLint("SetTextI18n")
            override fun onItemsSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData) {

                b.dismiss()

                // Positions outside either list are ignored, which keeps the previous range and
                // button state.
                if (oneItem.position >= 0 && oneItem.position < startAges.size && twoItem.position >= 0 && twoItem.position < endAges.size){

                    start = startAges[oneItem.position]

                    end = endAges[twoItem.position]

                    notifyAgeViewWithChanged()

                    notifySaveButtonWithChanged()

                }

            }
        })

        b.show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both lists hold 18..75 inclusive, 58 entries, so index i maps to age 18+i.
        for (i in 18..75) {

            startAges.add(i)

            endAges.add(i)

        }
        val search = KvStore.getPersistentStore().getString("home_recommend_screen_age_" + mCurrentMember?.id)

        // A missing entry or a null parse result leaves start and end at 0, so no label is drawn
        // and saving starts dimmed.
        if (!isNullish(search)){
            val searchDataEvent = JsonUtil.fromJson(search, FilterResultEvent::class.java)
            if (searchDataEvent != null){

                start = searchDataEvent.startAge
                end = searchDataEvent.endAge

                defaultStartAge = searchDataEvent.startAge
                defaultEndAge = searchDataEvent.endAge
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created only on the first onCreateView, so initView runs once and later calls reuse the
        // same root.
        if (mBinding == null) {
            mBinding = FragmentSearchBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

}
