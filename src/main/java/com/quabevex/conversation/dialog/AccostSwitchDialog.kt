/*
 * Bottom-sheet toggle with on and off buttons whose choice is stored in the persistent key-value
 * store under a key built from the member id and DateUtils.today(). onCreateView inflates once,
 * then initView reads the stored flag (default true), paints the buttons and wires the clicks.
 * Each click rewrites the stored flag and button selection through notifyButtonViewWithChanged,
 * then pushes the value into the optional view model's accostSwitch.
 */
package com.quabevex.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log2.Log2
import app.member.MemberManager
import app.permission.helper.DateUtils
import com.quabevex.conversation.viewmodel.AccostSwitchModel
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import msg.msg_api.databinding.MsgDialogAccostSwitchBinding
import storage.kv.KvStore

class AccostSwitchDialog(private val viewModel: AccostSwitchModel? = null) : BaseBottomDialogFragment() {

    private val TAG: String = AccostSwitchDialog::class.java.simpleName
    private var mBinding: MsgDialogAccostSwitchBinding? = null
    /**
     * Captured once at construction, so every key this dialog reads or writes uses this member's
     * id even if the current member later changes.
     */
    private var mCurrentMember = MemberManager.getMemberStore().currentMember

    private fun initListener() {
        if (mBinding == null) {
            return
        }
        mBinding!!.offButton.setOnClickListener {
            notifyButtonViewWithChanged(false)
            viewModel?.accostSwitch?.value = false
        }

        mBinding!!.onButton.setOnClickListener {
            notifyButtonViewWithChanged(true)
            viewModel?.accostSwitch?.value = true
        }
    }

    private fun initView() {
        // A key that has never been written reads as true, so the switch shows as on by default.
        val isOn = KvStore.getPersistentStore().getBoolean("show_accost_dialog_switch_${mCurrentMember.id}_${DateUtils.today()}", true)
        Log2.info(TAG, "initView :: isOn = $isOn")

        notifyButtonViewWithChanged(isOn)
        initListener()
    }

    private fun notifyButtonViewWithChanged(isOn: Boolean) {
        if (mBinding == null) {
            return
        }
        // Persists before repainting, so initView also writes back the same value it just read.
        KvStore.getPersistentStore().putBoolean("show_accost_dialog_switch_${mCurrentMember.id}_${DateUtils.today()}", isOn)
        mBinding!!.offButton.isSelected = !isOn
        mBinding!!.onButton.isSelected = isOn
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guarded so a retained binding is reused rather than inflated and initialized a second
        // time.
        if (mBinding == null) {
            mBinding = MsgDialogAccostSwitchBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
