/*
 * Non-cancelable warning dialog with an optional error text and continue and cancel buttons. The
 * caller sets conversation and onClickContinueSendListener before showing it. Continue dismisses,
 * saves the harassment tip for the conversation id, then calls onContinueSend. Cancel only
 * dismisses.
 */
package com.quabevex.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.msg.helper.MessageHelper
import app.util.android.dpToPx
import app.util.parse.isNullish
import com.garsavo.msg.bean.ConversationBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import msg.msg_api.databinding.MsgDialogHarassmentMsgBinding

class HarassmentMsgDialog(val error: String? = null) : BaseDialogFragment() {

    private var binding: MsgDialogHarassmentMsgBinding? = null
    var conversation: ConversationBean? = null
    var onClickContinueSendListener: OnClickContinueSendListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MsgDialogHarassmentMsgBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Root is sized to 288 by 226 dp; if layoutParams is null, both assignments are skipped.
        binding?.root?.layoutParams?.width = 288.dpToPx()
        binding?.root?.layoutParams?.height = 226.dpToPx()
        isCancelable = false

        binding?.apply {
            // If error is nullish, contentText keeps the text from the layout.
            if (!isNullish(error)) {
                contentText.text = error
            }

            continueButton.setOnClickListener {
                dismiss()
                // With no conversation set, continue only dismisses: no tip is saved and the
                // listener is never called.
                conversation?.let {
                    MessageHelper.saveHarassmentTip(it.id, "1")
                    onClickContinueSendListener?.onContinueSend()
                }
            }

            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }

    interface OnClickContinueSendListener {
        fun onContinueSend()
    }

}
