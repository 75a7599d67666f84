/*
 * Adds Kotlin DSL extensions to Retrofit calls. enqueue collects raw response and failure handlers
 * in a CallbackConfig, and request collects success, error and failure handlers in an
 * ApiCallbackBuilder. Both run the configuration block synchronously, before enqueuing. On each
 * outcome they first let ApiErrorHandler toast or route the error, unless logErrors is false, and
 * only then call the user's handler. request relies on ApiCallback to sort a response into
 * success, API error or exception.
 */
package app.core.common.api

import app.network.async.CallbackConfig
import common.ui.DialogHelper.getContext
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T>.enqueue(
    logErrors: Boolean = true,
    callback: CallbackConfig<T>.() -> Unit,
) {
    val config = CallbackConfig<T>()
    callback(config)

    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            if (logErrors) ApiErrorHandler.handleException(getContext(), t)
            config.onFailure?.invoke(call, t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A successful HTTP status skips the error handler even if the body carries an error
            // code; only request inspects that code.
            if (logErrors && !response.isSuccessful) {
                ApiErrorHandler.parseAndHandle(getContext(), response)
            }
            config.onResponse?.invoke(call, response)
        }
    })
}

fun <T> Call<ResponseBaseBean<T>>.request(
    logErrors: Boolean = true,
    callback: ApiCallbackBuilder<T>.() -> Unit,
) {
    val builder = ApiCallbackBuilder<T>().apply { callback(this) }

    enqueue(object : ApiCallback<T>() {
        override fun onError(call: Call<ResponseBaseBean<T>>, error: ApiResult?) {
            if (logErrors) ApiErrorHandler.handleApiError(getContext(), error)
            builder.onError?.invoke(call, error)
        }

        override fun onException(call: Call<ResponseBaseBean<T>>, throwable: Throwable) {
            // The stack trace is printed whatever logErrors is set to.
            throwable.printStackTrace()
            if (logErrors) ApiErrorHandler.handleException(getContext(), throwable)
            builder.onFailure?.invoke(call, throwable)
        }

        override fun onSuccess(call: Call<ResponseBaseBean<T>>, data: T?) {
            // Success gets no extra handling, and data may be null.
            builder.onSuccess?.invoke(call, data)
        }
    })
}
