package com.obdavex.business.gift.view.panel.view

import android.app.Activity
import android.app.AlertDialog
import android.widget.CheckBox
import com.obdavex.business.gift.view.panel.R
import storage.kv.KvStore

/**
 * Asks before roses are spent on a gift, with a "don't remind me again" box; once that box was
 * ticked and confirmed, the question is no longer asked.
 */
class GiftHintDialog(private val activity: Activity, private val callback: HintCallback) {

    interface HintCallback {
        /**
         * The member declined; nothing is spent.
         */
        fun onPositive(dontRemind: Boolean) {}

        /**
         * The member agreed to spend.
         */
        fun onNegative(dontRemind: Boolean)
    }

    private var dialog: AlertDialog? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /**
     * Shows the question unless the member asked not to be reminded under key; returns whether it
     * is shown.
     */
    fun showSpendRosesDialog(content: String, showDontRemind: Boolean, key: String): Boolean {
        if (KvStore.getPrimaryStore().getBoolean(key, false)) return false
        val dontRemind = CheckBox(activity).apply { setText(R.string.gift_hint_dialog_dont_remind) }
        dialog = AlertDialog.Builder(activity)
            .setMessage(content)
            .apply { if (showDontRemind) setView(dontRemind) }
            .setPositiveButton(R.string.gift_hint_dialog_cancel) { _, _ -> callback.onPositive(dontRemind.isChecked) }
            .setNegativeButton(R.string.gift_hint_dialog_send) { _, _ -> callback.onNegative(dontRemind.isChecked) }
            .show()
        return true
    }

    companion object {
        const val hintKey = "gift_spend_roses_dont_remind"
    }
}
