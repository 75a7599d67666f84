/*
 * Bottom dialog for entering text that is sent with ConversationApi.reportMessage together with
 * conversationId and targetId. The caller must set both fields before the user submits; if either
 * is null, submit does nothing. The view is inflated once and reused, and onStart pins the window
 * to the bottom at full width with a transparent background.
 */
package com.quabevex.conversation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.conversation.repository.ConversationApi
import common.ui.ToastUtils
import msg.msg_api.databinding.MsgUiEditWechatBinding

class EditWechatUI : DialogFragment() {
    var mBinding: MsgUiEditWechatBinding? = null
    var mModel = ConversationApi()
    var conversationId: String? = null
    var targetId: String? = null

    // Submits the entered text only when it is 6 to 50 characters long.
    private fun initView() {
        mBinding?.tvSubmit?.setOnClickListener {
            val content = mBinding?.etContent?.text?.toString()
            // A null text counts as length 0 and shows the toast; on valid input the dialog closes
            // only from the reportMessage callback.
            if ((content?.length ?: 0) in 6..50) {
                if (content != null) {
                    conversationId?.let { conversationId ->
                        targetId?.let { targetId ->
                            mModel.reportMessage(content, conversationId, targetId) {
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            } else {
                ToastUtils.show("请输入长度为6~50的内容")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The stored binding is returned if the view is created again, so the click listener is
        // attached only once.
        return mBinding?.root ?: kotlin.run {
            MsgUiEditWechatBinding.inflate(inflater, container, false).apply {
                mBinding = this
                initView()
            }.root
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            // The changed attributes are assigned back to the window so the BOTTOM gravity is
            // applied.
            dialog?.window?.attributes = this
        }
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
