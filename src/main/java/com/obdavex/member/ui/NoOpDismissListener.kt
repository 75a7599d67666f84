/*
 * A dismiss listener whose callback is empty, so setting it on a dialog adds no behaviour on
 * dismiss.
 */
package com.obdavex.member.ui

import android.content.DialogInterface

object NoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
