/*
 * Lets the member pick a two-level value on two linked wheel pickers and submit it: hometown
 * province and city when the select type is 2, or profession category and identity when it is 3.
 * loadData asks the presenter for base info, and getEditBaseInfoSuccess fills the first wheel,
 * preselects the saved entry and calls notifyWheelTwo to fill and preselect the second wheel. The
 * wheel listeners keep mFirstId/mFirstName and mSecondId/mSecondName in step with what is shown.
 * Confirm sends the ids through the update presenter, and updateInfoSuccess writes the names into
 * the cached member, posts LoveTestFinishEvent and leaves the screen.
 */
package com.obdavex.member.ui.wheelselect

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.member.MemberManager
import app.common.event.EventBusUtils
import app.member.editinfo.InfoUpdatePresenter
import app.member.editinfo.InfoUpdatePresenterContract
import app.member.editinfo.InfoUpdateView
import app.member.editinfo.MineInfoPresenter
import app.member.editinfo.MineInfoPresenterContract
import app.member.editinfo.MineInfoView
import app.member.MemberManager.logger
import app.member.profile.MineInfoRepository
import app.member.profile.ProfileInfoUpdater
import member.profile.lovetest.LoveTestQuestion
import app.permission.helper.ListUtils
import app.navigation.NavigationManager
import app.queue.ThreadUtils.runOnMainThread
import com.contrarywind.adapter.ArrayWheelAdapter
import com.obdavex.member.R
import com.obdavex.member.common.base.MineBaseFragment
import com.obdavex.member.data.bean.LoveTestFinishEvent
import com.obdavex.member.data.bean.MineBaseInfoShowBean
import com.obdavex.member.data.bean.Occupation
import com.obdavex.member.data.bean.Profession
import com.obdavex.member.data.bean.Region
import com.obdavex.member.databinding.FragmentMineWheelSelectBinding
import com.daltavia.core.common.bean.member.MemberLocation

