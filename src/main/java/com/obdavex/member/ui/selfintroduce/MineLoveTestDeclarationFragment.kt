/*
 * Lets the member write a self-introduction, saves it as the "pledge" field through
 * InfoUpdatePresenter, and then either returns to the caller or opens the next step of a chain of
 * steps. getIntentData fills the step queue, the starting text and isFromRouter from the
 * arguments. initViews fills the editor and attaches a TextWatcher that keeps mLoveDeclaration,
 * the counter and the confirm button in step. A confirm click sends the update, and
 * updateInfoSuccess either saves the text locally and pops, or calls jumpNext. The step queue
 * holds type codes with the current step at its head; jumpNext drops that head and opens the
 * screen for the next code, or posts LoveTestFinishEvent when no other code remains.
 */
package com.obdavex.member.ui.selfintroduce

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.obdavex.member.R
import com.obdavex.member.common.base.MineBaseFragment
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.data.bean.LoveDeclarationEditedEvent
import com.obdavex.member.data.bean.LoveTestFinishEvent
import com.obdavex.member.data.bean.MineBaseInfoShowBean
import com.obdavex.member.databinding.FragmentMineLoveTestDeclarationBinding
import com.obdavex.member.ui.tags.MineInterestSelectFragment
import com.obdavex.member.ui.wheelselect.MineWheelSelectFragment

import app.member.config.MemberLog
import app.member.profile.ProfileInfoUpdater
import app.member.editinfo.InfoUpdatePresenter
import app.member.editinfo.InfoUpdatePresenterContract
import app.member.editinfo.InfoUpdateView
import app.member.editinfo.MineInfoView
import app.log2.Log2
import app.util.android.hideKeyboardForView
import app.queue.ThreadUtils
import app.member.MemberManager
import app.common.event.EventBusUtils
import app.navigation.NavigationManager
import app.router.Router

import java.util.ArrayList
import java.util.HashMap

