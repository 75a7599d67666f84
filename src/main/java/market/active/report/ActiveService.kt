/*
 * Retrofit description of the activation endpoint: a form-encoded POST to action/active. It merges
 * a free-form field map with fixed os, distinct_id, channel_name and app_name fields.
 */
package market.active.report

import com.daltavia.core.market.model.ActiveResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ActiveService {
    @FormUrlEncoded
    @POST("action/active")
    fun postActive(@FieldMap params: Map<String, String>,
                   @Field("os") os: Int,
                   @Field("distinct_id") distinctId: String,
                   @Field("channel_name") channelName: String,
                   @Field("app_name") appName: String): Call<ActiveResult>
}
