/*
 * Declares the Retrofit endpoints for reading all privacy settings and setting one by name; the
 * PUT sends name and value as query parameters, not a body.
 */
package app.privacy

import com.obdavex.recommend.recommend.bean.PrivacyBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface PrivacyApi {

    @PUT("/members/v1/privacy/set")
    fun setPrivacy(
        @Query("name") name: String,
        @Query("value") value: Int
    ): Call<ResponseBaseBean<Any>>

    @GET("/members/v1/privacy/list")
    fun listPrivacy(): Call<ResponseBaseBean<PrivacyBean>>
}
