/*
 * Fetches products by category and type, reporting success, an error text and the wrapped products
 * through one callback.
 */
package vip.pay.data

import com.obdavex.business.pay.api.bean.ProductWrapper

interface ProductRepository {

    fun loadProducts(productCategory: String?, productType: String?,
                        callback: (isSuccess: Boolean, error: String?, productWrapper: ProductWrapper?) -> Unit)
}
