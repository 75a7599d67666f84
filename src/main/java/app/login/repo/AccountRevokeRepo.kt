/*
 * Withdraws a pending account-deletion request and reports the outcome through a callback.
 * revokeAccountDelete builds a LogoutApi service from ApiClient, posts the uid and auth id, and
 * passes back a success flag with the server's error text, or false when the call itself fails.
 */
package app.login.repo

import app.core.common.api.ApiErrorHandler
import app.network.api.ApiClient
import common.ui.DialogHelper
import login.init.LoginLog

class AccountRevokeRepo {

    private val tag = AccountRevokeRepo::class.java.simpleName

    /** 撤销注销申请 **/
    fun revokeAccountDelete(uid: String, authId: String, callback: (Boolean, msg: String) -> Unit) {
        LoginLog.logger.info(tag, "revokeAccountDelete :: uid = $uid")
        ApiClient
            .createDefaultService(LogoutApi::class.java)
            .updateLogoutStatus(uid, authId)
            .enqueue {
                onSuccess { success, response ->
                    LoginLog.logger.info(tag, "revokeAccountDelete :: onResponse : success = $success, code = ${response.code}, error = ${response.error}")
                    // A null server error becomes an empty message, so callers can test it with
                    // isNotBlank and need no null check.
                    callback(success, response.error ?: "")
                }
                // Transport failures report false with no message to the caller first, then
                // ApiErrorHandler handles the throwable using DialogHelper's context.
                onError { throwable ->
                    callback(false, "")
                    ApiErrorHandler
                        .handleException(DialogHelper.getContext(), throwable)
                    LoginLog.logger.info(tag, "revokeAccountDelete :: onFailure : exp = ${throwable?.message}")
                }
            }
    }

}
