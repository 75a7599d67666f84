/*
 * Fetches product lists and the VIP detail through VipApi services built by ApiClient. Each call
 * is enqueued, and ApiCallback's three outcomes are adapted to a plain (isSuccess, error, data)
 * callback. Each load creates a fresh service and returns at once, and the result arrives later in
 * the callback. Errors pass on the server result's error text, exceptions pass a fixed message,
 * and success passes an empty error with a body that may be null.
 */
package vip.pay.data

import app.core.common.api.ApiCallback
import app.network.api.ApiClient
import app.router.getLogger
import com.obdavex.business.pay.api.bean.ProductWrapper
import com.quararo.pay.vip.bean.VipDetailBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ProductRepositoryImpl : ProductRepository {

    private val tag: String = ProductRepositoryImpl::class.java.simpleName

    override fun loadProducts(
            productCategory: String?, productType: String?,
            callback: (isSuccess: Boolean, error: String?, productWrapper: ProductWrapper?) -> Unit
    ) {
        getLogger().info(tag, "getProducts:: category=" + productCategory + ", sku_type=" + productType)
        ApiClient.createDefaultService(VipApi::class.java).fetchProducts(productCategory, productType)
                ?.enqueue(ProductsResponseCallback(callback))
    }


    /**
     * 获取超级会员详情
     */
    fun loadVipDetail(
            callback: (isSuccess: Boolean, error: String?, productWrapper: VipDetailBean?) -> Unit
    ) {
        // The callback's third argument is the VIP detail, whatever its parameter name says.
        ApiClient.createDefaultService(VipApi::class.java).fetchVipDetail().enqueue(VipDetailResponseCallback(callback))
    }


    /**
     * Adapter used by loadVipDetail to turn ApiCallback outcomes into the three-argument callback.
     */
    private class VipDetailResponseCallback(private val callback: (Boolean, String?, VipDetailBean?) -> Unit) : ApiCallback<VipDetailBean>() {

        override fun onError(call: Call<ResponseBaseBean<VipDetailBean>>, result: ApiResult?) {
            // result may be null, so the reported error text can be null too.
            callback(false, result?.error, null)
        }

        override fun onException(call: Call<ResponseBaseBean<VipDetailBean>>, throwable: Throwable) {
            // Every throwable is reported with the same fixed network message and is not passed
            // on.
            callback(false, "网络未连接，请检查网络设置", null)
        }

        override fun onSuccess(call: Call<ResponseBaseBean<VipDetailBean>>, body: VipDetailBean?) {
            // Success reports an empty error string, but the body may still be null, so callers
            // must check it.
            callback(true, "", body)
        }
    }


    /**
     * 网络处理类
     */
    private class ProductsResponseCallback(private val callback: (Boolean, String?, ProductWrapper?) -> Unit) : ApiCallback<ProductWrapper>() {

        override fun onError(call: Call<ResponseBaseBean<ProductWrapper>>, result: ApiResult?) {
            // As with the detail adapter, a null result gives a null error text.
            callback(false, result?.error, null)
        }

        override fun onException(call: Call<ResponseBaseBean<ProductWrapper>>, throwable: Throwable) {
            callback(false, "网络未连接，请检查网络设置", null)
        }

        override fun onSuccess(call: Call<ResponseBaseBean<ProductWrapper>>, body: ProductWrapper?) {
            // A null body still counts as success; PayPresenterImpl then treats it as a non-empty
            // load and builds methods for a null wrapper.
            callback(true, "", body)
        }
    }
}
