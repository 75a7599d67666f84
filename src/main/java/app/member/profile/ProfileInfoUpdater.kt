/*
 * Posts a profile update through the inherited api and reports the outcome to a callback as a
 * success flag plus response data.
 */
package app.member.profile

import android.text.TextUtils
import app.core.common.api.ApiErrorHandler
import common.ui.DialogHelper
import common.ui.ToastUtils
import okhttp3.RequestBody

/**
 * 资料信息更新器
 */
class ProfileInfoUpdater : BaseRepository() {

    /**
     * 提交资料更新请求，结果通过 cb 回调（成功标记, 返回数据）
     */
    fun submitInfo(
        requestBody: RequestBody,
        cb: (Boolean, Any?) -> Unit,
    ) {
        // If api is null, nothing is sent and cb is never called, so callers must not wait on it.
        api?.updateInfo(requestBody)?.enqueue {
            onSuccess { success, response ->
                if (success) {
                    cb(true, response.data)
                } else {
                    // 业务失败时提示服务端返回的错误信息
                    if (!TextUtils.isEmpty(response.error)) {
                        // A null or empty error shows no toast, but cb still receives false.
                        ToastUtils.show(response.error)
                    }
                    cb(false, null)
                }
            }
            // Thrown failures go to the shared error handler, then cb gets false with null data,
            // the same as a business failure.
            onError { throwable ->
                ApiErrorHandler.handleException(DialogHelper.getContext(), throwable)
                cb(false, null)
            }
        }
    }
}
