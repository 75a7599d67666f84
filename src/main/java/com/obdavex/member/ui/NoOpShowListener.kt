/*
 * A show listener whose callback is empty, so setting it on a dialog adds no behaviour when the
 * dialog appears.
 */
package com.obdavex.member.ui

import android.content.DialogInterface

object NoOpShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
    }
}
