/*
 * Adapts a Retrofit callback for ResponseBaseBean bodies to three outcomes. onSuccess fires when
 * HTTP succeeds and the body's code is 0. onError fires with an ApiResult for a null body, any
 * other code, or an HTTP error status. onException fires for transport failures. Subclasses
 * implement only these three methods.
 */
package app.core.common.api

import app.util.android.JsonUtil
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<ResponseBaseBean<T>> {
    abstract fun onSuccess(call: Call<ResponseBaseBean<T>>, data: T?)
    abstract fun onError(call: Call<ResponseBaseBean<T>>, error: ApiResult?)
    abstract fun onException(call: Call<ResponseBaseBean<T>>, throwable: Throwable)

    /**
     * Called by the caller before the request is made.
     */
    open fun onStart() {}

    override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
        onException(call, t)
    }

    override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
        if (response.isSuccessful) {
            val bean = response.body()
            if (bean != null && bean.code == 0) {
                onSuccess(call, bean.data)
            } else {
                // Successful response is not really success
                onError(call, JsonUtil.fromJson<ApiResult>(JsonUtil.toJson(bean), ApiResult::class.java))
            }
        } else {
            // Unsuccessful response is error body
            onError(call, ApiErrorHandler.parseResponse(response))
        }
    }
}
