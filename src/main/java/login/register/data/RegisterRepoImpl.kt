/*
 * Turns each repo request into a RegisterApi call enqueued on the network layer and translates its
 * outcome into the caller's callback. Both methods map results the same way: success gives an
 * empty message, a failed response passes the server's error text only when its code exceeds
 * 20000, and a transport error gives an empty message. The API service is built on first use and
 * then reused.
 */
package login.register.data

import app.network.api.ApiClient
import com.daltavia.core.common.bean.member.Member
import login.register.LoginLogger
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RegisterRepoImpl : RegisterRepo {

    private val TAG = RegisterRepoImpl::class.java.simpleName

    /**
     * Built on first request, not at construction, so creating the repo makes no service until a
     * call is made.
     */
    private val api: RegisterApi by lazy {
        ApiClient.createDefaultService(RegisterApi::class.java)
    }

    override fun uploadAvatarFile(path: String, cb: (Boolean, String) -> Unit) {
        LoginLogger.logger.info(TAG, "uploadAvatarFile :: url = $path")
        val requestFile = File(path).asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field is named avatar and the file's own name is sent as the part's filename.
        val part = MultipartBody.Part.createFormData("avatar", File(path).name, requestFile)
        api.uploadAvatar(part)
            .enqueue {
                onSuccess { isSuccess, response ->
                    LoginLogger.logger.info(TAG, "uploadAvatarFile :: onResponse : success = $isSuccess, code = ${response.code}")
                    if (isSuccess) {
                        cb(true, "")
                    } else {
                        // only codes above 20000 pass the server's message on
                        val errMsg = if (response.code > 20000) {
                            // A code of 20001 forwards response.error, or empty when it is null;
                            // 500 or 20000 gives an empty message, which callers treat as nothing
                            // to show.
                            response.error ?: ""
                        } else {
                            ""
                        }
                        cb(false, errMsg)
                    }
                }

                onError { exp ->
                    LoginLogger.logger.error(TAG, "uploadAvatarFile :: onFailure : exp = ${exp?.message}")
                    // Every transport failure reports false with an empty message, so callers show
                    // no text for it.
                    cb(false, "")
                    exp?.printStackTrace()
                }
            }
    }

    override fun createUser(
        authId: String,
        sex: Int,
        nickname: String,
        age: Int,
        birthday: String,
        inviteCode: String,
        callback: ((Boolean, String, Member?) -> Unit)?
    ) {
        LoginLogger.logger.info(TAG, "createUser :: authId = $authId, sex = $sex, age = $age($birthday), name = $nickname, inviteCode=$inviteCode")
        // The callback is optional; when null the request still runs and its result is only
        // logged.
        api.createUser(
            authId = authId,
            sex = sex,
            nickname = nickname,
            age = age,
            birthday = birthday,
            inviteCode = inviteCode
        ).enqueue {
            onSuccess { isSuccess, response ->
                LoginLogger.logger.info(TAG, "createUser :: onResponse : success = $isSuccess, code = ${response.code}")
                if (isSuccess) {
                    callback?.invoke(true, "", response.data)
                } else {
                    // Same rule as the avatar upload: above 20000 the server's error text is
                    // passed, otherwise an empty string.
                    val errMsg = if (response.code > 20000) {
                        response.error ?: ""
                    } else {
                        ""
                    }
                    callback?.invoke(false, errMsg, null)
                }
            }

            onError { exp ->
                LoginLogger.logger.error(TAG, "createUser :: onFailure : exp = ${exp?.message}")
                callback?.invoke(false, "", null)
                exp?.printStackTrace()
            }
        }
    }
}
