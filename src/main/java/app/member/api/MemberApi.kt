/*
 * Declares the Retrofit GET endpoint that fetches one member's info by its member id.
 */
package app.member.api

import app.network.api.call.UnifiedCall
import com.daltavia.core.common.bean.member.Member
import retrofit2.http.GET
import retrofit2.http.Query

interface MemberApi {
    @GET("/members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String): UnifiedCall<Member?>
}
