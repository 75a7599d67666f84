/*
 * Hooks the buy-coin presenter drives: the activity for creating pay handlers, loading toggles
 * around init, and receivers for the product list and the coin count.
 */
package app.pay.buycoin.presenter

import android.app.Activity
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.ProductWrapper

interface BuyCoinView {
    fun getActivity(): Activity?
    fun showLoading()
    fun hideLoading()
    fun showProductList(wrapper: ProductWrapper?, payMethods: List<PayMethod>?)
    fun setCoinCount(wrapper: ProductWrapper?)
}
