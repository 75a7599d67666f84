/*
 * Implements WalletService by building a WalletApi service from ApiClient on each call and turning
 * Retrofit outcomes into callbacks. getRoseCount enqueues the raw Call and checks HTTP success
 * itself. The other three methods use the request helper, which splits results into onSuccess,
 * onError and onFailure. Each handler logs through PayApi.payModule and calls the callback once.
 */
package app.pay.wallet.api

import app.core.common.api.ApiErrorHandler
import app.core.common.api.enqueue
import app.core.common.api.request
import app.core.common.utils.AppContext
import app.network.api.ApiClient
import com.obdavex.business.pay.api.bean.ProductWrapper
import pay.api.PayApi

class WalletServiceImpl : WalletService {

    /**
     * Log tag taken from the class's simple name.
     */
    private val tag: String = WalletServiceImpl::class.java.simpleName

    override fun getRoseCount(callback: (isSuccess: Boolean, count: Long?) -> Unit) {

        ApiClient.createDefaultService(WalletApi::class.java).fetchRoseAsset().enqueue {
            onResponse { _, roseResponse ->
                if (roseResponse.isSuccessful) {
                    val body = roseResponse.body()
                    PayApi.payModule.info(tag, "getRoseCount:: body=$body")
                    // Body may be null, so success can still arrive with a null count.
                    callback(true, body?.coin)
                } else {
                    // The raw response carries no parsed error, so extract it from the error body
                    val error = ApiErrorHandler.parseResponse(roseResponse)
                    PayApi.payModule.info(tag, "getRoseCount:: error =${error?.error}")
                    // Failures report 0L rather than null, so a zero count alone does not mean
                    // success.
                    callback(false, 0L)
                }
            }
            // Transport failure: the callback runs before the log line.
            onFailure { _, t: Throwable? ->
                callback(false, 0L)
                PayApi.payModule.error(tag, "getRoseCount::onFailure:: msg=${t?.message} ")
            }
        }

    }

    override fun cashRequest(money: String, callback: (isSuccess: Boolean, code: Int, message: String?) -> Unit) {
        PayApi.payModule.info(tag, "cashRequest:: money=$money")

        ApiClient.createDefaultService(WalletApi::class.java).requestCash(money).request(false) {
            onSuccess { _, content ->
                PayApi.payModule.info(tag, "cashRequest:: $content")
                callback(true, 0, content)
            }
            onError { _, error ->
                PayApi.payModule.error(tag, "cashRequest:: error code=${error?.code}, msg=${error?.error}")
                // Falls back to code 0 when no parsed error exists, the same code a success
                // reports.
                callback(false, error?.code ?: 0, error?.error)
            }
            onFailure { _, t: Throwable ->
                PayApi.payModule.error(tag, "cashRequest:: fail msg=${t?.message}")
                // Code -1 separates transport failures from server errors.
                callback(false, -1, t?.message)
                // After the caller is notified, the throwable also goes to ApiErrorHandler with
                // the app context.
                ApiErrorHandler.throwableMessage(AppContext.getContext(), t)
            }
        }
    }

    override fun bindAlipay(account: String, callback: (success: Boolean) -> Unit) {
        PayApi.payModule.info(tag, "bindAlipay:: account=$account")

        // The response body is only logged; the caller gets a bare boolean.
        ApiClient.createDefaultService(WalletApi::class.java).requestAlipayBind(account).request {
            onSuccess { _, body ->
                PayApi.payModule.info(tag, "bindAlipay:: $body")
                callback(true)
            }
            onError { _, error ->
                PayApi.payModule.error(tag, "bindAlipay:: error code= ${error?.code}, msg=${error?.error}")
                callback(false)
            }
            onFailure { _, t: Throwable ->
                PayApi.payModule.error(tag, "bindAlipay:: fail msg=${t?.message}")
                callback(false)
            }
        }
    }

    override fun getProducts(category: String, skuType: String, callback: (isSuccess: Boolean, content: ProductWrapper?) -> Unit) {
        PayApi.payModule.info(tag, "getProducts:: category=$category, sku_type=$skuType")

        ApiClient.createDefaultService(WalletApi::class.java).fetchProducts(category, skuType).request {
            // The parsed ProductWrapper is passed to the caller unchanged.
            onSuccess { _, products ->
                callback(true, products)
            }
            onError { _, error ->
                callback(false, null)
                PayApi.payModule.error(tag, "getProducts:: onError:: code=${error?.code}, error=${error?.error}")
            }
            // Server errors and transport failures both yield (false, null), so the caller cannot
            // tell them apart.
            onFailure { _, t: Throwable ->
                callback(false, null)
                PayApi.payModule.error(tag, "getProducts::onFailure:: error=${t?.message}")
            }
        }
    }
}
