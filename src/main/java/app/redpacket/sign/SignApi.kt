/*
 * Retrofit endpoint that posts with no body to v1/tasks/sign, relative to the service's base URL.
 */
package app.redpacket.sign

import com.obdavex.feature.webview.api.bean.Sign
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.POST

interface SignApi {

    /**
     * 签到
     */
    @POST("v1/tasks/sign")
    fun fetchSign(): Call<ResponseBaseBean<Sign>>
}
