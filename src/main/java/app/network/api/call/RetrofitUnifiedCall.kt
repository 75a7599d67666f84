/*
 * Runs a Retrofit call whose body is a ResponseWrapper and turns every response, successful or
 * not, into an ApiResult2. enqueue collects the caller's handlers in a UnifiedCallbackHolder and
 * passes them to RetrofitCallback, which posts them to the main thread. execute converts the
 * response on the calling thread and lets IOException propagate.
 */
package app.network.api.call

import app.network.api.call.UnifiedCall.UnifiedCallback
import app.queue.ThreadUtils
import app.util.android.JsonUtil
import com.google.gson.reflect.TypeToken
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type

class RetrofitUnifiedCall<T>(
    call: Call<ResponseWrapper<T>>,
) : UnifiedCall<T>(call) {


    override fun enqueue(callback: UnifiedCallback<T>.() -> Unit) {

        // Handlers the block does not set stay null and are skipped when the call finishes.
        val callbackHolder = UnifiedCallbackHolder<T>(
        ).apply(callback)

        call.enqueue(
            RetrofitCallback(
                onSuccess = callbackHolder.successHandler,
                onFailure = callbackHolder.errorHandler
            )
        )
    }

    @Throws(IOException::class)
    override fun execute(): ApiResult2<T> {
        return call.execute().let { retrofitResponse ->
            retrofitResponse.toApiResult()
        }
    }

    fun <R> Response<ResponseWrapper<R>>.toApiResult(): ApiResult2<R> {
        val wrapper: ResponseWrapper<R>?
        if (isSuccessful) {
            wrapper = body()
        } else {
            val type: Type = object : TypeToken<ResponseWrapper<R>?>() {}.type
            val body = errorBody()
            val json = body?.string()

            wrapper = JsonUtil.fromJsonWithType<ResponseWrapper<R>?>(json, type)
        }

        return ApiResult2(
            httpCode = code(),
            code = wrapper?.code ?: 0,
            error = wrapper?.error,
            data = wrapper?.data,
            raw = this
        )
    }

    inner class RetrofitCallback<T>(
        private val onSuccess: ((Boolean, ApiResult2<T>) -> Unit)?,
        private val onFailure: ((Throwable) -> Unit)?,
    ) : Callback<ResponseWrapper<T>> {

        // Handlers run on the main thread, as the view models that set their live data there expect.
        override fun onFailure(call: Call<ResponseWrapper<T>>, t: Throwable) {
            ThreadUtils.runOnMainThread { onFailure?.invoke(t) }
        }

        override fun onResponse(call: Call<ResponseWrapper<T>>, response: Response<ResponseWrapper<T>>) {
            val apiResult: ApiResult2<T> = response.toApiResult()
            // onSuccess runs for every HTTP response. succeed is true only for a 2xx status with
            // wrapper code 0: HTTP 200 with code 1001 gives false, and HTTP 500 gives false with
            // the parsed error body.
            val succeed = response.isSuccessful && apiResult.code == 0
            ThreadUtils.runOnMainThread { onSuccess?.invoke(succeed, apiResult) }
        }
    }

    class UnifiedCallbackHolder<T> : UnifiedCallback<T> {

        var successHandler: ((Boolean, ApiResult2<T>) -> Unit)? = null
            private set
        var errorHandler: ((Throwable?) -> Unit)? = null
            private set

        override fun onSuccess(handler: (Boolean, ApiResult2<T>) -> Unit) {
            this.successHandler = handler
        }

        override fun onError(handler: (Throwable?) -> Unit) {
            this.errorHandler = handler
        }
    }
}
