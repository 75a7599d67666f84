/*
 * Wraps a Retrofit call of ResponseWrapper so that service methods can return it, and callers
 * either enqueue with handler blocks or execute synchronously for an ApiResult2.
 */
package app.network.api.call

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import java.io.IOException

/**
 * 统一调用
 */
abstract class UnifiedCall<T>(
    val call: Call<ResponseWrapper<T>>,
) {

    abstract fun enqueue(callback: UnifiedCallback<T>.() -> Unit)

    @Throws(IOException::class, RuntimeException::class)
    abstract fun execute(): ApiResult2<T>

    interface UnifiedCallback<T> {
        fun onSuccess(handler: (Boolean, ApiResult2<T>) -> Unit)
        fun onError(handler: (Throwable?) -> Unit)
    }
}