class MineLoveTestDeclarationFragment :
    MineBaseFragment<FragmentMineLoveTestDeclarationBinding>(), MineInfoView,
    InfoUpdateView {

    //当前的选择类型
    private var mCurrentSelectType: Int? = null
    /**
     * Queue of step type codes with the current step at index 0; jumpNext hands it on to the next
     * screen after removing the head.
     */
    private var mAllCurrentSelectType = arrayListOf<Int>()
    /**
     * Holds the latest editor text, which the confirm click sends; it is null if the arguments
     * carry no "declaration" key.
     */
    private var mLoveDeclaration: String? = ""
    /**
     * Refilled on each getEditBaseInfoSuccess call with the pledges of the returned info.
     */
    private val declarationList = arrayListOf<String>()
    private var mPresenterUpdateInfo: InfoUpdatePresenterContract = InfoUpdatePresenter(
        this,
        ProfileInfoUpdater()
    )

    /**
     * When true, a successful save stores the text in the local member and returns to the caller
     * instead of continuing the step chain.
     */
    var isFromRouter = false

    companion object {
        const val TAG = "MineLoveTestDeclarationFragment"

        /**
         * The keys written here are the same keys that getIntentData reads back.
         */
        @JvmStatic
        fun newInstance(
            types: ArrayList<Int>,
            declaration: String = "",
            fromRouter: Boolean = false
        ): MineLoveTestDeclarationFragment {
            val fragment = MineLoveTestDeclarationFragment()
            val bundle = Bundle()
            bundle.putIntegerArrayList("selectType", types)
            bundle.putString("declaration", declaration)
            bundle.putBoolean("ISFROMROUTER", fromRouter)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * With more than one code left, removes the head and returns the new head; with exactly one
     * code it returns that code and removes nothing; an empty queue throws. Example: [1, 4]
     * becomes [4] and 4 is returned.
     */
    private fun getNextType(): Int {
        val nextType: Int
        if (mAllCurrentSelectType.size > 1)
            mAllCurrentSelectType.removeAt(0)
        nextType = mAllCurrentSelectType[0]
        return nextType
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineLoveTestDeclarationBinding =
        FragmentMineLoveTestDeclarationBinding.inflate(inflater, container, false)

    private fun initTitleBar() {
        Log2.info("BaseInfoFragment", "initTitleBar::")
        mBinding?.titleBar?.setMiddleTitle("请真诚介绍自己")?.setBarBackgroundColor(R.color.uikit_white)?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.let { NavigatorBackUtil.setBackIcon(it, this) }
        context?.let { ContextCompat.getColor(it, R.color.textDark) }?.let { color ->
            mBinding?.titleBar?.middleTxt?.setTextColor(color)
        }
    }

    override fun initViews() {
        // Resize mode makes the layout shrink rather than sit under the soft keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mBinding?.run {
            initTitleBar()
            includeLoveTestBottom.tvConfirm.isEnabled = false
            tvDeclarationTitle.text = "😊请写下最真诚的自我介绍获得最多的喜欢"
            includeLoveTestBottom.bottomSend.setBackgroundColor(Color.WHITE)
            // This text is set before the watcher exists, so the counter and the confirm state
            // are refreshed here directly.
            mLoveDeclaration?.let {
                if (it.isNotEmpty()) {
                    declarationContent.setText(it)
                    setConfirmStatus(it.length)
                }
            }
            declarationContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    mLoveDeclaration = s.toString()
                    setConfirmStatus(s?.length ?: 0)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
            // This runs after the watcher is attached, so a stored pledge replaces the argument
            // text and passes through afterTextChanged into mLoveDeclaration and the counter.
            MemberManager.memberStore.getMember().love?.pledge?.let {
                declarationContent.setText(it)
            }
        }
        // Back pops the screen without sending the current text.
        setOnBackListener {
            NavigationManager.popBackStack()
        }
    }

    private fun jumpNext() {


        //判断是否还有下一级，如果没有就不跳了直接返回
        if (mAllCurrentSelectType.size > 1) {
            getNextType().let {
                when (it) {
                    1 -> {
                        //自我介绍
                        NavigationManager.navigateFragment(
                            newInstance(
                                mAllCurrentSelectType
                            ), addToBackStack = false
                        )
                    }
                    // Codes 2 and 3 both open the wheel selector, which gets the queue with that
                    // code at its head.
                    2 -> {
                        NavigationManager.navigateFragment(
                            MineWheelSelectFragment.newInstance(
                                mAllCurrentSelectType
                            ), addToBackStack = false
                        )
                    }
                    3 -> {
                        NavigationManager.navigateFragment(
                            MineWheelSelectFragment.newInstance(
                                mAllCurrentSelectType
                            ), addToBackStack = false
                        )
                    }
                    4 -> {
                        //兴趣标签
                        NavigationManager.navigateFragment(
                            MineInterestSelectFragment.newInstance(
                                mAllCurrentSelectType
                            ), addToBackStack = false
                        )
                    }
                }
            }
        } else {
            // A single code left means this was the last step, so the finish event is posted
            // before leaving.
            EventBusUtils.post(LoveTestFinishEvent())
            NavigationManager.popBackStack()
        }
    }

    /**
     * Confirm is enabled only for 10 to 50 characters inclusive: 9 disables it, 50 enables it, 51
     * disables it. The counter shows the length out of 50 in every case.
     */
    private fun setConfirmStatus(length: Int) {
        mBinding?.run {
            includeLoveTestBottom.tvConfirm.isEnabled = length in 10..50
            tvContentLength?.text = "$length/50"
        }
    }

    override fun initListeners() {
        mBinding?.run {
            // The map holds only the pledge key. If mLoveDeclaration is null, the map is empty,
            // but the update is still sent.
            includeLoveTestBottom.tvConfirm.setOnClickListener {
                hideKeyboardForView(root)
                val map = HashMap<String, String>()
                mLoveDeclaration?.let { map["pledge"] = it }
                mPresenterUpdateInfo.updateInfo(map)
            }
        }
    }

    /**
     * A null bean, or no pledges, leaves declarationList empty.
     */
    override fun getEditBaseInfoSuccess(bean: MineBaseInfoShowBean?) {
        MemberLog.logger.d("MineLoveTestDeclarationFragment", bean?.profession.toString())
        declarationList.clear()
        bean?.let {
            if (it.pledges?.size ?: 0 > 0) {
                declarationList.addAll(it.pledges!!)
            }
        }
    }

    override fun getEditBaseInfoFail() {
    }

    /**
     * In the router case, the pledge goes into the stored member, which is saved before the edit
     * event is posted and the screen pops. If love is null, no pledge is written, but the member
     * is still saved.
     */
    override fun updateInfoSuccess() {
        if (isFromRouter) {
            val member = MemberManager.memberStore.getMember()
            member.love?.pledge = mLoveDeclaration
            MemberManager.memberStore.saveMember(member)
            EventBusUtils.post(LoveDeclarationEditedEvent())
            NavigationManager.popBackStack()
        } else {
            jumpNext()
        }
    }

    override fun notifyLoadingWithRequest(isLoading: Boolean) {
        // Posted to the main thread, so loadingView is shown or hidden there whichever thread the
        // presenter calls from.
        ThreadUtils.runOnMainThread {
            if (isLoading) {
                mBinding?.loadingView?.show()
            } else {
                mBinding?.loadingView?.hide()
            }
        }
    }

    /**
     * Router.inject runs first. When arguments exist, their ISFROMROUTER value replaces the
     * injected one, and a missing key gives false.
     */
    override fun getIntentData() {
        Router.inject(this)
        arguments?.let {
            it.getIntegerArrayList("selectType")?.let { selectType ->
                if (selectType.isNotEmpty() && selectType.size > 0) {
                    mAllCurrentSelectType = selectType
                    // A missing or empty list leaves the queue empty, and an empty queue makes
                    // getNextType throw.
                    mCurrentSelectType = selectType[0]
                }
            }
            mLoveDeclaration = it.getString("declaration")
            isFromRouter = it.getBoolean("ISFROMROUTER")
        }
    }
}
