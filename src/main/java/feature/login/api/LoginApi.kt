/*
 * Retrofit endpoint that posts WeChat authorization parameters as URL query entries and returns a
 * LoginBean through UnifiedCall.
 */
package feature.login.api

import app.network.api.call.UnifiedCall
import com.obdavex.feature.login.common.bean.LoginBean
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LoginApi {

    /**
     * 微信授权登录
     */
    @POST("/auth/v1/wx_auth")
    fun requestWxAuth(@QueryMap params: Map<String, String>): UnifiedCall<LoginBean>
}
