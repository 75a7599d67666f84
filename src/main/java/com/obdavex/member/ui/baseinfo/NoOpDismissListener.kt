/*
 * Shared dismiss listener whose callback does nothing when a dialog closes.
 */
package com.obdavex.member.ui.baseinfo

import android.content.DialogInterface

object NoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // 空实现
    }
}
