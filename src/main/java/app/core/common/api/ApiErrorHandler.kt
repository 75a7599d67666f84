/*
 * Turns failed API calls into feedback for the user. parseResponse builds an ApiResult from an
 * HTTP error body, or failing that from the status message. handleApiError then toasts or
 * navigates by the result's code, and parseAndHandle chains the two. handleException picks a toast
 * through throwableMessage, and getResponseErrorText returns text instead of acting. Entry points
 * that take a context give up early when it is null or not alive.
 */
package app.core.common.api

import android.content.Context
import app.util.android.JsonUtil
import app.util.android.isContextAlive
import app.util.android.isNetworkConnected
import app.util.parse.isNullish
import app.core.common.LoggerProvider
import app.common.model.verify.VerifyType
import common.ui.ToastUtils
import app.router.Router
import com.daltavia.core.common.R
import com.daltavia.core.common.api.ApiResult
import retrofit2.Response

object ApiErrorHandler {
    private val TAG = "b"

    /**
     * handleApiError and getResponseErrorText log codes in this set and skip them, so these codes
     * produce no toast, navigation or text here.
     */
    private val handledErrorCodes = setOf(10001, 10015)

    /**
     * Returns an empty string for a dead context or a skipped code. Otherwise lost connectivity
     * replaces any message with the network-broken text, and a message containing "timeout" or
     * "time out" becomes the timeout text. For example, error "read timeout" while online gives
     * the timeout string, and a null error while online gives an empty string.
     */
    fun getResponseErrorText(context: Context?, response: Response<*>?): String {
        if (context == null || !isContextAlive(context)) {
            LoggerProvider.getLogger().error(TAG, "getResponseErrorText :: context not exist, skipped")
            return ""
        }

        val apiError = parseResponse(response)

        var errorText = apiError?.error
        if (apiError != null && handledErrorCodes.contains(apiError.code)) {
            LoggerProvider.getLogger().warn(TAG, "getResponseErrorText :: new error code is handled in AppLifecycle.kt, skipped")
            return ""
        }

        if (!isNetworkConnected(context)) {
            errorText = context.getString(R.string.common_error_network_broken)
        } else if (errorText != null) {
            if (errorText.contains("timeout") || errorText.contains("time out")) {
                errorText = context.getString(R.string.common_error_network_timeout)
            }
        }

        return errorText ?: ""
    }

    /**
     * Timeout wording in the message wins over connectivity, so a "connect timeout" exception
     * yields the timeout text even offline. Without that wording, offline yields the
     * network-broken text and anything else the generic unexpected text.
     */
    fun throwableMessage(context: Context?, throwable: Throwable, tag: String? = null): String {
        if (context == null || !isContextAlive(context)) {
            return ""
        }

        val message = when {
            throwable.message?.contains("timeout") == true ||
                    throwable.message?.contains("time out") == true -> {
                context.getString(R.string.common_error_network_timeout)
            }
            !isNetworkConnected(context) -> {
                context.getString(R.string.common_error_network_broken)
            }
            else -> {
                context.getString(R.string.common_error_network_unexpected)
            }
        }

        // Unless tag is nullish it becomes a prefix, as in "login: <message>".
        return if (!tag.isNullish()) "$tag: $message" else message
    }

