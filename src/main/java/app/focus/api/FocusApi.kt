/*
 * Declares the Retrofit endpoints for paged follow, follower and friend lists, for follow and
 * unfollow by member id, and for a say-hi message. Each method returns an unstarted Call wrapping
 * a ResponseWrapper, which callers then enqueue.
 */
package app.focus.api

import com.obdavex.member.focus.bean.RequestMemberListBean
import com.obdavex.member.detail.data.SayHiBean
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FocusApi {
  @GET("v1/relations/follows")
  fun listFollows(@Query("page") page: Int): Call<ResponseWrapper<RequestMemberListBean>>

  /**
   * The leading slash makes Retrofit resolve this path from the host root, not under the base
   * URL's path as the other endpoints are.
   */
  @POST("/msg/v1/say_hi")
  @FormUrlEncoded
  fun sayHi(@Field("target_id") targetId: String?): Call<ResponseWrapper<SayHiBean?>?>

  @GET("v1/relations/followeds")
  fun listFollowers(@Query("page") page: Int): Call<ResponseWrapper<RequestMemberListBean>>

  @GET("v1/relations/friends")
  fun listFriends(@Query("page") page: Int): Call<ResponseWrapper<RequestMemberListBean>>

  @FormUrlEncoded
  @POST("v1/relations/follow")
  fun follow(@Field("member_id") memberId: String?): Call<ResponseWrapper<Any>>

  @FormUrlEncoded
  @POST("v1/relations/unfollow")
  fun unfollow(@Field("member_id") memberId: String?): Call<ResponseWrapper<Any>>
}
