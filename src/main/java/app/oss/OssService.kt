/*
 * Uploads a local file to an OSS bucket and then tells the member api which object was stored.
 * upload runs on a background thread: it builds an object key from getOriginPath and
 * OssFileNameUtil, creates a fresh OSS client whose credentials come from the api's oss_auth
 * endpoint with the caller's headers, puts the file, then calls OssUploader.requestVideoUpload
 * with the same bucket and key. The result reaches the callback on the main thread as the key or
 * null.
 */
package app.oss

import android.content.Context
import android.text.TextUtils
import app.core.Sdk
import app.member.MemberManager
import app.member.config.MemberLog
import app.queue.ThreadUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import common.ui.ToastUtils

/**
 * Uploads files to OSS and registers the uploaded object with the api.
 */
object OssService {

    /**
     * base url of the api host
     */
    val baseUrl
        get() = Sdk.config.apiConfig.serverUrl

    /**
     * the endpoint domain name from your oss server; the system property [OSS_ENDPOINT_PROPERTY]
     * points it elsewhere (the tests and the start command set it to the backend stand-in)
     */
    private val ossEndpointServer = System.getProperty(OSS_ENDPOINT_PROPERTY) ?: "https://oss-cn-hangzhou.aliyuncs.com"

    const val OSS_ENDPOINT_PROPERTY = "app.oss.endpoint"

    val bucketName: String
        get() = "example-static-res"

    /**
     * Object key prefix for a member's uploads; the test host uses its own folder.
     */
    fun getOriginPath(memberId: String): String {
        // Example: memberId "42" on a non-test host gives "uploads/upload_video/origin/42/", to
        // which upload appends the generated file name.
        return when {
            baseUrl.contains("test1-api.example") -> {
                "uploads/upload_video_test/origin/$memberId/"
            }
            else -> {
                "uploads/upload_video/origin/$memberId/"
            }
        }
    }

    /**
     * A new client and credential provider are built for every upload, each tied to the headers
     * passed in.
     */
    private fun createClient(context: Context?, headers: Map<String, String?>?): OSS? {
        val credentialProvider =
            OssCredentialProvider(baseUrl + "/auth/v1/oss_auth", context, headers)
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时 15 秒
        conf.socketTimeout = 15 * 1000 // socket 超时 15 秒
        conf.maxConcurrentRequest = 10 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        return OSSClient(context, ossEndpointServer, credentialProvider, conf)
    }

    fun upload(
        context: Context?, headers: Map<String, String?>?, filePath: String,
        callback: ((String?) -> Unit)?
    ) {
        ThreadUtils.runInBackground {
            val tokenObjForRequest = OssFileNameUtil.buildUniqueFileName(filePath)
            val memberId = MemberManager.memberStore.currentMember().member_id
            // TextUtils.isEmpty also covers a null id, which is what makes the memberId!! below
            // hold.
            if (TextUtils.isEmpty(memberId)) {
                ThreadUtils.runOnMainThread {
                    callback?.invoke(null)
                }
                return@runInBackground
            }
            try {
                val targetTokenObjForRequest = "${getOriginPath(memberId!!)}$tokenObjForRequest"
                MemberLog.logger.d(
                    TAG,
                    "asyncUploadFile :: targetTokenObj = $targetTokenObjForRequest"
                )

                val put = PutObjectRequest(
                    bucketName, targetTokenObjForRequest, filePath
                )
                // putObject blocks this background thread; its failures surface as the exceptions
                // caught below, and the callback return body is only logged.
                val result = createClient(context, headers)?.putObject(put)
                val serverCallbackRetBody = result?.serverCallbackReturnBody
                MemberLog.logger.d(TAG, "serverCallbackRetBody = $serverCallbackRetBody")
                // Registers the stored key with the member api, using the same bucket and object
                // name that were just put.
                val uploadRet = OssUploader.requestVideoUpload(bucketName, targetTokenObjForRequest)
                MemberLog.logger.d(TAG, "uploadOssObjResponse = $uploadRet")
                // Only HTTP 200 with business code 0 counts as success and hands back the object
                // key; code 501000 additionally shows the server's error text before the null
                // callback.
                if (uploadRet.httpCode == 200) {
                    if (uploadRet.code == 0) {
                        ThreadUtils.runOnMainThread {
                            callback?.invoke(targetTokenObjForRequest)
                        }
                        return@runInBackground
                    } else if (uploadRet.code == 501000) {
                        ToastUtils.show(uploadRet.error)
                    }
                    ThreadUtils.runOnMainThread {
                        callback?.invoke(null)
                    }
                    return@runInBackground
                } else {
                    ThreadUtils.runOnMainThread {
                        callback?.invoke(null)
                    }
                    return@runInBackground
                }
            } catch (e: ClientException) {
                MemberLog.logger.d(TAG, "upload error = $e")
            } catch (e: ServiceException) {
                MemberLog.logger.d(TAG, "upload error = $e")
            } catch (e: Exception) {
                MemberLog.logger.d(TAG, "upload error = $e")
            }
            ThreadUtils.runOnMainThread {
                callback?.invoke(null)
            }
        }
    }

    private const val TAG = "OssServiceKt"
}
