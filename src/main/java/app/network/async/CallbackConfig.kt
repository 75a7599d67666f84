/*
 * Holds the optional response and failure handlers for enqueueAsync. The setters are private, so
 * handlers are stored only through the two registration functions, and calling one again replaces
 * the earlier handler.
 */
package app.network.async

import retrofit2.Call
import retrofit2.Response

/**
 * 回调的方式使用请求,在初始化的时候传入泛型,以获取 返回结果 Response
 * 对比 [enqueue],需要重写接口 [Callback],通过此类可以省略重写接口
 */
class CallbackConfig<T> {
    var onResponse: ((call: Call<T>, response: Response<T>) -> Unit)? = null
        private set
    var onFailure: ((call: Call<T>, error: Throwable?) -> Unit)? = null
        private set

    fun onResponse(response: (call: Call<T>, response: Response<T>) -> Unit) {
        onResponse = response
    }

    fun onFailure(onFailure: (call: Call<T>, error: Throwable?) -> Unit) {
        this.onFailure = onFailure
    }
}
