/*
 * Retrofit declaration that sends a push channel name together with its push id to the server.
 */
package app.push2

import com.daltavia.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PushIdApi {
  @GET(value = "/members/v1/push/ch/update")
  fun updatePushId(@Query(value = "channel") channel: String,
      @Query(value = "push_id") pushId: String): Call<ApiResult>
}
