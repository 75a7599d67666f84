/*
 * Shows a dialog built from the coin introduction layout with 16f rounded corners, where the
 * confirm and close text views both just dismiss it; it loads no data.
 */
package com.quabevex.view

import android.content.Context
import android.widget.TextView
import com.daltavia.core.uikit.component.UiKitBaseDialog
import msg.msg_api.R

class CoinIntroduceDialog(context: Context) :
    UiKitBaseDialog(context, R.style.Theme_BaseDialog) {
    override val layoutId: Int get() {
        return R.layout.msg_layout_coin_introduce
    }

    override fun initDataAndView() {
    }

    override fun setUiBeforShow() {
        setDialogRudis(16f)
        findViewById<TextView>(R.id.tv_sure)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_close)?.setOnClickListener { dismiss() }

    }

}
