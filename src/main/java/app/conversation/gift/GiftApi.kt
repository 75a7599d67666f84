/*
 * Retrofit definition of the form-encoded gift-sending endpoint; each call returns a Call wrapping
 * the server's GiftSend result.
 */
package app.conversation.gift

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.gift.GiftSend
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 消息交互API
 */
interface GiftApi {

    /**
     * Retrofit leaves out any null String field from the form body, while gift_id and gift_count
     * are always sent.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGifts(
        @Field("gift_id") gift_id: Int,
        @Field("gift_count") gift_count: Int,
        @Field("target_source") target_source: String?,
        @Field("scene_type") scene_type: String?,
        @Field("scene_id") scene_id: String?,
        @Field("category") category: String?,
        @Field("target_id") target_id: String?,
        @Field("sku_type") sku_type: String?,
    ): Call<ResponseBaseBean<GiftSend>>

}
