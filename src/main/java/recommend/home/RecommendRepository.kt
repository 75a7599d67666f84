/*
 * Wraps the recommend endpoints in asynchronous calls that hand parsed results to caller-supplied
 * lambdas. Each method builds a fresh RecommendApi service through ApiClient, enqueues one request
 * and returns at once; results arrive later through ApiCallback overrides. A lambda runs only when
 * a non-null body arrives, so a null body, an error or an exception leaves it uncalled. Error
 * handling differs per method: a toast for one server code, the shared ApiErrorHandler, or nothing
 * at all. The class holds no state, so calls may come in any order.
 */
package recommend.home

import android.text.TextUtils
import app.core.common.api.ApiCallback
import app.core.common.api.ApiErrorHandler
import app.core.common.api.enqueue
import app.network.api.ApiClient
import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.obdavex.recommend.recommend.bean.SayHelloBean
import com.obdavex.recommend.recommend.bean.TaskBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import common.ui.DialogHelper
import common.ui.ShowCounter
import common.ui.ToastUtils
import recommend.accost.repository.RecommendApi
import retrofit2.Call

class RecommendRepository {
    /**
     * Sends one request for all memberIds, and type passes to the accost endpoint unchanged.
     */
    fun batchSayHello(memberIds: List<String>, type: Int, action: (SayHelloBean) -> Unit) {
        ApiClient.createDefaultService(RecommendApi::class.java).accost(memberIds, type)
            .enqueue(object : ApiCallback<SayHelloBean>() {
                
                override fun onError(call: Call<ResponseBaseBean<SayHelloBean>>, result: ApiResult?) {
                    // Only code 50001 with a non-empty message shows a toast. For example, code
                    // 50001 with an empty error, or any other code, shows nothing and does not
                    // call action.
                    if (result != null && result.code == 50001 && !TextUtils.isEmpty(result.error)) {
                        ToastUtils.show(result.error)
                    }
                }
                
                override fun onSuccess(
                    call: Call<ResponseBaseBean<SayHelloBean>>,
                    bean: SayHelloBean?
                ) {
                    bean?.let { action(it) }
                }
                
                // Exceptions are dropped, so action never runs after a failed request.
                override fun onException(
                    call: Call<ResponseBaseBean<SayHelloBean>>,
                    t: Throwable
                ) {
                }
            })
    }
    
    fun sayHello(memberId: String?, action: (SayHelloBean) -> Unit) {
        // Wraps the single id in a one-element list for the batch-shaped endpoint; a null memberId
        // stays in the list as a null element.
        val ids = arrayListOf(memberId)
        ApiClient.createDefaultService(RecommendApi::class.java).sayHello(ids)
            .enqueue(object : ApiCallback<SayHelloBean>() {
                
                override fun onSuccess(
                    call: Call<ResponseBaseBean<SayHelloBean>>,
                    bean: SayHelloBean?
                ) {
                    bean?.let { action(it) }
                }
                
                override fun onError(call: Call<ResponseBaseBean<SayHelloBean>>, result: ApiResult?) {
                    // Takes its context from DialogHelper rather than a caller parameter, so
                    // errors go to the shared handler even after the caller is gone.
                    ApiErrorHandler.handleApiError(
                        DialogHelper.getContext(),
                        result
                    )
                }
                
                override fun onException(
                    call: Call<ResponseBaseBean<SayHelloBean>>,
                    t: Throwable
                ) {
                }
            })
    }
    
    fun getHomeList(page: Int, startAge: Int, endAge: Int, action: (List<HomeListBean>) -> Unit) {
        // page, startAge and endAge go to the endpoint as given, with no range check here.
        ApiClient.createDefaultService(RecommendApi::class.java).getHomeList(page, startAge, endAge)
            .enqueue(object : ApiCallback<List<HomeListBean>>() {
                override fun onSuccess(
                    call: Call<ResponseBaseBean<List<HomeListBean>>>,
                    list: List<HomeListBean>?
                ) {
                    // An empty list still reaches action, but a null list does not.
                    list?.let { action(it) }
                }
                
                override fun onException(
                    call: Call<ResponseBaseBean<List<HomeListBean>>>,
                    t: Throwable
                ) {
                }
                
                override fun onError(
                    call: Call<ResponseBaseBean<List<HomeListBean>>>,
                    result: ApiResult?
                ) {
                    ApiErrorHandler.handleApiError(DialogHelper.getContext(), result)
                }
            })
    }
    
    
    fun getTaskList(action: (TaskBean) -> Unit) {
        // Both errors and exceptions are ignored here, so the caller gets either a TaskBean or no
        // callback at all.
        ApiClient.createDefaultService(RecommendApi::class.java).getTaskList()
            .enqueue(object : ApiCallback<TaskBean>() {
                override fun onSuccess(call: Call<ResponseBaseBean<TaskBean>>, bean: TaskBean?) {
                    bean?.let { action(it) }
                }
                
                override fun onException(call: Call<ResponseBaseBean<TaskBean>>, t: Throwable) {
                }
                
                override fun onError(call: Call<ResponseBaseBean<TaskBean>>, result: ApiResult?) {
                }
            })
    }
    
    fun refreshInsteadMsgCount() {
        // Uses the DSL form of enqueue and reads the raw Retrofit response instead of overriding
        // ApiCallback.
        ApiClient.createDefaultService(RecommendApi::class.java).getInsteadMsg().enqueue(false) {
            onResponse { _, response ->
                if (response.isSuccessful) {
                    response.body()?.data?.let { v2Member ->
                        if (v2Member.total > 0) {
                            ShowCounter.add(v2Member.total)
                        }
                    }
                }
            }
        }
    }
}
