/*
 * Retrofit GET endpoints for the product list and the VIP detail, each returning its payload
 * wrapped in ResponseBaseBean.
 */
package vip.pay.data

import com.obdavex.business.pay.api.bean.ProductWrapper
import com.quararo.pay.vip.bean.VipDetailBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VipApi {


    /**
     * Retrofit leaves out a query parameter whose argument is null, so either filter can be
     * omitted.
     */
    @GET("products/v1/list")
    fun fetchProducts(@Query("category") productCategory: String?, @Query("sku_type") skuType: String?): Call<ResponseBaseBean<ProductWrapper>>

    @GET("member-asset/v1/vip/detail")
    fun fetchVipDetail(): Call<ResponseBaseBean<VipDetailBean>>
}
