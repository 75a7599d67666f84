/*
 * Fetches the report categories for a target and submits a member report. Each runs as an
 * asynchronous Retrofit call with its own callback class. Errors are handed to ApiErrorHandler
 * together with the context from DialogHelper.
 */
package app.conversation.repository

import com.garsavo.bean.net.ReportCenterEntity
import com.daltavia.core.common.api.ApiResult
import app.core.common.api.ApiErrorHandler
import app.network.api.ApiClient
import app.msg.network.MsgApiService
import common.ui.DialogHelper
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportRepository {

    fun fetchReportCenter(targetId: String, action: (reportData: ReportCenterEntity?) -> Unit) {
        ApiClient.createDefaultService(MsgApiService::class.java)
            .getReportCategories(targetId)?.enqueue(ReportCallback(action))
    }

    fun submitReport(
        memberId: String?, reportedId: String?, categoryId: String?, desc: String?,
        imgIds: String?, suffix: String?, remark: String?,
        tempList: ArrayList<MultipartBody.Part?>, action: (Boolean) -> Unit
    ) {
        // memberId, reportedId, categoryId, desc, suffix, remark and the file parts come from the
        // caller; every other reportMember argument is a fixed value.
        ApiClient.createDefaultService(MsgApiService::class.java)
            .reportMember(
                memberId, null, "0", reportedId, 0, "0", categoryId, desc, "", "0",
                suffix, remark, tempList
            )?.enqueue(SubmitCallback(action))
    }

    class ReportCallback(private val action: (reportData: ReportCenterEntity?) -> Unit) :
        Callback<ReportCenterEntity> {
        /**
         * On a transport failure only the error handler runs, and action is not called.
         */
        override fun onFailure(call: Call<ReportCenterEntity>, t: Throwable) {
            ApiErrorHandler.handleException(DialogHelper.getContext(), t)
        }

        override fun onResponse(call: Call<ReportCenterEntity>, response: Response<ReportCenterEntity>
        ) {
            // A successful status passes the body to action, and that body may be null. Any other
            // status is parsed and handled by ApiErrorHandler.
            if (response.isSuccessful) {
                action(response.body())
            } else {
                ApiErrorHandler.parseAndHandle(DialogHelper.getContext(), response)
            }
        }
    }

    class SubmitCallback(private val action: (Boolean) -> Unit) : Callback<ApiResult> {
        /**
         * action(false) runs before the error handler, so the caller learns of the failure first.
         */
        override fun onFailure(call: Call<ApiResult>, t: Throwable) {
            action(false)
            ApiErrorHandler.handleException(DialogHelper.getContext(), t)
        }

        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>
        ) {
            // A non-success status goes only to ApiErrorHandler, and action is not called.
            if (response.isSuccessful) {
                action(true)
            } else {
                ApiErrorHandler.parseAndHandle(DialogHelper.getContext(), response)
            }
        }
    }
}
