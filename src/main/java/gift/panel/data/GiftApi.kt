package gift.panel.data

import com.obdavex.business.gift.view.panel.bean.GiftResponse
import com.obdavex.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *func:获取礼物相关的API
 *detail:礼物面板所需要的API接口(包括:获取礼物列表、获取玫瑰数量、获取成员信息、礼物发送)
 */
internal interface GiftApi {
    //礼物列表数据获取接口
    @GET("member-asset/v1/gift_list")
    fun getGiftList(@Query("category") category: String): Call<ResponseBaseBean<GiftResponse>>

    //玫瑰数量获取接口
    @GET("member-asset/v1/asset")
    fun getRoseCount(): Call<GiftRoseResponse>

    //成员信息获取接口
    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") target_id: String?): Call<ResponseBaseBean<Member>>

    //礼物发送接口
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGift(
        @Field("gift_id") gift_id: Int,
        @Field("gift_count") count: Int,
        @Field("target_source") source: String?,
        @Field("scene_type") scene_type: String?,
        @Field("scene_id") scene_id: String?,
        @Field("category") category: String?,
        @Field("target_id") target_id: String?,
        @Field("sku_type") sku_type: String?
    ): Call<ResponseBaseBean<GiftSend>>
}
