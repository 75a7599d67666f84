/*
 * Declares the message service's Retrofit endpoints; each method returns a Call that sends nothing
 * until the caller executes or enqueues it. Reads go as GET with query parameters, most writes as
 * form posts, and uploads as multipart posts. Most replies come wrapped in ResponseBaseBean, while
 * blockRelation and reportMember return a bare ApiResult and getReportCategories returns a
 * ReportCenterEntity.
 */
package app.msg.network

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.msg.RelationBean
import com.garsavo.bean.MemberCardBean
import com.garsavo.bean.net.ConversationDetail
import com.garsavo.bean.net.IntimacySettingItemBean
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.MemberStateBean
import com.garsavo.bean.net.ReadMsgBean
import com.garsavo.bean.net.ReportCenterEntity
import com.garsavo.bean.net.SyncMsgBean
import com.garsavo.bean.net.TopicsBean
import com.garsavo.msg.bean.MsgBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The message service: conversations, messages and their sync, the chat's member card and
 * relation, intimacy settings and reports.
 */
interface MsgApiService {

    /**
     * The messages (with their conversations and senders) after lastMsgId, oldest first, one page
     * at a time; "0" starts from the beginning.
     */
    @GET("/msg/v1/messages/sync")
    fun syncMessages(@Query("last_msg_id") lastMsgId: String?): Call<ResponseBaseBean<SyncMsgBean>>

    /**
     * Looks up one conversation by id; Retrofit leaves a null id out of the query.
     */
    @GET("/msg/v1/conversations/info")
    fun getChatInfo(@Query("conversation_id") conversationId: String?): Call<ResponseBaseBean<ConversationDetail>>

    /**
     * Fetches the chat's member card for memberId; a null id drops the parameter.
     */
    @GET("/msg/v1/member_card")
    fun getMemberCard(@Query("member_id") memberId: String?): Call<ResponseBaseBean<MemberCardBean>>

    /**
     * One page of quick-hello topics; page and pageSize are sent as given, so the server decides
     * where paging starts.
     */
    @GET("/msg/v1/quick_hello")
    fun getQuickHello(@Query("page") page: Int, @Query("page_size") pageSize: Int): Call<ResponseBaseBean<TopicsBean>>

    /**
     * Both ids are non-null strings, so the form always carries both fields.
     */
    @FormUrlEncoded
    @POST("/msg/v1/wechat/request")
    fun requestWechat(
        @Field("target_id") targetId: String,
        @Field("conversation_id") conversationId: String,
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * The same form as requestWechat, posted to the finish endpoint.
     */
    @FormUrlEncoded
    @POST("/msg/v1/wechat/finish")
    fun requestFinishWechat(
        @Field("target_id") targetId: String,
        @Field("conversation_id") conversationId: String,
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * Like the other two wechat calls but with the content field added; the form's fields follow
     * the parameter order.
     */
    @FormUrlEncoded
    @POST("/msg/v1/wechat/set")
    fun setWechat(
        @Field("content") content: String,
        @Field("conversation_id") conversationId: String,
        @Field("target_id") targetId: String,
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * needInfos names the parts wanted for each member: OnlineMod, VIPMod, IsGuardianMod,
     * IntimacyMod.
     */
    @GET("/msg/v1/members/extend_info")
    fun getMemberList(
        @Query("ids[]") ids: List<String>,
        @Query("need_infos[]") needInfos: List<String>,
    ): Call<ResponseBaseBean<MemberExtendBean>>

    /**
     * Unlike getMemberList, the lists may hold nulls and the info kinds are ints; each element
     * becomes a repeated ids[] or need_infos[] entry, and null elements are skipped.
     */
    @GET("/msg/v1/members/state")
    fun getMemberStates(
        @Query("ids[]") ids: List<String?>,
        @Query("need_infos[]") needInfos: List<Int?>,
    ): Call<ResponseBaseBean<List<MemberStateBean>>>

    /**
     * Lives under /v1/relations rather than /msg, as does blockRelation.
     */
    @GET("/v1/relations/query")
    fun queryRelation(@Query("target") target: String?): Call<ResponseBaseBean<RelationBean>>

    /**
     * Sends member_id and action as query parameters; action is passed through as given, and the
     * reply is a bare ApiResult.
     */
    @POST("/v1/relations/block")
    fun blockRelation(@Query("member_id") memberId: String?, @Query("action") action: String): Call<ApiResult>

    /**
     * Marks a conversation's messages read; messageCount is sent as the count field.
     */
    @FormUrlEncoded
    @POST("/msg/v1/conversations/read")
    fun readMessage(
        @Field("conversation_id") conversationId: String?,
        @Field("count") messageCount: Int,
    ): Call<ResponseBaseBean<ReadMsgBean>>

    /**
     * Deletes a conversation up to lastMsgId; any null field is left out of the form.
     */
    @FormUrlEncoded
    @POST("/msg/v1/conversations/delete")
    fun deleteChat(
        @Field("conversation_id") conversationId: String?,
        @Field("target_id") targetId: String?,
        @Field("last_msg_id") lastMsgId: String?,
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * Sends one message; meta[content] carries the text, the url or the file.
     */
    @Multipart
    @POST("/msg/v1/messages/send")
    fun sendMessage(
        @Part("target_id") targetId: RequestBody,
        @Part("meta_type") metaType: RequestBody,
        @Part content: MultipartBody.Part,
        @Part("meta[audio_extra]") audioExtra: RequestBody?,
        @Part("conversation_type") conversationType: RequestBody,
        @Part("nickname") nickname: RequestBody,
        @Part("avatar") avatar: RequestBody,
        @Part("is_first") isFirst: RequestBody,
        @Part("msg_source") msgSource: RequestBody,
    ): Call<ResponseBaseBean<MsgBean>>

    /**
     * Takes no parameters and returns the full list of intimacy setting items.
     */
    @GET("/msg/v1/intimacy/settings")
    fun getIntimacySettings(): Call<ResponseBaseBean<List<IntimacySettingItemBean>>>

    /**
     * Report categories for targetId, returned as a ReportCenterEntity rather than inside
     * ResponseBaseBean.
     */
    @GET("/msg/v1/report/categories")
    fun getReportCategories(@Query("target_id") targetId: String): Call<ReportCenterEntity>

    /**
     * A multipart post whose text values all travel as query parameters; only the photos go as
     * parts, and null query values are omitted, while the non-null imgIds, anonymous, source and
     * scene are always sent.
     */
    @Multipart
    @POST("/msg/v1/report/submit")
    fun reportMember(
        @Query("member_id") memberId: String?,
        @Query("msg_id") msgId: String?,
        @Query("source") source: String,
        @Query("reported_member_id") reportedMemberId: String?,
        @Query("report_type") reportType: Int,
        @Query("scene") scene: String,
        @Query("category_id") categoryId: String?,
        @Query("desc") desc: String?,
        @Query("img_ids") imgIds: String,
        @Query("anonymous") anonymous: String,
        @Query("suffix") suffix: String?,
        @Query("remark") remark: String?,
        @Part photos: ArrayList<MultipartBody.Part?>,
    ): Call<ApiResult>
}
