/*
 * Contract in which pay starts payment for an order and isSupport reports whether this handler is
 * usable.
 */
package app.pay.core.handler

import com.daltavia.core.pay.common.bean.OrderInfo

interface PayHandler {
    fun <T : OrderInfo> pay(info: T)

    fun isSupport(): Boolean
}
