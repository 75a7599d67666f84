/*
 * Shared show listener whose callback does nothing when a dialog appears.
 */
package com.obdavex.member.ui.baseinfo

import android.content.DialogInterface

object NoOpShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // 空实现
    }
}
