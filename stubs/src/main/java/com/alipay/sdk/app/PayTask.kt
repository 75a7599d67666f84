// Stand-in for the Alipay SDK's PayTask (not served). Billing is not rebuilt: every payment
// comes back unpaid, as the user cancelling ("6001"), with no money moved.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity?) {

    /**
     * Answers like the SDK's payV2: resultStatus, memo and result. orderInfo and showLoading are
     * not used.
     */
    fun payV2(orderInfo: String?, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "memo" to "cancelled", "result" to "")
}
