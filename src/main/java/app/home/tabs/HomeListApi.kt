/*
 * Declares the Retrofit endpoint that fetches one page of home list entries. It sends latitude,
 * longitude and page as query parameters and returns a wrapped list.
 */
package app.home.tabs

import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeListApi {
    @GET("/v1/recommend/visitor/home_list")
    fun fetchHomeList(
        @Query(value = "latitude") latitude: String?,
        @Query(value = "longitude") longitude: String?,
        @Query(value = "page") page: Int
    ): Call<ResponseBaseBean<List<HomeListBean>>>
}
