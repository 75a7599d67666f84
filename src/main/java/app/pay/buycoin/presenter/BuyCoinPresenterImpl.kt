/*
 * Fetches the coin count first and then the product list through the wallet service. It then gives
 * the view the products plus the pay methods that are both listed by the backend and supported by
 * a local pay handler. init stores the wrapper with the count stamped on it, so refreshCoin, which
 * refetches only the count, has something to update. If refreshCoin succeeds before any product
 * load has succeeded, the view receives null.
 */
package app.pay.buycoin.presenter

import app.pay.PayManager
import app.pay.wallet.api.WalletService
import app.util.android.isActivityAlive
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.ProductWrapper
import pay.api.PayApi

class BuyCoinPresenterImpl(
    view: BuyCoinView?,
    private var repository: WalletService?
) :
    BuyCoinPresenter {
    private val tag = BuyCoinPresenterImpl::class.java.simpleName
    private var productWrapper: ProductWrapper? = null
    private var view: BuyCoinView? = view

    /**
     * 请求商品列表
     * 充值方式与商品列表同时请求
     * */
    override fun init() {
        PayApi.payModule.i(tag, "init:: ")
        view?.showLoading()
        // The count request's success flag is not checked here, and a null count becomes 0 once
        // products arrive.
        repository?.getRoseCount { success, totalCount ->
            repository?.getProducts("default", 3.toString()) { result, wrapper ->
                if (result) {
                    wrapper?.total_count = totalCount ?: 0
                    productWrapper = wrapper
                    buildProductList(wrapper)
                }
                // Loading is hidden whether or not the product request succeeded.
                view?.hideLoading()
            }
        }
    }

    override fun refreshCoin() {
        PayApi.payModule.i(tag, "refreshCoin:: ")
        repository?.getRoseCount { success, totalCount ->
            if (success) {
                productWrapper?.total_count = totalCount ?: 0
                productWrapper = productWrapper
                view?.setCoinCount(productWrapper)
            }
        }
    }

    private fun buildProductList(wrapper: ProductWrapper?) {
        // If the activity is no longer alive, the view gets no product list, though init still
        // hides loading.
        if (!isActivityAlive(view?.getActivity())) return
        // 默认选中第一个
        wrapper?.products?.firstOrNull()?.default = true
        // 过滤充值方式，只保留后端接口返回存在的
        val validPayMethods = PayMethod.part.filter { method ->
            // 判断是否为默认支付方式
            val isDefault = wrapper != null &&
                wrapper.default_pay_method?.equals(method.key) == true
            // Rewrites the flag on every entry of PayMethod.part, including entries the filter
            // then drops.
            method.default = isDefault
            // 检查支付方式是否可用
            val isAvailable = wrapper?.pay_methods?.let { payMethods ->
                payMethods.contains(method.key) &&
                    // 检查payHandler
                    PayManager.factory.create(view?.getActivity(), method.key)?.isSupport() == true
            } ?: false
            isAvailable
        }
        // 若不存在默认支付方式，指定第一个
        if (validPayMethods.count { it.default } == 0) {
            // Example: the backend default is "x" but "x" is missing from pay_methods, so no kept
            // method is default and the first kept one is chosen.
            validPayMethods.firstOrNull()?.default = true
        }
        view?.showProductList((wrapper), validPayMethods)
    }
}
