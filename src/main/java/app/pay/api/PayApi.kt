/*
 * Declares the Retrofit endpoints for payments. One GET reads an order's status by trade number,
 * and two POSTs send PayData to create a wx or Ali order. Each returns a Call of ResponseBaseBean.
 */
package app.pay.api

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.pay.bean.OrderWrapper
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.bean.PayResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi {
    @GET("pays/v1/detail")
    fun getPayDetail(@Query("out_trade_no") out_trade_no: String?): Call<ResponseBaseBean<PayResponse>>

    @POST("pays/v1/wechat_pay")
    fun wechatPay(@Body mapData: PayData): Call<ResponseBaseBean<OrderWrapper>>

    @POST("pays/v1/alipay_app")
    fun alipayApp(@Body mapData: PayData): Call<ResponseBaseBean<OrderWrapper>>
}
