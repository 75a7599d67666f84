/*
 * Implements InterestApi on top of TagApi: it loads top-level tag categories, pages through the
 * sub-tags of one category and saves the member's chosen tags. Each method enqueues an ApiCallback
 * and maps its three outcomes onto onCallback. Success passes the list or ApiResult, a server
 * error passes the server's ApiResult, and an exception passes an ApiResult built by reportError.
 * Only sub-tag loading keeps state, so a newer request replaces an older one.
 */
package app.member.profile

import app.core.common.api.ApiCallback
import app.core.common.api.ApiErrorHandler
import app.interest.InterestApi
import app.network.api.ApiClient
import com.obdavex.member.data.bean.InterestUpdateRequestBody
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.member.Tag
import common.ui.DialogHelper
import retrofit2.Call

/**
 * 兴趣标签仓库实现。
 *
 * 提供分类、二级标签以及保存动作，统一回调约定
 * `callback(success, payload)`，其中 payload 可能是标签列表或 [ApiResult]。
 */
class InterestTagRepository : InterestApi {

    /**
     * Holds the latest sub-tag request so that the next fetchInterestList can cancel it; the field
     * is not cleared when the request finishes.
     */
    private var interestCall: Call<ResponseBaseBean<List<Tag>>>? = null

    /**
     * If getTagCategories returns null, onCallback is never called.
     */
    override fun fetchInterestTypes(onCallback: (Boolean, Any?) -> Unit) {
        ApiClient.createDefaultService(TagApi::class.java)
            .getTagCategories()?.enqueue(object : ApiCallback<List<Tag>>() {
                override fun onError(call: Call<ResponseBaseBean<List<Tag>>>, result: ApiResult?) {
                    onCallback(false, result)
                }

                override fun onException(call: Call<ResponseBaseBean<List<Tag>>>, t: Throwable) {
                    reportError(t, onCallback)
                }

                override fun onSuccess(call: Call<ResponseBaseBean<List<Tag>>>, list: List<Tag>?) {
                    onCallback(true, list)
                }
            })
    }

    override fun fetchInterestList(pid: String, page: Int, onCallback: (Boolean, Any?) -> Unit) {
        // Cancelling first leaves only the newest pid and page request running; the request
        // cancelled is whatever was stored, even one that already completed.
        interestCall?.cancel()
        // source is left at the TagApi default of 0. If getSubTags returns null, the field becomes
        // null, enqueue is skipped and onCallback is never called.
        interestCall = ApiClient.createDefaultService(TagApi::class.java)
            .getSubTags(pid, page)
        interestCall?.enqueue(object : ApiCallback<List<Tag>>() {
            override fun onError(call: Call<ResponseBaseBean<List<Tag>>>, result: ApiResult?) {
                onCallback(false, result)
            }

            override fun onException(call: Call<ResponseBaseBean<List<Tag>>>, t: Throwable) {
                reportError(t, onCallback)
            }

            override fun onSuccess(call: Call<ResponseBaseBean<List<Tag>>>, list: List<Tag>?) {
                onCallback(true, list)
            }
        })
    }

    override fun submitInterests(body: InterestUpdateRequestBody, onCallback: (Boolean, Any?) -> Unit) {
        ApiClient.createDefaultService(TagApi::class.java)
            .saveMemberTags(body)?.enqueue(object : ApiCallback<ApiResult>() {
                override fun onError(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
                    onCallback(false, result)
                }

                override fun onException(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable) {
                    reportError(t, onCallback)
                }

                override fun onSuccess(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
                    onCallback(true, result)
                }
            })
    }

    /**
     * When e is null, the ApiResult is sent with its error left unset.
     */
    private fun reportError(e: Throwable?, onCallback: (Boolean, Any?) -> Unit) {
        val error = ApiResult()
        e?.let {
            error.error = ApiErrorHandler.throwableMessage(
                DialogHelper.getContext(),
                it, "请求失败"
            )
        }
        onCallback(false, error)
    }
}
