package vip.pay.contract

import android.app.Activity
import com.quararo.pay.vip.bean.PayMethod
import com.quararo.pay.vip.bean.Product
import com.quararo.pay.vip.bean.ProductWrapper

interface PayView {
    fun showLoading()
    fun hideLoading()
    fun empty(visible: Boolean = true, error: String? = "")
    fun showAllProductList(productWrapper: ProductWrapper?, payMethods: List<PayMethod>)
    fun getActivity(): Activity?
    fun showProductList(products: List<Product>?, payMethods: List<PayMethod>?) {}

}