    // Parsing
    fun parseResponse(response: Response<*>?): ApiResult? {
        // Reads the error body once. A body that JsonUtil maps to null still becomes an empty
        // ApiResult. A missing body, or an exception while reading or parsing, leaves null for the
        // fallback below.
        var apiError = try {
            response?.errorBody()
                ?.string()
                ?.let { str ->
                    JsonUtil.fromJson<ApiResult>(str, ApiResult::class.java)
                        ?: ApiResult()
                }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // 如果无法解析，则使用HTTP提供的消息作为返回
        if (apiError == null) {
            // Builds a result from the HTTP reason phrase. For example, message "Bad Gateway"
            // gives an ApiResult whose error is "Bad Gateway", and a nullish phrase leaves the
            // result null.
            response?.message()
                ?.takeIf { !it.isNullish() }
                ?.let { str ->
                    apiError = ApiResult().apply {
                        error = str
                    }
                }
        }
        // The override is written into the returned object, so callers and handleApiError both see
        // the toast text in error.
        return apiError?.also {
            // toast字段为优先
            if (!it.toast.isNullish()) {
                it.error = it.toast
            }
        }
    }

    /**
     * Parse Response to ApiResult if possible, then handle
     *
     * @param response The API response
     */
    fun parseAndHandle(context: Context?, response: Response<*>?): ApiResult? {
        // Returns the parsed result even when handleApiError skipped it, so callers can inspect it
        // themselves.
        val apiResult = parseResponse(response)
        handleApiError(context, apiResult)
        return apiResult
    }

    /**
     * Handle the ApiResult, routing by its code when the code is greater than 10000
     *
     * @param apiResult ApiResult
     */
    fun handleApiError(context: Context?, apiResult: ApiResult?) {
        // The branches below toast or navigate, so they need a live context.
        if (context == null || !isContextAlive(context)) {
            LoggerProvider.getLogger().error(TAG, "handleApiError :: context is null")
            return
        }

        if (apiResult != null && handledErrorCodes.contains(apiResult.code)) {
            LoggerProvider.getLogger().warn(TAG, "handleApiError :: new error code is handled in AppLifecycle.kt, skipped")
            return
        }

        LoggerProvider.getLogger().info(TAG, "handleApiError :: result = $apiResult")

        // Toast
        if (apiResult != null && !apiResult.error.isNullish()) {
            // Only process errors whose code is greater than 10000
            if (apiResult.code > 10000) {
                // Action happens only when error is non-nullish and the code is above 10000. For
                // example, code 409 with error text does nothing at all, while an unlisted code
                // such as 20000 just toasts error.
                LoggerProvider.getLogger().info(TAG, "handleError :: api result = $apiResult")

                // Codes 30005, 40013 and 50053 are silent, and 50051 both toasts and navigates.
                // The other listed codes navigate with parameters taken from the result.
                when (apiResult.code) {
                    // 不做处理
                    30005 -> {

                    }
                    // 不做处理
                    40013 -> {

                    }
                    // 跳转认证申诉页面
                    30001 -> {
                        Router.navigate(
                            "/authentication/appeal",
                            "api_result" to apiResult
                        )
                    }
                    // 视频认证弹窗
                    30003 -> {
                        Router.navigate(
                            "/authentication/video_auth/dialog",
                            "error" to apiResult.error
                        )
                    }
                    // 不做处理
                    50053 -> {

                    }
                    // 跳转认证页面
                    40008 -> {
                        // The route gets scene and source, then build() is called inside apply;
                        // the value of the whole expression is not kept.
                        Router.createRoute("/auth/start")
                            .apply {
                                addParameter("scene", VerifyType.FV_BIO_ONLY.value)
                                addParameter("source", apiResult.source)
                                build()
                            }
                    }
                    // 跳转购买玫瑰
                    50002 -> {
                        Router.createRoute("/account/rose/buy")
                            .apply {
                                addParameter("toast_text", "")
                                addParameter("rose_count", apiResult.rose_count)
                                addParameter("vip_guide_popup", apiResult.vip_guide_pop_up)
                                addParameter("action_from", apiResult.fromPage)
                                addParameter("scene_id", "")
                                build()
                            }
                    }
                    // 跳转vip购买页面
                    50051 -> {
                        ToastUtils.show(apiResult.error)
                        Router.navigate("/account/vip/buy")
                    }
                    // 跳转手机号页面
                    50052 -> {
                        Router.navigate("/account/phone")
                    }
                    // 跳传头像页面
                    50056 -> {
                        Router.navigate(
                            "/account/avatar/upload",
                            "content" to apiResult.error
                        )
                    }
                    // 登出账号
                    50059 -> {
                        Router.navigate("/account/logout")
                    }
                    // 认证弹窗（notify）
                    50061 -> {
                        // Same route as 50062 but with type notify; both pass the whole ApiResult.
                        Router.createRoute("/authentication/dialog")
                            .apply {
                                addParameter("type", "notify")
                                addParameter("api_result", apiResult)
                                build()
                            }
                    }
                    // 认证弹窗（error）
                    50062 -> {
                        Router.createRoute("/authentication/dialog")
                            .apply {
                                addParameter("type", "error")
                                addParameter("api_result", apiResult)
                                build()
                            }
                    }
                    // 跳转H5页面
                    50099 -> {
                        // A null url makes this code a silent no-op.
                        apiResult.url?.let {
                            Router.navigate("/webview", "page_url" to it)
                        }
                    }
                    else -> {
                        ToastUtils.show(apiResult.error)
                    }
                }
            } else {
                // Ignore codes not greater than 10000
            }
        } else {
            // Reached when the result is null or its error is nullish. The code is then read as an
            // HTTP status, so code 404 gives "404:找不到资源" and 503 gives "503:服务器出错". A null result
            // leaves errorMessage null, so only an error line is logged.
            val errorMessage = apiResult?.let {
                "${it.code}:${httpStatusText(it.code)}"
            }

            if (!errorMessage.isNullish()) {
                LoggerProvider.getLogger().info(TAG, "handleApiError :: ApiResult or it's message is null, making http error")
                ToastUtils.show(errorMessage)
            } else {
                LoggerProvider.getLogger().error(TAG, "handleApiError :: unable to get http error, skipped toast")
            }
        }
    }

    fun handleException(
        context: Context?,
        throwable: Throwable?,
        tag: String? = null,
    ) {
        // Goes on only with a live context and a non-null throwable. The toast text comes from
        // throwableMessage, with tag as an optional prefix.
        val contextExists = isContextAlive(context)

        if (!contextExists || throwable == null) {
            LoggerProvider.getLogger().error(TAG, "handleException :: context not exist or throwable is null, skipped")
            return
        }

        ToastUtils.show(throwableMessage(context, throwable, tag))
    }

    /**
     * Every status from 500 upward shares the server-error label. Any unlisted status, such as 400
     * or 10001, falls to the unknown-error label.
     */
    fun httpStatusText(httpCode: Int): String {
        return when (httpCode) {
            403 -> "禁止访问"
            401 -> "权限不足"
            404 -> "找不到资源"
            in 500..Int.MAX_VALUE -> "服务器出错"
            else -> "未知错误"
        }
    }
}
