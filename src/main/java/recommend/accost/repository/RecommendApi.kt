/*
 * Declares Retrofit calls for the task list, accost, say-hello, the paged home list filtered by
 * age range, and instead_msg; unlike AccostApi, its paths start with a slash, so they resolve from
 * the host root.
 */
package recommend.accost.repository

import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.obdavex.recommend.recommend.bean.SayHelloBean
import com.obdavex.recommend.recommend.bean.TaskBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.msg.InsteadMsgBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RecommendApi {
    @GET("/v1/tasks/list")
    fun getTaskList(): Call<ResponseBaseBean<TaskBean>>

    /**
     * Same endpoint and fields as AccostApi.accost; each element of targetIds is sent as its own
     * target_ids form field.
     */
    @POST("/v1/relations/accost")
    @FormUrlEncoded
    fun accost(@Field("target_ids") targetIds: List<String>?, @Field("say_source") saySource: Int): Call<ResponseBaseBean<SayHelloBean>>

    @POST("/v1/relations/say_hello")
    @FormUrlEncoded
    fun sayHello(@Field("target_ids") targetIds: List<String?>): Call<ResponseBaseBean<SayHelloBean>>

    @GET("/v1/recommend/home_list")
    fun getHomeList(
            @Query("page") page: Int,
            @Query("start_age") startAge: Int,
            @Query("end_age") endAge: Int
    ): Call<ResponseBaseBean<List<HomeListBean>>>

    /**
     * isLoop defaults to 0; RecommendRepository.fetchInsteadMsg passes 1.
     */
    @GET("/msg/v1/instead_msg")
    fun getInsteadMsg(@Query("is_loop") isLoop: Int = 0): Call<ResponseBaseBean<InsteadMsgBean>>
}
