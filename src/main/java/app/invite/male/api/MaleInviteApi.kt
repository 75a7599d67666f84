/*
 * Retrofit interface that posts a form-encoded request with scene and count fields to the room pop
 * endpoint and returns the invite wrapped in ResponseBaseBean.
 */
package app.invite.male.api

import com.obdavex.recommend.recommend_male_invite.bean.MaleInviteBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MaleInviteApi {
    @FormUrlEncoded
    @POST("/live/v1/love_room/room_pop")
    fun fetchRoomPop(@Field("scene") scene: String, @Field("count") count: Int): Call<ResponseBaseBean<MaleInviteBean>>
}
