// Stand-in for the Alibaba real-person verification SDK's RPVerify (not served). Verification is
// a sign-in service and is not rebuilt: every verification comes back not passed, as the user
// cancelling, and nothing is sent anywhere.
package com.alibaba.security.realidentity

import android.content.Context

object RPVerify {

    @JvmStatic
    fun init(context: Context) {
    }

    /**
     * Answers at once through [listener] with [RPResult.AUDIT_NOT]; the token is not used.
     */
    @JvmStatic
    fun start(context: Context, token: String?, listener: RPEventListener) {
        listener.onFinish(RPResult.AUDIT_NOT, RPResult.AUDIT_NOT.code.toString(), RPResult.AUDIT_NOT.message)
    }
}
