/*
 * Shows a tip dialog that offers face verification. Confirm opens the auth start route and closes
 * the dialog, and close only dismisses it.
 */
package com.quabevex.view

import android.content.Context
import android.widget.TextView
import app.common.model.verify.VerifyType
import app.router.Router
import com.daltavia.core.uikit.component.UiKitBaseDialog
import msg.msg_api.R

/**
 *
 * 真人模特提示弹窗
 */
class RealPersonTipDialog(context: Context) : UiKitBaseDialog(context, R.style.Theme_BaseDialog) {
    override fun initDataAndView() {}
    override val layoutId: Int get() {
        return R.layout.msg_layout_real_person_tip
    }

    /**
     * Sets 16 as the corner radius and wires both buttons. If a view id is missing, that button
     * simply gets no listener.
     */
    override fun setUiBeforShow() {
        setDialogRudis(16f)
        //去认证
        val tvSure = findViewById<TextView>(R.id.tv_sure)
        tvSure?.setOnClickListener {
            // The route is built before dismiss, with scene VerifyType.FD_BIO_ONLY.
            Router.createRoute("/auth/start")
                    .addParameter("scene", VerifyType.FD_BIO_ONLY)
                    .build()
            dismiss()
        }
        //取消
        val tvClose = findViewById<TextView>(R.id.tv_close)
        tvClose?.setOnClickListener { dismiss() }
    }
}
