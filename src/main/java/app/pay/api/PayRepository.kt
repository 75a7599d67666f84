/*
 * Wraps the pay API calls and turns each response into a callback. Every method builds a fresh
 * service from ApiClient and logs its input. It then maps the request's success, error and failure
 * branches to one callback call each. checkStatus gives a single boolean, fetchAliOrder gives the
 * order or null, and fetchWxOrder also gives a status code.
 */
package app.pay.api

import app.core.common.api.enqueue
import app.core.common.api.request
import app.network.api.ApiClient
import app.pay.core.PayLogs
import com.daltavia.core.pay.bean.OrderWrapper
import com.daltavia.core.pay.bean.PayData

class PayRepository : PayStatusChecker {
    private val tag = PayRepository::class.java.simpleName

    override fun checkStatus(outTradeNo: String?, callback: (isSuccess: Boolean) -> Unit) {
        PayLogs.logger.info(tag, "detail:: out_trade_no=$outTradeNo")
        ApiClient.createDefaultService(PayApi::class.java)
            .getPayDetail(outTradeNo)
            .request {
                onSuccess { _, data ->
                    PayLogs.logger.info(tag, "detail:: onResponse:: data=$data")
                    // This counts as paid only when result_code is exactly 1, so any other value
                    // or a null body gives false.
                    callback(data?.result_code == 1)
                }
                onError { _, error ->
                    PayLogs.logger.error(
                        tag,
                        "detail:: onError:: code=${error?.code}, error=${error?.error}"
                    )
                    callback(false)
                }
                onFailure { _, error ->
                    PayLogs.logger.error(tag, "detail:: onFailure:: error=${error?.message}")
                    callback(false)
                }
            }
    }

    fun fetchAliOrder(
        data: PayData,
        callback: (isSuccess: Boolean, data: OrderWrapper?) -> Unit
    ) {
        PayLogs.logger.info(tag, "getAliOrder:: data =$data")
        ApiClient.createDefaultService(PayApi::class.java)
            .alipayApp(data)
            .request {
                // The callback runs before the log line, so an exception thrown by the callback
                // skips the log.
                onSuccess { _, result ->
                    callback(true, result)
                    PayLogs.logger.info(tag, "getAliOrder:: onResponse:: data=$result")
                }
                onError { _, error ->
                    callback(false, null)
                    PayLogs.logger.error(
                        tag,
                        "getAliOrder:: onError:: code=${error?.code}, error=${error?.error}"
                    )
                }
                onFailure { _, error ->
                    callback(false, null)
                    PayLogs.logger.error(tag, "getAliOrder:: onFailure:: error=${error?.message}")
                }
            }
    }

    /**
     * Callers can tell the outcomes apart by code: 200 on success, the error's code (or 0 when
     * there is no error object) on error, and -1 on failure.
     */
    fun fetchWxOrder(
        data: PayData,
        callback: (isSuccess: Boolean, code: Int, data: OrderWrapper?) -> Unit
    ) {
        PayLogs.logger.info(tag, "getWxOrder:: data=$data")
        ApiClient.createDefaultService(PayApi::class.java).wechatPay(data).request(false) {
            onSuccess { _, result ->
                callback(true, 200, result)
                PayLogs.logger.info(tag, "getWxOrder:: onResponse:: data=$result")
            }
            onError { _, error ->
                callback(false, error?.code ?: 0, null)
                PayLogs.logger.error(
                    tag,
                    "getWxOrder:: onError:: code=${error?.code}, error=${error?.error}"
                )
            }
            onFailure { _, error ->
                callback(false, -1, null)
                PayLogs.logger.error(tag, "getWxOrder:: onFailure:: error=${error?.message}")
            }
        }
    }
}
