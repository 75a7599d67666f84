/*
 * Implements the repository on top of CaptchaApi, creating a new service for each call and
 * enqueuing the request. Each method encrypts the phone, logs the request and its outcome, and
 * maps the response into the callback. Success passes the payload with empty text. A server
 * rejection passes null and carries the server's error only for codes above 20000. Network
 * failures always pass empty text. Login and bind share the phoneAuth endpoint and differ only in
 * authId and the page name they report to analytics.
 */
package feature.login.captcha.data

import app.network.api.ApiClient
import app.util.android.CryptoUtil
import app.util.android.Md5Util
import com.obdavex.feature.login.captcha.bean.SendCaptchaResponse
import com.obdavex.feature.login.common.bean.LoginBean
import feature.login.captcha.logger
import login.common.analytics.LoginEventReporter

internal class CaptchaRepositoryImpl : CaptchaRepository {

    private val TAG = CaptchaRepositoryImpl::class.java.simpleName
    override fun sendCaptcha(
        phone: String,
        action: String,
        callback: ((Boolean, SendCaptchaResponse?, String) -> Unit)?
    ) {
        // Seconds since the epoch as a decimal string. The same string is also sent as the
        // timestamp parameter, so the sign and the timestamp always come from one value.
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        // the sign is the md5 of (phone + timestamp) in reversed character order
        val rowSecret = phone + timeStamp
        // Example: phone 138 with timestamp 1700 gives 1381700, which reverses to 0071831. The
        // reversal works character by character and uses the plain phone, while the query carries
        // the encrypted one.
        val secretList = rowSecret.toList().reversed()
        val secret = secretList.joinToString("")
        logger.info(
            TAG, "sendCaptcha :: " +
                    "action = $action"
        )
        // If the hash helper returns null, an empty sign is sent instead of stopping the request.
        val sign = Md5Util.md5(secret) ?: ""
        val apiService = ApiClient.createDefaultService(CaptchaApi::class.java)
        // If encryption returns null, the phone parameter is sent empty. The enqueue block
        // delivers the outcome to the onSuccess or onError handler below.
        apiService.sendCaptcha(timeStamp,sign,CryptoUtil.encrypt(phone, CryptoUtil.CryptoMode.MEMBER).orEmpty(),action).enqueue {
            onSuccess { isOk, response ->
                logger.info(
                    TAG, "sendCaptcha :: onResponse : " +
                            "success = $isOk, code = ${response.code}, error = ${response.error}"
                )
                // isOk comes from the call wrapper, so a response that did arrive can still fall
                // into the else branch with a server code.
                if (isOk) {
                    callback?.invoke(true, response.data, "")
                } else {
                    var message = ""
                    // Only codes above 20000 pass the server's error text. For example, code 20003
                    // with error text X passes X, while code 500 passes empty text, which the
                    // presenter does not toast.
                    if (response.code > 20000) message = response.error ?: ""
                    callback?.invoke(false, null, message)
                }
            }
            onError {
                logger.error(
                    TAG, "sendCaptcha :: onFailure : " +
                            "exp = ${it?.message}"
                )
                // Transport failures pass an empty message, so callers that toast only non-blank
                // text show nothing.
                callback?.invoke(false, null, "")
            }
        }
    }

    override fun login(
        phone: String,
        captcha: String,
        action: String,
        callback: ((Boolean, LoginBean?, String) -> Unit)?
    ) {
        logger.info(
            TAG, "login :: " +
                    "action = $action"
        )
        val apiService = ApiClient.createDefaultService(CaptchaApi::class.java)
        // No authId is given here, so the auth_id query is left out.
        apiService.phoneAuth(CryptoUtil.encrypt(phone, CryptoUtil.CryptoMode.MEMBER).orEmpty(),captcha,action).enqueue {
            onSuccess { isOk, response ->
                logger.info(
                    TAG, "login :: onResponse : " +
                            "success = $isOk, code = ${response.code}, error = ${response.error}"
                )
                if (isOk) {
                    // The success event for the phone input page is reported before the callback
                    // runs.
                    LoginEventReporter.reportClick(
                        "page_phone_number_input",
                        "verification_code_entered_successfully"
                    )
                    callback?.invoke(true, response.data, "")
                } else {
                    var message = ""
                    if (response.code > 20000) message = response.error ?: ""
                    // On rejection the callback runs before the failure event is reported. Bind
                    // reverses this order.
                    callback?.invoke(false, null, message)
                    LoginEventReporter.reportClick(
                        "page_phone_number_input",
                        "verification_code_entered_failed"
                    )
                }
            }
            onError {
                logger.error(
                    TAG, "login :: onFailure : " +
                            "exp = ${it?.message}"
                )
                // Transport failures also pass empty text and are reported as failed entries on
                // the same page.
                callback?.invoke(false, null, "")
                LoginEventReporter.reportClick(
                    "page_phone_number_input",
                    "verification_code_entered_failed"
                )
            }
        }
    }

    override fun bind(
        phone: String,
        captcha: String,
        action: String,
        authId: String,
        callback: ((Boolean, LoginBean?, String) -> Unit)?
    ) {
        logger.info(
            TAG, "bind :: " +
                    "action = $action, authId = $authId"
        )
        val apiService = ApiClient.createDefaultService(CaptchaApi::class.java)
        // Same endpoint as login, with authId added so the request carries auth_id.
        apiService.phoneAuth(CryptoUtil.encrypt(phone, CryptoUtil.CryptoMode.MEMBER).orEmpty(),captcha,action,authId).enqueue {
            onSuccess { isOk, response ->
                logger.info(
                    TAG, "bind :: onResponse : " +
                            "success = $isOk, code = ${response.code}, error = ${response.error}"
                )
                if (isOk) {
                    // The success event is reported under the binding page name, not the phone
                    // input page.
                    LoginEventReporter.reportClick(
                        "page_phone_number_binding",
                        "verification_code_entered_successfully"
                    )
                    callback?.invoke(true, response.data, "")
                } else {
                    // On rejection bind reports the failure event first, then applies the same
                    // above-20000 rule before calling back.
                    LoginEventReporter.reportClick(
                        "page_phone_number_binding",
                        "verification_code_entered_failed"
                    )
                    var message = ""
                    if (response.code > 20000) message = response.error ?: ""
                    callback?.invoke(false, null, message)
                }
            }
            onError {
                logger.error(
                    TAG, "bind :: onFailure : " +
                            "exp = ${it?.message}"
                )
                // As in the other methods, a transport failure gives an empty message, followed by
                // the binding failure event.
                callback?.invoke(false, null, "")
                LoginEventReporter.reportClick(
                    "page_phone_number_binding",
                    "verification_code_entered_failed"
                )
            }
        }
    }
}
