package app.member.profile

import com.obdavex.member.data.bean.InterestUpdateRequestBody
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.member.Tag
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 兴趣标签相关接口定义。
 */
interface TagApi {
    /** 拉取一级兴趣分类 */
    @GET("members/v1/tags/categories")
    fun getTagCategories(): Call<ResponseBaseBean<List<Tag>>>?

    /**
     * 保存用户兴趣标签选择结果。
     *
     * @param body 提交体
     */
    @POST("members/v1/tags/save_member_tags")
    fun saveMemberTags(@Body body: InterestUpdateRequestBody?): Call<ResponseBaseBean<ApiResult>>?

    /**
     * 拉取一级兴趣下的二级列表，支持分页与来源标记。
     */
    @GET("members/v1/tags/sub_tags")
    fun getSubTags(
        @Query("pid") pid: String?,
        @Query("page") page: Int = 1,
        @Query("source") source: Int = 0
    ): Call<ResponseBaseBean<List<Tag>>>?
}
