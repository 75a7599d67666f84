/*
 * Shows a rounded tip dialog whose confirm button clears the message input of a bound
 * ConversationView and then closes the dialog.
 */
package com.quabevex.conversation

import android.content.Context
import android.widget.TextView
import com.daltavia.core.uikit.component.UiKitBaseDialog
import app.conversation.callback.ConversationView
import msg.msg_api.R

class MsgIllegalTipDialog(context: Context) : UiKitBaseDialog(context, R.style.Theme_BaseDialog) {
    private var mView: ConversationView? = null

    override val layoutId: Int get() {
        return R.layout.msg_layout_msg_illegal_tip
    }

    override fun initDataAndView() {
    }

    /**
     * If bindView was never called, mView is null and tapping tv_sure only dismisses the dialog.
     */
    override fun setUiBeforShow() {
        setDialogRudis(16f)
        val sureText = findViewById<TextView>(R.id.tv_sure)
        sureText?.setOnClickListener {
            mView?.clearMessageInput()
            dismiss()
        }
    }

    fun bindView(view: ConversationView) {
        mView = view
    }
}
