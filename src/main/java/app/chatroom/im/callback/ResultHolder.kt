/*
 * Lets a caller register lambdas for success, exception and failure, then pass the callback object
 * to an SDK request. Each outcome calls the matching lambda if one was set.
 */
package app.chatroom.im.callback

/**
 * Description
 *   结果回调封装，处理过程中只是比较繁琐，最后得出的结论只有三个：
 *     1. 结果回调：表明操作成功了
 *     1. 异常回调：表明程序在执行的时候出现了异常情况
 *     1. 失败回调：一般是服务器返回的错误代码或者网络上的错误代码
 *
 */
class ResultHolder<T> {
    private var onSuccessCallback: ((T?) -> Unit)? = null
    private var onExceptionCallback: ((Throwable?) -> Unit)? = null
    private var onFailedCallback: ((Int) -> Unit)? = null

    /**
     * Each override first runs the empty ResultCallback default, then the lambda read at call
     * time. A handler therefore counts if it is set before the result arrives, and setting it
     * again replaces the earlier one.
     */
    val callback = object : ResultCallback<T> {
        override fun onSuccess(result: T?) {
            super.onSuccess(result)
            onSuccessCallback?.invoke(result)
        }

        override fun onException(exception: Throwable?) {
            super.onException(exception)
            onExceptionCallback?.invoke(exception)
        }

        override fun onFailed(code: Int) {
            super.onFailed(code)
            onFailedCallback?.invoke(code)
        }
    }

    fun onSuccess(init: (T?) -> Unit) {
        onSuccessCallback = init
    }

    fun onException(init: (Throwable?) -> Unit) {
        onExceptionCallback = init
    }

    fun onFailed(init: (Int) -> Unit) {
        onFailedCallback = init
    }
}
