package app.member.profile

import app.network.api.call.UnifiedCall
import com.obdavex.member.common.bean.MemberVisitorAllBean
import com.obdavex.member.data.bean.InterestTagCategory
import com.obdavex.member.data.bean.MineBaseInfoShowBeanWrapper
import com.obdavex.member.data.bean.SignDetail
import com.obdavex.member.data.bean.TaskListBean
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 个人资料 API 接口
 */
interface ProfileApi {

    /**
     * 获取会员配置信息
     */
    @GET("members/v1/member/configurations")
    fun getMemberConfigurations(): Call<MineBaseInfoShowBeanWrapper>

    /**
     * 获取最近访客列表
     */
    @GET("/msg/v1/visitor/get_recent_visitors")
    fun getRecentVisitors(
        @Query("page") page: Int,
    ): Call<ResponseBaseBean<MemberVisitorAllBean>>

    /**
     * 更新会员信息
     */
    @POST("members/v1/update_info")
    fun updateInfo(
        @Body requestBody: RequestBody,
    ): UnifiedCall<Any>

    /**
     * 编辑会员标签
     */
    @POST("members/v1/edit_members_tags")
    fun editMembersTags(
        @Query("tag_id[]") tagIds: List<Int>,
    ): UnifiedCall<Any>

    /**
     * 获取标签列表
     */
    @GET("members/v1/tags_by_type")
    fun getTagsByType(
        @Query("sex") sex: Int,
    ): UnifiedCall<List<InterestTagCategory>>

    /**
     * 上传头像
     */
    @Multipart
    @POST("members/v1/upload_avatar")
    fun uploadAvatar(
        @Part avatar: MultipartBody.Part,
    ): UnifiedCall<Any>

    // ========== 相册相关 ==========

    /**
     * 上传相册图片
     */
    @Multipart
    @POST("members/v1/album/upload")
    fun uploadAlbumPicture(
        @Part picture: MultipartBody.Part,
    ): UnifiedCall<String>

    /**
     * 删除相册图片
     */
    @POST("members/v1/album/delete")
    fun deleteAlbumPicture(
        @Query("member_id") memberId: String,
        @Query("picture_id") pictureId: Int,
    ): Call<ResponseBody>

    // ========== 音频签名相关 ==========

    /**
     * 获取签到详情
     */
    @GET("/v1/tasks/sign_detail")
    fun getSignDetail(): UnifiedCall<SignDetail>

    /**
     * 删除音频签名
     */
    @POST("members/v1/audio_sign/delete")
    fun deleteAudioSign(): UnifiedCall<Any>

    /**
     * 上传音频签名
     */
    @POST("members/v1/audio_sign/upload")
    fun uploadAudioSign(
        @Body audio: MultipartBody,
    ): UnifiedCall<Any>

    // ========== 任务相关 ==========

    /**
     * 获取任务列表
     */
    @GET("/v1/tasks/list")
    fun getTaskList(): UnifiedCall<TaskListBean>
}
