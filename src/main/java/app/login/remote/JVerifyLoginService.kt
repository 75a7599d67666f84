/*
 * Declares the Retrofit POST call for one-tap login, whose parameters travel in the URL query
 * string rather than the body, answered by a wrapped LoginBean.
 */
package app.login.remote

import com.obdavex.feature.login.common.bean.LoginBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface JVerifyLoginService {
    /**
     * 极光认证登录
     */
    @POST("/auth/v1/jiguang_auth")
    fun jVerifyLogin(@QueryMap params: Map<String, String>): Call<ResponseBaseBean<LoginBean>>
}
