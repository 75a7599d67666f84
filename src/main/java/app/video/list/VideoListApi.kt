/*
 * Declares the paged video list request. The path has no leading slash, so Retrofit resolves it
 * relative to the base URL.
 */
package app.video.list

import app.network.api.call.UnifiedCall
import com.obdavex.videos.api.beans.WrapVideoList
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoListApi {

    @GET("live/v1/love_room/video_list")
    fun loadVideoList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): UnifiedCall<WrapVideoList>?
}
