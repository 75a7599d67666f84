package app.router.chain

import app.router.call.RouteCall

/**
 * 调用监听器
 */
interface CallListener {

    /**
     * 当需要处理一个调用时
     *
     * @param call 调用实例
     */
    fun onCall(call: RouteCall<*>)
}
