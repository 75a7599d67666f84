/*
 * Declares the Retrofit calls for sending an accost to a list of target IDs and for fetching the
 * accost popup's user list.
 */
package recommend.accost.repository

import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.obdavex.recommend.recommend.bean.SayHelloBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AccostApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL's path.
     */
    @POST("v1/relations/accost")
    @FormUrlEncoded
    fun accost(@Field("target_ids") targetIds: List<String>?, @Field("say_source") saySource: Int): Call<ResponseBaseBean<SayHelloBean>>


    /**
     * 搭讪弹层
     */
    @GET("v1/recommend/accost_pop")
    fun getAccostPop(): Call<ResponseBaseBean<List<HomeListBean>>>
}
