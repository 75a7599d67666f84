/*
 * Retrofit endpoints for binding a phone. A PUT asks the server to send a captcha to the phone. A
 * POST then submits the phone with that captcha and an auth id. Every parameter travels as a query
 * string, and results come back as UnifiedCall.
 */
package app.auth.phone.repository

import app.network.api.call.UnifiedCall
import com.obdavex.feature.auth.phone.bean.SendCaptchaResponse
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AuthPhoneApi {
    /**
     * Both endpoints default action to "auth_bind", so callers normally leave it out.
     */
    @PUT("/auth/v1/send_captcha")
    fun requestCaptcha(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("phone") phone: String,
        @Query("action") action: String = "auth_bind"
    ): UnifiedCall<SendCaptchaResponse>

    @POST("/auth/v1/phone_auth")
    fun submitPhoneAuth(
        @Query("phone") phone: String,
        @Query("captcha") captcha: String,
        @Query("auth_id") authId: String,
        @Query("action") action: String = "auth_bind"
    ): UnifiedCall<Any>
}