class MineWheelSelectFragment :
    MineBaseFragment<FragmentMineWheelSelectBinding>(), MineInfoView, InfoUpdateView {

    companion object {
        /**
         * Packs the arguments under the keys that getIntentData reads back; types must hold at
         * least one value, because getIntentData takes its first element as the screen's type.
         */
        @JvmStatic
        fun newInstance(
            types: ArrayList<Int>,
            lastHometown: MemberLocation? = null,
            lastOccupation: Occupation? = null
        ): MineWheelSelectFragment {
            val fragment = MineWheelSelectFragment()
            val args = Bundle()
            args.apply {
                putIntegerArrayList("selectType", types)
                putSerializable("SELECT_HOME_TOWN", lastHometown)
                putSerializable("SELECT_OCCUPATION", lastOccupation)
            }
            fragment.arguments = args

            return fragment
        }

        const val TAG = "MineWheelSelectFragment"
    }

    private var mCurrentSelectType: Int? = null // 单次选择的type
    private var mAllCurrentSelectType = arrayListOf<Int>() // 连续选择的type集合
    private var mFirstId: Int = 0 // 一级选择器的对应id值 职业 or 省份
    /**
     * Set to -1 by notifyWheelTwo and the default helpers when the chosen first-level entry has no
     * children, and confirm then submits that -1 as the second id.
     */
    private var mSecondId: Int = 0 // 二级选择器的对应id值 职业 or 城市

    // 职业选择器一级类目
    private val wheelProfessionTypeBeans: ArrayList<Profession> = arrayListOf()
    /**
     * Backing list for the second wheel in profession mode; notifyWheelTwo clears and refills it
     * in place from the selected category's professions.
     */
    private val wheelProfessionTwoData = arrayListOf<Profession>()

    private var wheelProfessionOneAdapter = ArrayWheelAdapter(wheelProfessionTypeBeans)
    private var wheelProfessionTwoAdapter = ArrayWheelAdapter(wheelProfessionTwoData)

    // 地区选择器一级类目
    private val wheelRegionTypeBeans: ArrayList<Region> = arrayListOf()
    /**
     * Backing list for the second wheel in region mode, refilled in place from the selected
     * province's children.
     */
    private val wheelRegionTwoData = arrayListOf<Region>()

    private var wheelRegionOneAdapter = ArrayWheelAdapter(wheelRegionTypeBeans)
    private var wheelRegionTwoAdapter = ArrayWheelAdapter(wheelRegionTwoData)
    /**
     * Saved hometown from the arguments; its ids are strings and are matched against
     * Region.id.toString().
     */
    private var mLastHometown: MemberLocation? = null
    /**
     * Saved occupation from the arguments; it is matched by name, not id, at both levels against
     * Profession.name.
     */
    private var mLastOccupation: Occupation? = null
    /**
     * Names are tracked beside the ids because the update request sends ids while
     * updateInfoSuccess stores names into the cached member.
     */
    private var mFirstName = ""
    private var mSecondName = ""
    private var mPresenter: MineInfoPresenterContract = MineInfoPresenter(this, MineInfoRepository())
    private var mPresenterUpdateInfo: InfoUpdatePresenterContract =
        InfoUpdatePresenter(this, ProfileInfoUpdater())

    /**
     * Reads the arguments written by newInstance; the type list must be present and non-empty,
     * since a missing list fails the non-null cast and an empty one fails the index 0 read.
     */
    override fun getIntentData() {
        arguments?.apply {
            // 连续选择的type集合
            mAllCurrentSelectType = getIntegerArrayList("selectType") as ArrayList<Int>
            // 家乡地址
            mLastHometown = getSerializable("SELECT_HOME_TOWN") as? MemberLocation
            // 职业数据
            mLastOccupation = getSerializable("SELECT_OCCUPATION") as? Occupation
            // 当前选择类型
            mCurrentSelectType = mAllCurrentSelectType[0]
            logger.info(TAG, mAllCurrentSelectType.toString())
        }
    }

    override fun initViews() {
        mBinding?.apply {
            // 标题
            MineLabelsSettingTopBar.title.text = getString(R.string.mine_love_test_title)

            // Both wheels are non-cyclic and show five rows.
            wheelOne.apply {
                setCyclic(false)
                setItemsVisibleCount(5)
            }
            wheelTwo.apply {
                setCyclic(false)
                setItemsVisibleCount(5)
            }

            // 一级改变的数据监听
            wheelOne.setOnItemSelectedListener {
                // Called with isCheckDefault false, so any manual move of the first wheel resets
                // the second wheel to its first entry and rewrites mSecondId and mSecondName.
                notifyWheelTwo(it)

                when (mCurrentSelectType) {
                    2 -> { // 城市选取
                        // If safeGet gives null the id falls back to 0, which updateInfoSuccess
                        // treats as no selection because it requires mFirstId > 0.
                        mFirstId = ListUtils.safeGet(wheelRegionTypeBeans, it)?.id ?: 0
                        mFirstName = ListUtils.safeGet(wheelRegionTypeBeans, it)?.name ?: ""
                    }

                    3 -> { // 职业选择
                        mFirstId = ListUtils.safeGet(wheelProfessionTypeBeans, it)?.id ?: 0
                        mFirstName = ListUtils.safeGet(wheelProfessionTypeBeans, it)?.name ?: ""
                    }
                }
            }

            // 二级改变的数据监听
            wheelTwo.setOnItemSelectedListener {
                // Only records the second-level choice; it reads the list that notifyWheelTwo last
                // filled, so the index always refers to the current category's children.
                when (mCurrentSelectType) {
                    2 -> { // 城市选取
                        mSecondId = ListUtils.safeGet(wheelRegionTwoData, it)?.id ?: 0
                        mSecondName = ListUtils.safeGet(wheelRegionTwoData, it)?.name ?: ""
                    }

                    3 -> { // 职业选择
                        mSecondId = ListUtils.safeGet(wheelProfessionTwoData, it)?.id ?: 0
                        mSecondName = ListUtils.safeGet(wheelProfessionTwoData, it)?.name ?: ""
                    }
                }
            }

            // Sets the subtitle for the type; the adapters placed here are replaced by
            // getEditBaseInfoSuccess and notifyWheelTwo once data arrives.
            when (mCurrentSelectType) {
                2 -> { // 城市选取
                    tvSubTitle.text = LoveTestQuestion.LOVES_TEST_HOMETOWN.infoTitle
                    wheelOne.adapter = wheelProfessionOneAdapter
                    wheelTwo.adapter = wheelProfessionTwoAdapter
                }
                3 -> { // 职业选择
                    tvSubTitle.text = LoveTestQuestion.LOVES_TEST_WORK.infoTitle
                    wheelOne.adapter = wheelRegionOneAdapter
                    wheelTwo.adapter = wheelRegionTwoAdapter
                }
            }
        }
    }

    override fun initListeners() {
        mBinding?.apply {
            MineLabelsSettingTopBar.ivBack.setOnClickListener {
                NavigationManager.popBackStack()
            }
            // Builds the request from the ids held in the fields, not from the wheels themselves,
            // so the listeners and notifyWheelTwo must have kept them current.
            bottomLayout.tvConfirm.setOnClickListener {
                logger.info(TAG, "$mFirstId+$mSecondId")
                // 提交修改
                val updateMap = hashMapOf<String, Any>()

                when (mCurrentSelectType) {
                    2 -> { // 城市选择
                        updateMap["hometown_province_id"] = mFirstId
                        updateMap["hometown_city_id"] = mSecondId
                    }

                    // In profession mode the profession and identity keys carry ids, while
                    // updateInfoSuccess later stores the matching names.
                    3 -> { // 职业选择
                        updateMap["profession"] = mFirstId
                        updateMap["identity"] = mSecondId
                    }
                }
                // Any type other than 2 or 3 leaves the map empty, and then no request is sent.
                if (updateMap.isNotEmpty()) {
                    mPresenterUpdateInfo.updateInfo(updateMap)
                }
            }
        }
    }

    /**
     * 二级滚动控件内容改变
     */
    private fun notifyWheelTwo(index: Int, isCheckDefault: Boolean = false) {
        logger.info(TAG, "index = $index")
        // Refills the second-level list for the first-level entry at index, sets a new adapter on
        // the second wheel and, when isCheckDefault is true, tries to restore the saved
        // second-level choice before falling back to the first entry.
        when (mCurrentSelectType) {
            2 -> { // 城市选取
                wheelRegionTwoData.clear()
                wheelRegionTwoData.addAll(
                    ListUtils.safeGet(wheelRegionTypeBeans, index)?.children ?: arrayListOf()
                )
                // A fresh adapter is set on every refill so the wheel takes up the refilled list.
                mBinding?.wheelTwo?.adapter = ArrayWheelAdapter(wheelRegionTwoData)

                if (wheelRegionTwoData.size > 0) {
                    if (isCheckDefault) { // 需要展示之前选中的条目
                        // 判断最后一次选择的index为多少
                        if (!isEmptyHometown()) {
                            // checkedIndex counts the entries passed before the match; for
                            // example, if the saved city_id matches the third city, checkedIndex
                            // ends at 2. With no match, checkedData stays null and the default
                            // helper picks index 0.
                            var checkedIndex = 0
                            var checkedData: Region? = null
                            for (city in wheelRegionTwoData) {
                                if (city.id.toString() == mLastHometown?.city_id) {
                                    checkedData = city
                                    break
                                }
                                checkedIndex++
                            }
                            if (checkedData != null) {
                                mSecondId = checkedData.id
                                mSecondName = checkedData.name
                                mBinding?.wheelTwo?.currentItem = checkedIndex
                            } else {
                                setDefaultTwoHometown()
                            }
                        } else { // 为null的时候取第一个值当作默认值
                            setDefaultTwoHometown()
                        }
                    } else {
                        mBinding?.wheelTwo?.currentItem = 0
                        mSecondId = wheelRegionTwoData.get(0).id
                        mSecondName = wheelRegionTwoData.get(0).name
                    }
                } else {
                    mSecondId = -1
                    mSecondName = ""
                }
            }

            // 职业选择总类目改变时 二级滚动控件数据跟随改变
            3 -> {
                // Unlike region mode there is no size check here; setProfessionDefault covers an
                // empty list itself.
                wheelProfessionTwoData.clear()
                wheelProfessionTwoData.addAll(
                    ListUtils.safeGet(wheelProfessionTypeBeans, index)?.professions ?: arrayListOf()
                )
                mBinding?.wheelTwo?.adapter = ArrayWheelAdapter(wheelProfessionTwoData)

                if (isCheckDefault) { // 需要展示之前选中的条目
                    // 判断最后一次选择的index为多少
                    if (!isEmptyOccupation()) {
                        var checkedIndex = 0
                        var checkedData: Profession? = null
                        // Finds the saved category by name, then the saved identity inside that
                        // category's professions, so checkedIndex is a position within the
                        // second-level list. If the identity is not found, checkedData stays null
                        // and the first entry is used.
                        for (city in wheelProfessionTypeBeans) {
                            if (city.name == mLastOccupation?.profession) {
                                var secondIndex = 0
                                for (second in city.professions ?: arrayListOf()) {
                                    if (second.name == mLastOccupation?.identity) {
                                        checkedIndex = secondIndex
                                        checkedData = second
                                        break
                                    }
                                    secondIndex++
                                }
                                break
                            }
                        }
                        logger.debug(
                            TAG,
                            "notifyWheelTwo::checkedIndex = $checkedIndex, checkedData =$checkedData"
                        )
                        if (checkedData != null) {
                            mSecondName = checkedData.name
                            mSecondId = checkedData.id
                            mBinding?.wheelTwo?.currentItem = checkedIndex
                        } else { // 为null的时候取第一个值当作默认值
                            setProfessionDefault()
                        }
                    } else {
                        setProfessionDefault()
                    }
                } else {
                    setProfessionDefault()
                }
            }
        }
    }

    /**
     * 设置二级菜单默认地址
     */
    private fun setDefaultTwoHometown() {
        // The wheel is set to row 0 even when the list is empty; the ids then fall back to -1 and
        // an empty name.
        mBinding?.wheelTwo?.currentItem = 0
        if (wheelRegionTwoData.size > 0) {
            mSecondId = wheelRegionTwoData.get(0).id
            mSecondName = wheelRegionTwoData.get(0).name
        } else {
            mSecondId = -1
            mSecondName = ""
        }
    }

    /**
     * 设置职业默认数据
     */
    private fun setProfessionDefault() {
        // Moves the wheel only when there are entries; with an empty list it just clears the
        // second-level id to -1 and the name to empty.
        if (wheelProfessionTwoData.size > 0) {
            mBinding?.wheelTwo?.currentItem = 0
            mSecondId = wheelProfessionTwoData.get(0).id
            mSecondName = wheelProfessionTwoData.get(0).name
        } else {
            mSecondId = -1
            mSecondName = ""
        }
    }

    /**
     * 地址为空判断
     */
    private fun isEmptyHometown(): Boolean {
        // Counts as empty when the hometown is null or both ids are empty; a hometown with only
        // one of the two ids set is not empty.
        return if (mLastHometown != null) {
            if (TextUtils.isEmpty(mLastHometown?.province_id) && TextUtils.isEmpty(mLastHometown?.city_id)) {
                true
            } else {
                false
            }
        } else true
    }

    /**
     * 职业为空判断
     */
    private fun isEmptyOccupation(): Boolean {
        // Counts as empty when the occupation is null or both names are empty; one non-empty name
        // is enough to try to match.
        return if (mLastOccupation != null) {
            if (TextUtils.isEmpty(mLastOccupation?.profession) && TextUtils.isEmpty(mLastOccupation?.identity)) {
                true
            } else {
                false
            }
        } else true
    }

    /**
     * 获取选择类型
     */
    private fun getNextType(): Int {
        if (mAllCurrentSelectType.size > 1) {
            mAllCurrentSelectType.removeAt(0)
        }
        return mAllCurrentSelectType[0]
    }

    override fun loadData() {
        // The result comes back through getEditBaseInfoSuccess or getEditBaseInfoFail.
        mPresenter.loadBaseInfo()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineWheelSelectBinding {
        return FragmentMineWheelSelectBinding.inflate(inflater, container, false)
    }

    /**
     * 基础信息返回成功
     */
    override fun getEditBaseInfoSuccess(bean: MineBaseInfoShowBean?) {
        // checkedIndex is shared by both branches and counts positions in the first-level list
        // during the scan for the saved entry.
        var checkedIndex = 0
        var checkedData: Region? = null
        var checkedProfession: Profession? = null
        logger.info(TAG, bean?.profession.toString())

        when (mCurrentSelectType) {
            2 -> { // 城市选取
                wheelRegionTypeBeans.clear()
                if (bean != null && (bean.region?.size ?: 0) > 0) {
                    // Nothing is shown when the region list is null or empty, and the first-level
                    // fields keep their previous values.
                    wheelRegionTypeBeans.addAll(bean.region!!)
                }

                // 展示第一层
                if (wheelRegionTypeBeans.size > 0) {
                    // 携带置空
                    mBinding?.wheelOne?.adapter = ArrayWheelAdapter(wheelRegionTypeBeans)
                    // 判断最后一次选择的index为多少
                    if (!isEmptyHometown()) {
                        for (province in wheelRegionTypeBeans) {
                            if (province.id.toString() == mLastHometown?.province_id) {
                                checkedData = province
                                break
                            }
                            checkedIndex++
                        }
                    }

                    if (checkedData != null) {
                        mFirstId = checkedData.id
                        mFirstName = checkedData.name
                    } else {
                        // The reset matters because an unmatched scan leaves checkedIndex equal to
                        // the list size; for example, 30 provinces with no match would leave 30,
                        // past the last row.
                        checkedIndex = 0
                        mFirstId = wheelRegionTypeBeans[0].id
                        mFirstName = wheelRegionTypeBeans[0].name
                    }
                    mBinding?.wheelOne?.currentItem = checkedIndex

                    logger.debug(
                        TAG,
                        "getEditBaseInfoSuccess:: checkedIndex = $checkedIndex, mFirstId = $mFirstId,mFirstName =$mFirstName, mLastHometown = $mLastHometown "
                    )
                    // Passes true so that the second wheel restores the saved city instead of
                    // simply taking the first one.
                    notifyWheelTwo(checkedIndex, true)
                }
            }

            // 职业选择一级
            3 -> {
                wheelProfessionTypeBeans.clear()
                if (bean != null && bean.profession != null) {
                    if ((bean.profession?.size ?: 0) > 0) {
                        wheelProfessionTypeBeans.addAll(bean.profession!!)
                    }
                }

                // 展示第一层
                if (wheelProfessionTypeBeans.size > 0) {
                    // 携带置空
                    mBinding?.wheelOne?.adapter = ArrayWheelAdapter(wheelProfessionTypeBeans)
                    // 判断最后一次选择的index为多少
                    if (mLastOccupation != null) {
                        // Only a null occupation skips the scan; an occupation whose names are
                        // empty simply finds no match and falls back to the first category.
                        for (profession in wheelProfessionTypeBeans) {
                            if (profession.name == mLastOccupation?.profession) {
                                checkedProfession = profession
                                break
                            }
                            checkedIndex++
                        }
                    }
                    if (checkedProfession != null) {
                        mFirstId = checkedProfession.id
                        mFirstName = checkedProfession.name
                    } else {
                        checkedIndex = 0
                        mFirstId = wheelProfessionTypeBeans[0].id
                        mFirstName = wheelProfessionTypeBeans[0].name
                    }

                    mBinding?.wheelOne?.currentItem = checkedIndex

                    logger.debug(
                        TAG,
                        "getEditBaseInfoSuccess:: checkedIndex = $checkedIndex, mFirstId = $mFirstId,mFirstName =$mFirstName, mLastOccupation = $mLastOccupation"
                    )
                    notifyWheelTwo(checkedIndex, true)
                }
            }
        }
    }

    /**
     * On a failed load nothing is changed, so the wheels and the selected ids keep whatever they
     * already held.
     */
    override fun getEditBaseInfoFail() {
    }

    override fun notifyLoadingWithRequest(isLoading: Boolean) {
        // Wrapped in runOnMainThread so the loading view is only touched on the main thread,
        // whichever thread the presenter calls from.
        runOnMainThread {
            if (isLoading) {
                mBinding?.loadingView?.show()
            } else {
                mBinding?.loadingView?.hide()
            }
        }
    }

    /**
     * Mirrors the confirmed choice into the locally stored member. In region mode it needs only a
     * valid first level, so a province without cities stores city_id "-1" and an empty city name.
     * In profession mode both levels must be valid before anything is saved.
     */
    override fun updateInfoSuccess() {
        when (mCurrentSelectType) {
            2 -> { // 城市选取
                val member = MemberManager.memberStore.getMember()
                if (member != null && mFirstId > 0 && !TextUtils.isEmpty(mFirstName)) {
                    if (member.hometown == null) {
                        // A member with no hometown gets a new MemberLocation before its fields
                        // are set.
                        member.hometown = MemberLocation()
                    }
                    member.hometown?.province_id = mFirstId.toString()
                    member.hometown?.province = mFirstName
                    member.hometown?.city_id = mSecondId.toString()
                    member.hometown?.city = mSecondName
                    MemberManager.memberStore.saveMember(member)
                }
            }

            3 -> { // 职业选择
                // 更新用户信息
                val member = MemberManager.memberStore.getMember()
                if (member != null && mFirstId > 0 && !TextUtils.isEmpty(mFirstName) && mSecondId > 0 && !TextUtils.isEmpty(
                        mSecondName
                    )
                ) {
                    member.profession = mFirstName
                    member.identity = mSecondName
                    MemberManager.memberStore.saveMember(member)
                }

            }
        }
        // Leaves the screen even when the cached member was not updated, for example when mFirstId
        // is 0.
        jumpNext()
    }

    /**
     * 跳转逻辑
     */
    private fun jumpNext() {
        // 资料单个填写完成后通知完成状态并退出
        EventBusUtils.post(LoveTestFinishEvent())
        // The event is posted before the screen is popped, so listeners learn that this item is
        // done.
        NavigationManager.popBackStack()
    }
}
