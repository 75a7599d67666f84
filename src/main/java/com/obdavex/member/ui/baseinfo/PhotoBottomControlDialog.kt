/*
 * Works like the voice sheet but is tied to one picture index. create stores the index in the
 * arguments under PICTURE_ID and the callback in a field. onCreateView copies the index back into
 * picIndex. Check and delete invoke the callback with the action code and picIndex, then dismiss;
 * cancel only dismisses. The index survives recreation through the arguments, but the callback
 * does not.
 */
package com.obdavex.member.ui.baseinfo

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.router.Router
import com.obdavex.member.databinding.MemberFragmentPictureControlBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class PhotoBottomControlDialog : BaseBottomDialogFragment() {
    private var mAction: ((Int, Int) -> Unit)? = null
    /**
     * Stays -1 only if the arguments bundle is null when onCreateView runs.
     */
    private var picIndex : Int = -1
    private class CancelListener private constructor() : DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface?) {}

        companion object {
            val instance = CancelListener()
        }
    }

    companion object {
        const val PICTURE_ID = "PICTURE_ID"
       const val ACTION_CLICK_TYPE_CHECK = 1
       const val ACTION_CLICK_TYPE_DEL = 2
        @JvmStatic
        fun newInstance(
            picIndex: Int,
            callback: ((Int, Int) -> Unit)
        ): PhotoBottomControlDialog {
            return create(picIndex,callback)
        }

        fun create(
            picIndex: Int,
            callback: ((Int, Int) -> Unit)
        ): PhotoBottomControlDialog {
            val bundle = Bundle()
            val bottomDialog = PhotoBottomControlDialog()
            // Example: create(3, cb) stores 3, which later gives picIndex 3.
            bundle.putInt(PICTURE_ID,picIndex)
            bottomDialog.arguments = bundle
            bottomDialog.mAction = callback
            return bottomDialog
        }
    }

    private var _binding : MemberFragmentPictureControlBinding? = null
    private val binding : MemberFragmentPictureControlBinding
        get() = _binding!!
    private fun initView() {
        binding.btnCheck.setOnClickListener {
            // picIndex is read when the button is clicked, so the value assigned after initView is
            // the one passed.
            mAction?.invoke(ACTION_CLICK_TYPE_CHECK,picIndex)
            dismiss()
        }

        binding.btnDel.setOnClickListener {
            mAction?.invoke(ACTION_CLICK_TYPE_DEL,picIndex)
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        // The no-op listener closes the sheet on cancel without reporting any action.
        dialog?.setOnCancelListener(CancelListener.instance)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _binding = MemberFragmentPictureControlBinding.inflate(inflater, container, false)
        Router.inject(this)
        initView()
        // getInt returns 0, not -1, when the bundle exists but lacks the key.
        picIndex = arguments?.getInt(PICTURE_ID) ?: -1
        return binding.root
    }
}
