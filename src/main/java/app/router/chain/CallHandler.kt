package app.router.chain

import app.router.call.RouteCall

/**
 * 用来处理调用实例的接口.
 *
 */
interface CallHandler {

    /**
     * 处理调用实例
     *
     * @param call 调用实例
     */
    fun handle(call: RouteCall<*>)

}
