/*
 * Declares the Retrofit endpoints behind the wallet: a product list query, the member asset fetch,
 * a cash request and an Alipay bind, each returning an unstarted Call.
 */
package app.pay.wallet.api

import com.obdavex.business.pay.api.bean.ProductWrapper
import com.obdavex.business.pay.api.bean.RoseResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.*

interface WalletApi {
    @GET("products/v1/list")
    fun fetchProducts(@Query("category") category: String, @Query("sku_type") skuType: String): Call<ResponseBaseBean<ProductWrapper>>

    @GET("member-asset/v1/asset")
    fun fetchRoseAsset(): Call<RoseResponse>

    // The amount goes as a form field string, so any formatting is up to the caller.
    @POST("cash_requests/v1/request")
    @FormUrlEncoded
    fun requestCash(@Field("money") money: String): Call<ResponseBaseBean<String>>

    @POST("cash_requests/v1/alipay_bind")
    @FormUrlEncoded
    fun requestAlipayBind(@Field("alipay_login") alipay: String): Call<ResponseBaseBean<String>>
}
