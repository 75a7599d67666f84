/*
 * Retrofit endpoints for the block list, blocking a member and the pay fee switch, each returning
 * a nullable UnifiedCall.
 */
package app.member.profile

import app.network.api.call.UnifiedCall
import com.obdavex.member.data.BlackListBean
import com.obdavex.member.data.PayFeeSwitchResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * blockMember receives "block" or "cancel" from BlackListRepository. updatePayFeeSwitch receives 0 when
 * its caller passes null.
 */
interface RelationApi {

    /**
     * The relations paths are relative to the base URL, while the two pay_fee_switch paths begin
     * with a slash and so resolve from the host root.
     */
    @GET("v1/relations/blocks")
    fun getBlackList(@Query("page") page: Int): UnifiedCall<BlackListBean>?

    @POST("v1/relations/block")
    fun blockMember(@Query("member_id") memberId: String, @Query("action") action: String): UnifiedCall<String>?

    @GET("/msg/v1/pay_fee_switch")
    fun getPayFeeSwitch(): UnifiedCall<PayFeeSwitchResult>?

    @POST("/msg/v1/pay_fee_switch")
    fun updatePayFeeSwitch(@Query("status") status: Int): UnifiedCall<PayFeeSwitchResult>?
}
