/*
 * Runs member-profile network requests and reports each outcome to a caller-supplied callback as a
 * success flag plus an optional payload or message. Every method builds a fresh ProfileApi service
 * from ApiClient, enqueues one call and returns without waiting, so results arrive only through
 * the callback. The object keeps no state between calls beyond its log tag, so methods can be
 * called in any order. Exceptions go to ApiErrorHandler with the context from DialogHelper. The
 * upload methods first check that the local file exists and then send its bytes as multipart form
 * data.
 */
package app.member.profile

import android.text.TextUtils
import app.core.common.api.ApiErrorHandler
import app.core.common.api.request
import app.log2.Log2
import app.member.config.MemberLog
import app.network.api.ApiClient
import app.network.async.enqueueAsync
import com.obdavex.member.common.bean.MemberVisitorAllBean
import com.obdavex.member.data.bean.InterestTagCategory
import com.obdavex.member.data.bean.SignDetail
import com.obdavex.member.data.bean.TaskListBean
import com.daltavia.core.common.api.ApiResult
import common.ui.DialogHelper
import common.ui.ToastUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object TabMemberRepository {

    /**
     * Log tag for the MemberLog and Log2 calls in this object.
     */
    private const val TAG = "TabMemberRepository"

    /**
     * Sends the audio-sign delete request. Success gives (true, null) and a non-success response
     * gives (false, response.error). When the request throws, the callback gets (false, null)
     * before ApiErrorHandler handles the exception.
     */
    fun checkState(cb: (success: Boolean, msg: String?) -> Unit) {
        ApiClient.createDefaultService(ProfileApi::class.java).deleteAudioSign().enqueue {
            onSuccess { success, response ->
                if (success)
                    cb(true, null)
                else {
                    cb(false, response.error)
                }
            }
            onError {
                cb(false, null)
                ApiErrorHandler.handleException(DialogHelper.getContext(), it)
                it?.printStackTrace()
            }
        }
    }

    /**
     * An empty or null memberId is logged and the method returns without ever invoking cb, so
     * callers must not wait on it in that case. Success is judged only by the HTTP status. A
     * non-2xx response is passed to ApiErrorHandler and its HTTP reason phrase goes to cb. A
     * transport failure reports an empty message.
     */
    fun deletePicture(memberId: String?, pic: Int, cb: (Boolean, String?) -> Unit) {
        if (TextUtils.isEmpty(memberId)) {
            MemberLog.logger.errorPersist(TAG, "deletePicture::failure::memberId is Empty", true)
            return
        }
        // The non-null assertion is only reached after the emptiness check above has ruled out
        // null.
        val call = ApiClient.createDefaultService(ProfileApi::class.java).deleteAlbumPicture(memberId!!, pic)
        call.enqueueAsync {
            onResponse { _, response ->
                if (response.isSuccessful)
                    cb(true, "")
                else {
                    ApiErrorHandler.parseAndHandle(DialogHelper.getContext(), response)
                    cb(false, response.message())
                }
            }
            onFailure { _, t ->
                t?.printStackTrace()
                ApiErrorHandler.handleException(DialogHelper.getContext(), t)
                cb.invoke(false, "")
            }
        }
    }

    /**
     * Fetches tag categories for tagType. The list is delivered only on success, and both a failed
     * response and an exception give (false, null).
     */
    fun getInterestTags(tagType: Int, callback: (Boolean, List<InterestTagCategory>?) -> Unit) {
        val call = ApiClient.createDefaultService(ProfileApi::class.java).getTagsByType(tagType)
        call?.enqueue {
            onSuccess { success, response ->
                if (success) {
                    callback.invoke(true, response.data)
                } else {
                    callback.invoke(false, null)
                }
            }
            onError {
                ApiErrorHandler.throwableMessage(DialogHelper.getContext(), it!!)
                callback.invoke(false, null)
            }
        }
    }

    /**
     * Unlike most methods here, a response whose HTTP status is 2xx but whose body reports failure
     * still passes its data along, with the flag false. Only an HTTP-level failure or an exception
     * yields null.
     */
    fun getSignDetail(callback: (success: Boolean, data: SignDetail?) -> Unit) {
        val call = ApiClient.createDefaultService(ProfileApi::class.java).getSignDetail()
        call?.enqueue {
            onSuccess { success, response ->
                if (success) {
                    callback(true, response.data)
                } else if (response.raw.isSuccessful) {
                    callback(false, response.data)
                } else {
                    callback(false, null)
                }
            }
            onError {
                ApiResult().error = ApiErrorHandler.throwableMessage(DialogHelper.getContext(), it!!)
                callback(false, null)
            }
        }
    }

    /**
     * Delivers the task list on success and null in every other case. Exceptions are first passed
     * to ApiErrorHandler.throwableMessage.
     */
    fun getTaskList(callback: (success: Boolean, data: TaskListBean?) -> Unit) {
        val call = ApiClient.createDefaultService(ProfileApi::class.java).getTaskList()
        call?.enqueue {
            onSuccess { success, response ->
                if (success) {
                    callback(true, response.data)
                } else {
                    callback(false, null)
                }
            }
            onError {
                ApiResult().error = ApiErrorHandler.throwableMessage(DialogHelper.getContext(), it!!)
                callback(false, null)
            }
        }
    }

    /**
     * On success the parsed bean is delivered with true. A transport failure delivers (false,
     * null).
     */
    fun getVisitorData(callback: (success: Boolean, data: MemberVisitorAllBean?) -> Unit) {
        Log2.info(TAG, "jdoe:: getVisitorData::")
        // The argument 0 is passed straight to getRecentVisitors.
        ApiClient.createDefaultService(ProfileApi::class.java).getRecentVisitors(0).request {
            onSuccess { call, bean ->
                callback.invoke(true, bean)
                Log2.info(TAG, "jdoe:: getVisitorData:: onResponse -> ")
            }
            onError { call, result ->
                callback.invoke(true, null)
                Log2.info(TAG, "jdoe:: getVisitorData:: onError -> ")
            }
            onFailure { call, throwable ->
                callback.invoke(false, null)
                Log2.info(TAG, "jdoe:: getVisitorData:: onFailure -> ")
            }
        }
    }

    /**
     * The second callback argument carries the uploaded picture URL (response.data) on success, or
     * an error text on failure. A missing file shows a toast and reports an empty string without
     * sending anything.
     */
    fun uploadAlbumPicture(albumFile: String, callback: (Boolean, url: String?) -> Unit) {
        val file = File(albumFile)
        if (!file.exists()) {
            ToastUtils.show("获取图片失败，请重新选择或选择其他图片")
            callback.invoke(false, "")
            return
        }
        val request = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The file goes in a form part named "picture", with the local file name as its filename.
        val avatar = MultipartBody.Part.createFormData("picture", file.name, request)
        ApiClient.createDefaultService(ProfileApi::class.java).uploadAlbumPicture(avatar).enqueue {
            onSuccess { success, response ->
                if (success) {
                    callback.invoke(true, response.data)
                } else {
                    callback.invoke(false, response.error)
                }
            }
            onError {
                // The message text that ApiErrorHandler builds from the exception becomes the
                // callback payload.
                callback.invoke(false, ApiErrorHandler.throwableMessage(DialogHelper.getContext(), it!!))
            }
        }
    }

    /**
     * The payload type depends on the outcome, so callers must check it at runtime. Success gives
     * response.data. A 2xx response whose body reports failure gives a new ApiResult carrying the
     * body's code and error. An HTTP failure gives what ApiErrorHandler.parseResponse returns for
     * the raw response. An exception gives an ApiResult holding only the error message.
     */
    fun updateInterestTags(tagsId: ArrayList<Int>, callback: (success: Boolean, data: Any?) -> Unit) {
        val call = ApiClient.createDefaultService(ProfileApi::class.java).editMembersTags(tagsId)
        call?.enqueue {
            onSuccess { success, response ->
                if (success) {
                    callback.invoke(true, response.data)
                } else if (response.raw.isSuccessful) {
                    val result = ApiResult()
                    result.code = response.code
                    result.error = response.error
                    callback.invoke(false, result)
                } else {
                    callback.invoke(false, ApiErrorHandler.parseResponse(response.raw))
                }
            }
            onError {
                val result = ApiResult()
                result.error = ApiErrorHandler.throwableMessage(DialogHelper.getContext(), it!!)
                callback.invoke(false, result)
            }
        }
    }

    /**
     * A missing file shows the toast and also passes the same text to cb, so the caller can show
     * or log it.
     */
    fun uploadSysAvatar(path: String, cb: (success: Boolean, data: String?) -> Unit) {
        MemberLog.logger.wtf(TAG, "uploadSysAvatar :: url = $path")
        val file = File(path)
        if (!file.exists()) {
            ToastUtils.show("获取图片失败，请重新选择或选择其他图片")
            cb.invoke(false, "获取图片失败，请重新选择或选择其他图片")
            return
        }
        val request = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // Sent as a form part named "avatar".
        val avatar = MultipartBody.Part.createFormData("avatar", File(path).name, request)
        ApiClient.createDefaultService(ProfileApi::class.java).uploadAvatar(avatar).enqueue {
            // On success, data that is not a String becomes null through the safe cast, while the
            // flag stays true.
            onSuccess { success, response ->
                if (success) cb.invoke(true, response.data as? String)
                else cb.invoke(false, response.error)
            }
            onError {
                cb.invoke(false, null)
                ApiErrorHandler.handleException(DialogHelper.getContext(), it)
                it?.printStackTrace()
            }
        }
    }

    /**
     * Builds a multipart form with two parts: the audio file under "audio_sign" and the duration
     * as plain decimal text, so duration 15 is sent as "15". The result handling matches
     * uploadSysAvatar, including the safe String cast on success.
     */
    fun uploadAudio(path: String, duration: Int, cb: (success: Boolean, data: String?) -> Unit) {
        MemberLog.logger.wtf(TAG, "uploadSysAvatar :: url = $path")
        val file = File(path)
        if (!file.exists()) {
            ToastUtils.show("获取语音文件失败，请重新录制")
            cb.invoke(false, "获取语音文件失败，请重新录制")
            return
        }
        val type = "multipart/form-data".toMediaTypeOrNull()
        // MultipartBody.FORM sets the multipart/form-data type on the whole body, which the server
        // needs to read the two named parts.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val audioFile = RequestBody.create(type, file)
        builder.addFormDataPart("audio_sign", file.name, audioFile)
        builder.addFormDataPart("duration", duration.toString())
        val requestBody = builder.build()
        ApiClient.createDefaultService(ProfileApi::class.java).uploadAudioSign(requestBody).enqueue {
            onSuccess { success, response ->
                if (success) cb.invoke(true, response.data as? String)
                else cb.invoke(false, response.error)
            }
            onError {
                cb.invoke(false, null)
                ApiErrorHandler.handleException(DialogHelper.getContext(), it)
                it?.printStackTrace()
            }
        }
    }

}
