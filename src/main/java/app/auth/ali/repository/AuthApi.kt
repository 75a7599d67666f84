/*
 * Declares the Retrofit endpoints for the verification backend: starting a verification, reporting
 * an SDK failure and querying the outcome. Each method returns an unexecuted Call that the
 * repository enqueues.
 */
package app.auth.ali.repository

import com.daltavia.core.common.api.ApiResult
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface AuthApi {

    /**
     * Values go in the URL query, not a body, and a null ticketId or statusCode drops that
     * parameter.
     */
    @POST("/risk/v1/real/ali_fail")
    fun postAliAuthFail(
        @Query("ticket_id") ticketId: String?,
        @Query("status_code") statusCode: String?,
        @Query("audit") audit: String,
    ): Call<ApiResult>

    /**
     * Form-encoded body, so a null face is left out of the form.
     */
    @FormUrlEncoded
    @POST("/risk/v1/real/ali_auth")
    fun postAliAuth(
        @Field("scene") scene: String,
        @Field("real_name") realName: String,
        @Field("id_card_no") idCardNo: String,
        @Field("face") face: Boolean?,
        @Field("source") source: Int,
        @Field("app_name") appName: String,
    ): Call<AliAuthResponse>

    @GET("/risk/v1/real/ali_result")
    fun getAliAuthResult(
        @Query("ticket_id") ticketId: String?,
    ): Call<ApiResult>
}
