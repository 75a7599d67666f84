/*
 * Dialog for the pick-one tip layout, made transparent with 16f corners before it is shown;
 * initDataAndView does nothing.
 */
package com.obdavex.member.detail

import android.content.Context
import com.daltavia.core.uikit.component.UiKitBaseDialog

class PickOneTipDialog(baseContext: Context) : UiKitBaseDialog(baseContext, R.style.Theme_BaseDialog) {

    override val layoutId: Int = R.layout.member_dialog_pick_one_tip

    override fun setUiBeforShow() {
        setBackgroundTransparent(true)
        setBackgroundColor(0)
        setDialogRudis(16f)
    }

    override fun initDataAndView() {
    }

}
