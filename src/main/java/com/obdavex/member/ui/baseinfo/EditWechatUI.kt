/*
 * Edits one text value in a bottom-anchored dialog, prefilled with the content given to create.
 * Submit forwards the text to the listener and closes the dialog only when its length is between 6
 * and 50 characters; otherwise it shows a toast. onStart styles the window as transparent, pinned
 * to the bottom and full width.
 */
package com.obdavex.member.ui.baseinfo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import common.ui.ToastUtils
import com.obdavex.member.databinding.MemberUiEditWechatBinding

class EditWechatUI  : DialogFragment() {
    private var content: String? = null
    private var listener: ((String) -> Unit)? = null
    var mBinding: MemberUiEditWechatBinding? = null
    private fun initView() {
        content?.let {
            mBinding?.etContent?.setText(it)
        }
        mBinding?.tvSubmit?.setOnClickListener {
            // Null text becomes an empty string and so fails the length check. For example, 5
            // characters shows the toast and 6 passes.
            val content = mBinding?.etContent?.text?.toString()?:""
            if (content.length >= 6 && content.length<= 50) {
                content?.let {
                    listener?.invoke(content)
                    // This variant does not throw when the dismiss happens after the host's state
                    // has been saved.
                    dismissAllowingStateLoss()
                }
            } else {
                ToastUtils.show("请输入长度为6~50的内容")
            }
        }
    }

    companion object {
        fun create(
            content: String?,
            listener: ((String) -> Unit)
        ): EditWechatUI {
            val dialog = EditWechatUI()
            dialog.content = content
            dialog.listener = listener
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated once per instance, and initView runs once. Later onCreateView
        // calls return the same root with its listeners already set.
        if (mBinding == null) {
            mBinding = MemberUiEditWechatBinding.inflate(inflater,container,false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own background show at the edges.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The gravity is set on the attributes object and then written back, so the window applies
        // the change.
        dialog?.window?.attributes?.apply {
            this.gravity = Gravity.BOTTOM
        }?.let {
            dialog?.window?.attributes = it
        }
        // This runs in onStart because the dialog window exists by then, and full width is set
        // after the gravity.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
