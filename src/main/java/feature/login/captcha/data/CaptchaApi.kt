/*
 * Retrofit declarations for the captcha endpoints. A PUT requests a code, carrying a timestamp and
 * sign along with the phone and action. A POST checks the code and serves both login and binding.
 * Retrofit leaves a null auth_id out of the query, so calls without authId omit it.
 */
package feature.login.captcha.data

import app.network.api.call.UnifiedCall
import com.obdavex.feature.login.captcha.bean.SendCaptchaResponse
import com.obdavex.feature.login.common.bean.LoginBean
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface CaptchaApi {

    @PUT("/auth/v1/send_captcha")
    fun sendCaptcha(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("phone") phone: String,
        @Query("action") action: String
    ): UnifiedCall<SendCaptchaResponse>

    @POST("/auth/v1/phone_auth")
    fun phoneAuth(
        @Query("phone") phone: String,
        @Query("captcha") captcha: String,
        @Query("action") action: String,
        @Query("auth_id") authId: String? = null
    ): UnifiedCall<LoginBean>
}
