/*
 * Implements the phone-binding repository on top of AuthPhoneApi. Each call builds a fresh service
 * through ApiClient and encrypts the phone in MEMBER mode before sending it. Each call reports
 * through its callback: true only when the server reports success, otherwise false with an error
 * text. That text is filled only for response codes above 20000, and is empty for network
 * failures.
 */
package app.auth.phone.repository

import app.log2.Logger
import app.network.api.ApiClient
import app.util.android.CryptoUtil
import app.util.android.Md5Util
import com.obdavex.feature.auth.phone.bean.SendCaptchaResponse

class AuthPhoneRepositoryImpl(private val logger: Logger) : AuthPhoneRepository {
    private val TAG = AuthPhoneRepositoryImpl::class.java.simpleName
    override fun sendCaptcha(phone: String, callback: (Boolean, String?, SendCaptchaResponse?) -> Unit) {

        // The timestamp is Unix time in whole seconds, sent as text. The same value feeds the
        // sign, so both query values must come from this one string.
        val timestamp = (System.currentTimeMillis() / 1000).toString()

        // sign = md5 of (phone + timestamp) reversed
        val sec = phone + timestamp
        // The sign covers the plain phone, not the encrypted value sent as phone. For example,
        // phone "123" and timestamp "456" give "123456", reversed to "654321" before hashing.
        val secList = sec.toList().reversed()
        var result = secList.joinToString("")
        // If md5 returns null, the request still goes out with an empty sign.
        var sign = Md5Util.md5(result) ?: ""
        logger.info(TAG, "sendCaptcha :: sign = $sign")
        val service = ApiClient.createDefaultService(AuthPhoneApi::class.java)
        // If encryption yields null, an empty phone is sent rather than aborting.
        val encryMobile = CryptoUtil.encrypt(phone, CryptoUtil.CryptoMode.MEMBER).orEmpty()
        service.requestCaptcha(
            timestamp = timestamp,
            sign = sign,
            phone = encryMobile
        ).enqueue {
            onSuccess { isSuccess, response ->
                logger.verbose(TAG, "sendCaptcha :: onResponse : response = $response")
                val data = response.data
                // Success needs both the server flag and a non-null payload. A successful response
                // with no data is treated as a failure.
                if (isSuccess && data != null) {
                    callback(true, "", data)
                } else {
                    // Only codes above 20000 pass the server message on. For example, code 20001
                    // forwards response.error, while code 10001 yields "".
                    val error = if (response.code > 20000) response.error else null
                    callback(false, error.orEmpty(), null)
                }
            }
            onError {
                logger.error(TAG, "bindPhone :: onFailure : exp = ${it?.message}")
                callback(false, "", null)
            }
        }
    }

    override fun bindPhone(
        phone: String,
        captcha: String,
        authId: String,
        callback: (Boolean, String?, Any?) -> Unit
    ) {
        logger.info(TAG, "bindPhone :: authId = $authId")
        ApiClient.createDefaultService(AuthPhoneApi::class.java)
            .submitPhoneAuth(
                CryptoUtil.encrypt(phone, CryptoUtil.CryptoMode.MEMBER).orEmpty(),
                captcha,
                authId
            ).enqueue {
                onSuccess { success, response ->
                    logger.verbose(TAG, "bindPhone :: onResponse : response = $response")
                    // No payload is forwarded on success, so the callback's third argument is
                    // always null here.
                    if (success) {
                        callback(success, "", null)
                    } else {
                        val error = if (response.code > 20000) response.error else null
                        callback(false, error.orEmpty(), null)
                    }
                }
                onError {
                    logger.error(TAG, "bindPhone :: onFailure : exp = ${it?.message}")
                    callback(false, "", null)
                }
            }
    }
}
