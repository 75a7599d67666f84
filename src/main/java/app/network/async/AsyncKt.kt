/*
 * Lets a Retrofit Call be enqueued with handlers declared in a lambda. The init block fills a
 * CallbackConfig, and the Callback passes each result to whichever handler was set, dropping the
 * result when no handler was set.
 */
package app.network.async

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 通过闭包 回调的方式使用请求,需要设置 返回对象的类型T, Response, Throwable
 */
fun <T> Call<T>.enqueueAsync(init: CallbackConfig<T>.() -> Unit) {
    val callbackConfig = CallbackConfig<T>()
    callbackConfig.init()

    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, error: Throwable?) {
            callbackConfig.onFailure?.invoke(call, error)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            callbackConfig.onResponse?.invoke(call, response)
        }

    })

}
