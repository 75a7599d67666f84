/*
 * Sends the sign request and maps its three outcomes to the callback. Success with a zero or
 * missing risk code yields true and an empty string. Every other case yields false with a message.
 */
package app.redpacket.sign

import app.core.common.api.ApiErrorHandler
import app.core.common.api.request
import app.member.config.MemberLog
import app.network.api.ApiClient
import app.util.android.JsonUtil
import com.daltavia.core.common.api.ApiResult
import common.ui.DialogHelper

class SignTaskImpl : SignTask {

    private val TAG = SignTaskImpl::class.java.simpleName

    override fun sign(callback: (Boolean, String?) -> Unit) {
        MemberLog.logger.info(TAG, "sign:: ")
        ApiClient.createDefaultService(SignApi::class.java).fetchSign().request(false) {
            this.onSuccess { _, data ->
                MemberLog.logger.info(TAG, "sign:: success")
                // A missing risk code counts as 0; for example, risk_code 3 returns false with
                // risk_info as the message.
                val riskCode = data?.risk_code ?: 0
                if (riskCode == 0) {
                    callback(true, "")
                } else {
                    callback(false, data?.risk_info)
                }
            }
            this.onError { _, data ->
                MemberLog.logger.error(TAG, "sign:: error")
                callback(false, JsonUtil.toJson(data))
            }
            this.onFailure { _, data ->
                MemberLog.logger.error(TAG, "sign:: fail")
                // Without a throwable the empty ApiResult is still passed through JsonUtil.toJson,
                // matching the format onError sends.
                val apiResult = ApiResult()
                data?.run {
                    apiResult.error = ApiErrorHandler.throwableMessage(DialogHelper.getContext(), this)
                }
                callback(false, JsonUtil.toJson(apiResult))
            }
        }
    }

}
