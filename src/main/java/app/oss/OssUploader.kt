/*
 * Checks an upload request and hands it to OssService, and wraps the UploadApi calls for OSS auth
 * and for registering an uploaded video.
 */
package app.oss

import android.content.Context
import android.text.TextUtils
import app.network.api.ApiClient
import app.network.api.call.ApiResult2
import app.queue.ThreadUtils
import app.util.android.isContextAlive
import com.obdavex.member.data.bean.OssAuthData
import java.io.File

object OssUploader {

    fun fetchOssAuth(): ApiResult2<OssAuthData> {
        return ApiClient.createDefaultService(UploadApi::class.java).fetchOssAuth()
            .execute()
    }

    fun requestVideoUpload(bucket: String, obj: String): ApiResult2<Any> {
        return ApiClient.createDefaultService(UploadApi::class.java)
            .uploadVideo(bucket, obj)
            .execute()
    }

    fun uploadFile(
        context: Context?,
        filePath: String?,
        token: String?,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        // Each check fails fast with false and a null key; only the missing-file case posts its
        // callback to the main thread.
        if (context == null || !isContextAlive(context)) {
            callback?.invoke(false, null)
            return
        }
        if (TextUtils.isEmpty(filePath)) {
            callback?.invoke(false, null)
            return
        }
        if (!File(filePath).exists()) {
            ThreadUtils.runOnMainThread {
                callback?.invoke(false, null)
            }
            return
        }
        if (TextUtils.isEmpty(token)) {
            callback?.invoke(false, null)
            return
        }

        // The token travels as a request header that OssService passes on to the credential
        // provider.
        val headers = hashMapOf<String, String>()
        headers["token"] = token.orEmpty()

        // The flag here is true whether or not the upload succeeded, so callers read failure from
        // a null key.
        OssService.upload(context, headers, filePath!!) { fileUrl ->
            callback?.invoke(true, fileUrl)
        }
    }
}
