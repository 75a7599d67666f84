/*
 * Declares Retrofit endpoints for member relations: following, blocking, greeting, reading profile
 * info and querying a relation. Paths that start with a slash resolve from the host root, while
 * members/v1/info resolves against the base URL's path.
 */
package app.member.repository

import com.obdavex.member.detail.api.MemberRelationBean
import com.obdavex.member.detail.data.SayHelloBean
import com.obdavex.member.detail.data.SayHiBean
import com.daltavia.core.common.bean.member.Member
import app.network.api.call.UnifiedCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 会员关系相关的 Retrofit API 接口
 */
interface MemberRelationApi {

    // ============ 关注/取消关注接口 ============

    /**
     * 关注用户
     * @param memberId 用户ID (query参数)
     * @return 响应体字符串
     */
    @POST("/v1/relations/follow")
    fun follow(@Query("member_id") memberId: String): UnifiedCall<String>

    /**
     * 取消关注用户
     * @param memberId 用户ID (query参数)
     * @return 响应体字符串
     */
    @POST("/v1/relations/unfollow")
    fun unfollow(@Query("member_id") memberId: String): UnifiedCall<String>

    /**
     * Fetches one member's profile by id as a Member.
     */
    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String): UnifiedCall<Member>

    /**
     * The list is sent as repeated target_ids form fields, and null entries are left out.
     * saySource defaults to 2 when the caller omits it.
     */
    @FormUrlEncoded
    @POST("/v1/relations/accost")
    fun accost(
        @Field("target_ids") targetIds: List<String?>,
        @Field("say_source") saySource: Int = 2,
    ): UnifiedCall<SayHelloBean>

    /**
     * Sends a single target_id form field to the route under /msg.
     */
    @FormUrlEncoded
    @POST("/msg/v1/say_hi")
    fun sayHi(
        @Field("target_id") targetId: String,
    ): UnifiedCall<SayHiBean>

    /**
     * Both member_id and action go in the query string with no body, and action is passed as
     * given.
     */
    @POST("/v1/relations/block")
    fun block(
        @Query("member_id") memberId: String,
        @Query("action") action: String,
    ): UnifiedCall<String>

    /**
     * Uses the same target_ids encoding as accost but sends no say_source field.
     */
    @FormUrlEncoded
    @POST("/v1/relations/say_hello")
    fun sayHello(
        @Field("target_ids") targetIds: List<String?>,
    ): UnifiedCall<SayHelloBean>

    /**
     * Looks up the relation with the member named in target.
     */
    @GET("/v1/relations/query")
    fun queryRelation(
        @Query("target") target: String,
    ): UnifiedCall<MemberRelationBean>
}
