/*
 * Confirmation dialog for ending a follow, with default prompt and button text that callers can
 * replace. The setters store the text and the click listener and return the dialog so calls can be
 * chained. setUiBeforShow sizes, dims and centres the window, then initView copies the stored text
 * into the views. Text set after initView has run does not reach the screen until it runs again.
 * initDataAndView wires both buttons so each notifies the listener and then closes the dialog.
 */
package com.obdavex.member.focus.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.obdavex.member.focus.R
import com.daltavia.core.uikit.component.UiKitBaseDialog

class MemberFocusDialog(var mContent: Context) : UiKitBaseDialog(mContent) {

    private var content: String? = "确定不再关注TA了吗？"

    interface DialogViewClickListener {
        fun onCancel()
        fun onSubmit()
    }

    private var sumbitText: String? = "不再关注"
    private var dialogViewClickLister: DialogViewClickListener? = null

    fun setContent(content: String?): MemberFocusDialog {
        this.content = content
        return this
    }
    fun setSumbitText(sumbitText: String?): MemberFocusDialog {
        this.sumbitText = sumbitText
        return this
    }
    /**
     * A null listener is allowed; both buttons then only dismiss the dialog.
     */
    fun setOnDialogViewClickLister(dialogViewClickLister: DialogViewClickListener?): MemberFocusDialog {
        this.dialogViewClickLister = dialogViewClickLister
        return this
    }

    private fun initView() {
        // The safe calls skip a view missing from the layout instead of throwing.
        findViewById<TextView>(R.id.tv_content)?.text = content
        findViewById<TextView>(R.id.tv_submit)?.text = sumbitText
    }

    override val layoutId get() = R.layout.member_focus_dialog_item
    override fun initDataAndView() {
        val mTvCancel = findViewById<TextView>(R.id.tv_cancel)
        // The listener is called before dismiss, so it runs while the dialog is still open.
        mTvCancel?.setOnClickListener {
            dialogViewClickLister?.onCancel()
            dismiss()
        }

        val mTvSubmit = findViewById<TextView>(R.id.tv_submit)
        mTvSubmit?.setOnClickListener {
            dialogViewClickLister?.onSubmit()
            dismiss()
        }
    }

    override fun setUiBeforShow() {
        setDialogSize(0.8, 0.0)
        setDimAmount(0.5f)
        window?.setGravity(Gravity.CENTER)
        initView()
    }
}
