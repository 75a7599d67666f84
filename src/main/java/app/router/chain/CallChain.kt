/*
 * Passes each call to every registered listener in list order; with no listeners, nothing happens.
 */
package app.router.chain

import app.router.call.RouteCall
import java.util.LinkedList

/**
 * 调用链, 通过调用链传递调用实例
 */
class CallChain : CallHandler {

    /**
     * 监听器表
     */
    var listeners = LinkedList<CallListener>()

    override fun handle(call: RouteCall<*>) {
        listeners.takeIf { it.isNotEmpty() }?.forEach { listener ->
            listener.onCall(call)
        }
    }

}
