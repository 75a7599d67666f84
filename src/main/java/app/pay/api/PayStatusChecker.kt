/*
 * Contract for asking, by trade number, whether an order's payment succeeded, with the answer
 * given by callback.
 */
package app.pay.api

interface PayStatusChecker {
    fun checkStatus(outTradeNo: String?, callback: (isSuccess: Boolean) -> Unit)
}
