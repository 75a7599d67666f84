package app.analytics.service

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reports the tracked events that the recommendation wants to know of.
 */
interface RecommendService {
    @POST("recommend/v1/event")
    fun postRecommendEvent(@Body body: RequestBody): Call<ResponseBody>
}
