/*
 * Shows a dialog from the quick-recommend layout with a 16f corner radius; it keeps the default
 * background and binds no data.
 */
package com.obdavex.recommend.recommend.view

import android.content.Context
import com.obdavex.recommend.R
import com.daltavia.core.uikit.component.UiKitBaseDialog

class QuickRecommendDialog(baseContext: Context) :
    UiKitBaseDialog(baseContext, R.style.Theme_BaseDialog) {

    override val layoutId: Int get() = R.layout.recommend_dialog_quick_recommend

    override fun initDataAndView() {

    }

    override fun setUiBeforShow() {
        setDialogRudis(16f)
    }

}
