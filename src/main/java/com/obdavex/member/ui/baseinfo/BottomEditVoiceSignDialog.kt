/*
 * Shows a bottom sheet with three buttons. Check and delete pass ACTION_CLICK_TYPE_CHECK or
 * ACTION_CLICK_TYPE_DEL to the caller's callback and then dismiss; cancel only dismisses. The
 * callback is kept only in a field set by create, and the arguments bundle stays empty. If the
 * framework recreates the fragment through its no-arg constructor, the new instance has no
 * callback, and its buttons only dismiss. onCreateView inflates the binding, runs Router.inject
 * and then initView, in that order.
 */
package com.obdavex.member.ui.baseinfo

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.router.Router
import com.obdavex.member.databinding.MemberFragmentVoiceEditBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class BottomEditVoiceSignDialog : BaseBottomDialogFragment() {
    private var mAction: ((Int) -> Unit)? = null
    /**
     * A shared no-op listener, so a back press or outside tap closes the sheet without invoking
     * mAction.
     */
    private class CancelListener private constructor() : DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface?) {}

        companion object {
            val instance = CancelListener()
        }
    }

    companion object {
       const val ACTION_CLICK_TYPE_CHECK = 1
       const val ACTION_CLICK_TYPE_DEL = 2
        @JvmStatic
        fun newInstance(callback: ((Int) -> Unit)): BottomEditVoiceSignDialog {
            return create(callback)
        }

        fun create(
            callback: ((Int) -> Unit)
        ): BottomEditVoiceSignDialog {
            val bundle = Bundle()
            val bottomDialog = BottomEditVoiceSignDialog()
            bottomDialog.arguments = bundle
            bottomDialog.mAction = callback
            return bottomDialog
        }
    }

    private var _binding : MemberFragmentVoiceEditBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so initView must run after inflation.
     */
    private val binding : MemberFragmentVoiceEditBinding
        get() = _binding!!
    private fun initView() {
        binding.btnCheck.setOnClickListener {
            mAction?.invoke(ACTION_CLICK_TYPE_CHECK)
            dismiss()
        }

        binding.btnDel.setOnClickListener {
            mAction?.invoke(ACTION_CLICK_TYPE_DEL)
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        dialog?.setOnCancelListener(CancelListener.instance)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before content is set, which is why this comes before
        // the view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _binding = MemberFragmentVoiceEditBinding.inflate(inflater, container, false)
        Router.inject(this)
        initView()
        return binding.root
    }
}
