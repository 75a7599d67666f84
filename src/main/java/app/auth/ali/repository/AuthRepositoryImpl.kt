/*
 * Wraps AuthApi calls in asynchronous callbacks for the verification flow. Failure reports are
 * fire-and-forget and only logged. The start request maps the body to a success flag, an error
 * message and the body, while the result query reduces everything to whether the HTTP call
 * succeeded. Bad responses and network errors on the start request also go to ApiErrorHandler.
 */
package app.auth.ali.repository

import android.content.Context
import app.auth.ali.request.AliAuthRequest
import app.core.common.api.ApiErrorHandler
import app.log2.Logger
import app.network.async.enqueueAsync
import app.util.android.getAppName
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AuthRepositoryImpl(
    private val context: Context,
    private val authApi: AuthApi,
    private val logger: Logger,
) : AuthRepository {
    private val tag = AuthRepositoryImpl::class.java.simpleName

    override fun postAliAuthFail(ticketId: String?, statusCode: String?, message: String) {
        // The message is sent as the audit query parameter, and the outcome is only logged, never
        // reported to the caller.
        authApi.postAliAuthFail(ticketId, statusCode, message).enqueueAsync {
            onResponse { _, response ->
                logger.info(tag, "postAliAuthFail :: onResponse : success = ${response.isSuccessful}")
            }
            onFailure { _, exp ->
                logger.error(tag, "postAliAuthFail :: onFailure : exp = ${exp?.message}")
            }
        }
    }

    override fun getAliAuth(param: AliAuthRequest, cb: (Boolean, String, AliAuthResponse?) -> Unit) {
        // An app name lookup that yields null is sent as an empty string.
        authApi.postAliAuth(
            scene = param.scene.value,
            realName = param.realName,
            idCardNo = param.idCardNo,
            face = param.face,
            source = param.source,
            appName = getAppName(context) ?: "",
        )
            .enqueue(object : Callback<AliAuthResponse> {
                override fun onResponse(call: Call<AliAuthResponse>, response: Response<AliAuthResponse>) {
                    logger.info(tag, "getAliAuth :: onResponse : success = ${response.isSuccessful}")
                    val body = response.body()

                    if (response.isSuccessful && null != body) {
                        // Only code 0 succeeds. For example, code 20001 gives false with
                        // body.error as the message, while code 500 gives false with an empty
                        // message.
                        val success = body.code == 0
                        val msg = if (body.code > 20000) (body.error ?: "") else ""
                        cb(success, msg, body)
                    } else {
                        // Non-2xx responses and empty bodies go to the shared error handler before
                        // the caller gets false with no body.
                        ApiErrorHandler.parseAndHandle(context, response)
                        cb(false, "", null)
                    }
                }

                override fun onFailure(call: Call<AliAuthResponse>, t: Throwable) {
                    logger.error(tag, "getAliAuth :: onFailure : exp = ${t.message}")
                    // Here the caller is notified before the error handler runs, the reverse of
                    // the order used for bad responses.
                    cb(false, "", null)
                    ApiErrorHandler.throwableMessage(context, t)
                }
            })
    }

    override fun getAliAuthResult(ticketId: String?, cb: (Boolean) -> Unit) {
        authApi.getAliAuthResult(ticketId = ticketId).enqueueAsync {
            onResponse { _, response ->
                logger.info(tag, "getAliAuthResult :: onResponse : success = ${response.isSuccessful}")
                // Success means only an HTTP 2xx status, and the ApiResult body is not inspected.
                cb(response.isSuccessful)
            }
            onFailure { _, exp ->
                logger.error(tag, "getAliAuthResult :: onFailure : exp = ${exp?.message}")
                cb(false)
            }
        }
    }
}
