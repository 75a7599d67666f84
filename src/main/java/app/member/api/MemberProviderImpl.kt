/*
 * Fetches the signed-in member's info from MemberApi and hands it to the caller's callback as JSON
 * text. A successful response is serialized on a background thread and passed with true. An
 * unsuccessful response or a failed call passes false and null, then gives the raw response or the
 * exception to ApiErrorHandler.
 */
package app.member.api

import app.core.common.api.ApiErrorHandler
import app.member.LoggerHolder
import app.member.MemberManager
import app.network.api.ApiClient
import app.queue.ThreadUtils
import app.util.android.JsonUtil
import common.ui.DialogHelper

class MemberProviderImpl : MemberProvider {
    private val tag = MemberProviderImpl::class.java.simpleName
    override fun getMember(callback: (Boolean, String?) -> Unit) {
        val authId = MemberManager.getUserId()
        LoggerHolder.logger.info(tag, "getMember :: authId = $authId")
        val service = ApiClient.createDefaultService(MemberApi::class.java)
        // A null user id is sent as an empty member_id query value.
        val call = service.getMemberInfo(authId ?: "")
        call.enqueue {
            onSuccess { isSuccessful, response ->
                ThreadUtils.runInBackground {
                    val responseData = JsonUtil.instance.toJson(response.data)
                    LoggerHolder.logger.info(tag, "getMember\$onResponse, success = $isSuccessful")
                    if (isSuccessful) {
                        callback(true, responseData)
                    } else {
                        callback(false, null)
                        ApiErrorHandler.parseAndHandle(DialogHelper.getContext(), response.raw)
                    }
                }

            }
            onError {
                LoggerHolder.logger.info(tag, "getMember\$onFailure :: exp = ${it?.message}")
                // Unlike the success path, this callback call is not moved onto a background
                // thread.
                callback(false, null)
                it?.printStackTrace()

                ApiErrorHandler.handleException(DialogHelper.getContext(), it)
            }
        }
    }
}
