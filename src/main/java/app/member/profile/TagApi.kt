package app.member.profile

import com.obdavex.member.data.bean.InterestUpdateRequestBody
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.member.Tag
import o.b
import o.z.a
import o.z.f_2
import o.z.o_2
import o.z.t

/**
 * 兴趣标签相关接口定义。
 */
interface TagApi {
    /** 拉取一级兴趣分类 */
    @f_2("members/v1/tags/categories")
    fun getTagCategories(): b<ResponseBaseBean<List<Tag>>>?

    /**
     * 保存用户兴趣标签选择结果。
     *
     * @param body 提交体
     */
    @o_2("members/v1/tags/save_member_tags")
    fun saveMemberTags(@a body: InterestUpdateRequestBody?): b<ResponseBaseBean<ApiResult>>?

    /**
     * 拉取一级兴趣下的二级列表，支持分页与来源标记。
     */
    @f_2("members/v1/tags/sub_tags")
    fun getSubTags(
        @t("pid") pid: String?,
        @t("page") page: Int = 1,
        @t("source") source: Int = 0
    ): b<ResponseBaseBean<List<Tag>>>?
}
