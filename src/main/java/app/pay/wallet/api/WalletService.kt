/*
 * Callback contract for wallet operations; every method reports a success flag first, followed by
 * its result or failure detail.
 */
package app.pay.wallet.api

import com.obdavex.business.pay.api.bean.ProductWrapper

interface WalletService {
    fun getRoseCount(callback: (isSuccess: Boolean, count: Long?) -> Unit)
    /**
     * On failure, code and message carry the server or transport error details.
     */
    fun cashRequest(money: String, callback: (isSuccess: Boolean, code: Int, message: String?) -> Unit)
    fun bindAlipay(account: String, callback: (success: Boolean) -> Unit)
    fun getProducts(category: String, skuType: String, callback: (isSuccess: Boolean, content: ProductWrapper?) -> Unit)
}
