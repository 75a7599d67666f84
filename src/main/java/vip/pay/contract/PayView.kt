/*
 * Callbacks a presenter uses to drive a payment screen: the loading state, the empty or error
 * state, and the product list with its payment methods.
 */
package vip.pay.contract

import android.app.Activity
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.Product
import com.obdavex.business.pay.api.bean.ProductWrapper

interface PayView {
    fun showLoading()
    fun hideLoading()
    /**
     * With the defaults, empty() shows the empty state with an empty error text.
     */
    fun empty(visible: Boolean = true, error: String? = "")
    fun showAllProductList(productWrapper: ProductWrapper?, payMethods: List<PayMethod>)
    fun getActivity(): Activity?
    fun showProductList(products: List<Product>?, payMethods: List<PayMethod>?) {}

}
