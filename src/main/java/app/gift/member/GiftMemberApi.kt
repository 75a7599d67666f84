/*
 * Retrofit endpoint that fetches one member's information by target id, with fixed query flags
 * appended to the path.
 */
package app.gift.member

import com.daltavia.core.common.bean.member.Member
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GiftMemberApi {
    /**
     * 获取成员信息
     *
     * @param targetId 被查成员id
     */
    @GET("v3/members/info?omit_visitor=1&scene_type=default")
    fun getMemberInfo(
            @Query("target_id") targetId: String?
    ): Call<Member>?
}
