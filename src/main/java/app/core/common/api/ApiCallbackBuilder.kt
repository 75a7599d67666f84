/*
 * Collects up to three optional handlers for request, one per outcome. Each call replaces any
 * earlier handler, and the properties can be set only through these functions, so the DSL block
 * reads as onSuccess { ... }.
 */
package app.core.common.api

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ApiCallbackBuilder<T> {
    /**
     * A handler left null means request ignores that outcome after ApiErrorHandler has run.
     */
    var onSuccess: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null
        private set
    var onFailure: ((Call<ResponseBaseBean<T>>, Throwable) -> Unit)? = null
        private set
    var onError: ((Call<ResponseBaseBean<T>>, ApiResult?) -> Unit)? = null
        private set

    fun onError(onError: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) {
        this.onError = onError
    }

    fun onFailure(onFailure: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) {
        this.onFailure = onFailure
    }

    fun onSuccess(response: (Call<ResponseBaseBean<T>>, T?) -> Unit) {
        this.onSuccess = response
    }
}
