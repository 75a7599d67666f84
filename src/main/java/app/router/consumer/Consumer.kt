package app.router.consumer

import app.router.call.RouteCall

/**
 * Base for route call handlers. consume should only run for calls where match returns true.
 */
abstract class Consumer {

    /**
     * 优先级
     *
     * @return 优先级, 默认为 0
     */
    open fun getPriority() = 0

    /**
     * 处理调用实例
     *
     * @param call [RouteCall]
     * @return 处理结果, 可以为`null`
     */
    abstract fun consume(call: RouteCall<*>):Any?


    /**
     * 判断是否可以处理
     *
     * @param call [RouteCall]
     * @return 是否可以处理
     */
    abstract fun match(call: RouteCall<*>): Boolean
}
