/*
 * Drives a PayView from product loads and payment requests. loadProducts shows loading and asks
 * the repository. In the callback, it either shows the empty state with the error or builds the
 * payment method list, then hides loading in every case. pay builds PayData and hands it to the
 * handler that PayManager's factory creates for the method key. view is a var and every call on it
 * is null-safe, so setting it to null silences late callbacks.
 */
package vip.pay.presenter

import app.pay.PayManager
import app.router.getLogger
import app.util.android.JsonUtil
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.ProductWrapper
import com.daltavia.core.pay.bean.PayData
import vip.pay.contract.PayPresenter
import vip.pay.contract.PayView
import vip.pay.data.ProductRepository

class PayPresenterImpl(var view: PayView?, private val repository: ProductRepository) : PayPresenter {

    private val tag: String = PayPresenterImpl::class.java.simpleName

    /**
     * 获取商品列表
     */
    override fun loadProducts(productCategory: String?, productType: String?) {
        view?.showLoading()
        repository.loadProducts(productCategory, productType) { isSuccess, error, productWrapper ->
            if (isSuccess) {
                // Only a non-null, empty product list counts as empty. A null wrapper or a null
                // list falls through to buildPayMethodList.
                if (productWrapper?.products?.isEmpty() == true) {
                    view?.empty(true, error)
                } else {
                    buildPayMethodList(productWrapper)
                    // Runs after buildPayMethodList has already called showAllProductList.
                    view?.empty(false)
                }
            } else {
                view?.empty(true, error)
            }
            view?.hideLoading()
        }
    }

    override fun pay(source: String?, productId: String?, payMethodKey: String?) {
        getLogger().info(tag, "pay:: product=" + JsonUtil.toJson(productId) + ", payMethod=" + JsonUtil.toJson(payMethodKey))
        // No payment starts without both a method key and a product id, though the request is
        // logged first.
        if (payMethodKey == null || productId == null) {
            return
        }
        val payData = PayData()
        payData.product_id = productId
        payData.source = source
        // If the factory returns null, the safe call skips payment silently.
        val payHandler = PayManager.factory.create(view?.getActivity(), payMethodKey)
        payHandler?.pay(payData)
    }

    /**
     * 通过商品组管理，获取支付方式列表
     */
    private fun buildPayMethodList(productWrapper: ProductWrapper?) {
        val payMethods = PayMethod.part
        val payMethodList: MutableList<PayMethod> = ArrayList()
        for (payMethod in payMethods) {
            // Sets the flag on the PayMethod objects themselves, true only where the key equals a
            // non-null default_pay_method. For example, a default of the second key marks only
            // that entry.
            payMethod.default = productWrapper?.default_pay_method != null && productWrapper.default_pay_method == payMethod.key
            val accept = productWrapper?.pay_methods?.contains(payMethod.key) ?: false
            // A handler is created only for keys the server accepts, to ask whether it supports
            // paying.
            val payHandler = if (accept) PayManager.factory.create(view?.getActivity(), payMethod.key) else null
            // Kept only if the server lists the key and its handler reports isSupport; order
            // follows PayMethod.part.
            if (accept && payHandler?.isSupport() == true) {
                payMethodList.add(payMethod)
            }
        }
        // 必须有默认的支付方式，否则就选取第一个支付方式为默认
        if (payMethodList.none { it.default }) {
            // For example, if the server's default key was filtered out, the first kept method
            // becomes the default. An empty list leaves nothing marked.
            payMethodList.firstOrNull()?.default = true
        }
        view?.showAllProductList(productWrapper, payMethodList)
    }
}
