/*
 * Dismisses the given tip dialog on any click and ignores the clicked view.
 */
package com.obdavex.member.detail

import android.view.View
import com.obdavex.recommend.recommend.view.PickOneTipDialog

class PickOneTipDismissListener(private val dialog: PickOneTipDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
