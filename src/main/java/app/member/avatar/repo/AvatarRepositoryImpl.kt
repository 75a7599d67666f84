/*
 * Implements the avatar repository over AvatarApi by turning each asynchronous call into one
 * callback result. Every method logs, enqueues a single request and reports through onSuccess or
 * onError. In each onError the callback gets a failure with no message, or an empty list, and the
 * throwable goes to ApiErrorHandler with the dialog context. Uploads pass the server's error text
 * when the call completes but is not successful.
 */
package app.member.avatar.repo

import app.core.common.api.ApiErrorHandler
import app.member.avatar.AvatarLog
import app.network.api.ApiClient
import common.ui.DialogHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class AvatarRepositoryImpl : AvatarRepository {

    private val tag = AvatarRepositoryImpl::class.java.simpleName
    /**
     * The service is created lazily, on the first request made through this repository.
     */
    private val api by lazy { ApiClient.createDefaultService(AvatarApi::class.java) }

    override fun uploadAvatarFile(path: String, callback: (Boolean, String?) -> Unit) {
        AvatarLog.logger.info(tag, "uploadSysAvatar :: url = $path")
        // The whole file is sent as the request body with a multipart/form-data content type.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), File(path))
        // The part is named avatar, and its file name is the last segment of the given path.
        val body = MultipartBody.Part.createFormData("avatar", File(path).name, requestFile)
        api.uploadAvatar(body).enqueue {
            onSuccess { success, response ->
                if (success) callback(true, null)
                else callback(false, response.error)
            }
            // The callback runs before the error handler, with a null message, so callers show no
            // text of their own for transport failures.
            onError { t ->
                callback(false, null)
                ApiErrorHandler.handleException(DialogHelper.getContext(), t)
                t?.printStackTrace()
            }
        }
    }

    override fun getSysAvatars(gender: Int, callback: (List<String>) -> Unit) {
        AvatarLog.logger.info(tag, "getSysAvatars :: gender = $gender")
        api.getDefaultAvatar(gender).enqueue {
            // The elvis branch runs only when data is null, because run returns the callback's
            // Unit result otherwise.
            onSuccess { success, response ->
                if (success) response.data?.run {
                    // Categories are joined in a fixed order, and a null category counts as empty.
                    // For example, 2 celebrity, null comic and 3 sprout give 5 URLs.
                    val list = (celebrity ?: emptyList()) + (comic ?: emptyList()) + (sprout ?: emptyList())
                    callback(list.toList())
                } ?: callback(emptyList())
                else callback(emptyList())
            }
            onError {
                ApiErrorHandler.handleException(DialogHelper.getContext(), it)
                callback(emptyList())
                it?.printStackTrace()
            }
        }
    }

    override fun uploadSysAvatar(url: String, callback: (Boolean, String?) -> Unit) {
        AvatarLog.logger.info(tag, "uploadSysAvatar :: url = $url")
        api.uploadDefaultAvatar(url).enqueue {
            onSuccess { success, response ->
                if (success) callback(true, null)
                else callback(false, response.error)
            }
            onError { t ->
                callback(false, null)
                ApiErrorHandler.handleException(DialogHelper.getContext(), t)
                t?.printStackTrace()
            }
        }
    }
}
