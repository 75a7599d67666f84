/*
 * Fetches one page of the video list and reports the outcome through an optional callback, as a
 * success flag and the wrapped list.
 */
package app.video.list

import app.core.common.api.ApiErrorHandler
import app.network.api.ApiClient
import com.obdavex.videos.api.beans.WrapVideoList
import com.daltavia.core.common.api.ApiResult
import common.ui.DialogHelper

object VideoListLoader {

    fun fetchVideoList(
        page: Int?,
        pageSize: Int = 20,
        callback: ((Boolean, WrapVideoList?) -> Unit)? = null
    ) {

        val defaultService = ApiClient.createDefaultService(VideoListApi::class.java)
        // A null page becomes page 1. If the API returns no call, nothing is enqueued and the
        // callback is never invoked.
        defaultService.loadVideoList(
            page = page ?: 1,
            pageSize = pageSize
        )?.enqueue {
            // Data is passed on only when the response reports success; otherwise the callback
            // gets false and null.
            onSuccess { success, response ->
                if (success) {

                    callback?.invoke(true, response.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
            onError { error ->
                ApiResult()
                    .error = error?.let { ApiErrorHandler.throwableMessage(DialogHelper.getContext(), it) }
                callback?.invoke(false, null)
            }
        }
    }
}
