/*
 * Retrofit interface for the member privacy endpoints. Setting a value sends name and value as
 * query parameters on a POST, and the list arrives wrapped in ResponseBaseBean.
 */
package recommend.privacy.api

import com.obdavex.recommend.recommend.bean.PrivacyBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PrivacyApi {

    @POST("/members/v1/privacy/set")
    fun setPrivacy(@Query("name") name: String, @Query("value") value: Int): Call<ResponseBaseBean<Any>>


    @GET("/members/v1/privacy/list")
    fun getPrivacyList(): Call<ResponseBaseBean<PrivacyBean>>


}
