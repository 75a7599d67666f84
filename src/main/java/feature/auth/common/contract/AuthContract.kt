package feature.auth.common.contract

import app.auth.ali.request.AliAuthRequest

/**
 * One way of verifying the member: it runs the whole verification for [param] and reports the
 * outcome, with a message when it failed.
 */
interface AuthContract {
    fun startAuth(param: AliAuthRequest, callback: (success: Boolean, errorMsg: String?) -> Unit)
}
