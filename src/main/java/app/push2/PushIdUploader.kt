/*
 * Uploads a device push id to the server at most once per value for the three push types it
 * tracks. Each call stores the newest id and compares it with the last id confirmed as uploaded.
 * The request is enqueued only when the two differ. The confirmed id is written only from the
 * callback after a successful response. Other push types are neither stored nor compared, so every
 * call uploads them.
 */
package app.push2

import app.core.common.api.ApiErrorHandler
import app.core.common.utils.AppContext
import app.log2.Log2
import app.network.api.ApiClient
import app.push.channel.PushServiceType
import com.daltavia.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.kv.KvStore

object PushIdUploader {

  private val TAG = PushIdUploader::class.java.simpleName

  /**
   * Records the id the server accepted under the uploaded key for its type; blank ids and
   * untracked types are ignored.
   */
  private fun savePushIdLocally(pushType: PushServiceType, pushId: String?) {
    if (pushId.isNullOrBlank())
      return

    when (pushType) {
      PushServiceType.GETUI -> KvStore.getPrimaryStore().putString("uploaded_getui_push_id", pushId)
      PushServiceType.HUAWEI -> KvStore.getPrimaryStore().putString("uploaded_huawei_push_id", pushId)
      PushServiceType.VIVO -> KvStore.getPrimaryStore().putString("uploaded_vivo_push_id", pushId)
      else -> {}
    }
  }

  fun uploadPushId(pushType: PushServiceType, pushId: String?) {
    Log2.info(TAG, "uploadPushId :: pushType = ${pushType.value}, pushId = $pushId")

    // Null or blank ids are neither stored nor sent.
    if (pushId.isNullOrBlank())
      return

    // 保存最新的 push id，与已上传的相同时不再上传
    when (pushType) {
      PushServiceType.GETUI -> {
        KvStore.getPrimaryStore().putString("getui_push_id", pushId)
        val uploadedGetuiPushId = KvStore.getPrimaryStore().getString("uploaded_getui_push_id")
        Log2.info(TAG, "uploadPushId :: uploadedGetuiPushId = $uploadedGetuiPushId")
        // For example, if the uploaded key holds A, a new A returns here. A new B is stored and
        // sent, and becomes the uploaded value only after a 2xx reply.
        if (uploadedGetuiPushId == pushId)
          return
      }
      PushServiceType.HUAWEI -> {
        KvStore.getPrimaryStore().putString("huawei_push_id", pushId)
        val uploadedHuaweiPushId = KvStore.getPrimaryStore().getString("uploaded_huawei_push_id")
        Log2.info(TAG, "uploadPushId :: uploadedHuweiPushId = $uploadedHuaweiPushId")
        if (uploadedHuaweiPushId == pushId)
          return
      }
      PushServiceType.VIVO -> {
        KvStore.getPrimaryStore().putString("vivo_push_id", pushId)
        val uploadedVivoPushId = KvStore.getPrimaryStore().getString("uploaded_vivo_push_id")
        Log2.info(TAG, "uploadPushId :: uploadedVivoPushId = $uploadedVivoPushId")
        if (uploadedVivoPushId == pushId)
          return
      }
      else -> {}
    }

    // Enqueue runs the request asynchronously; the callback carries the type and id so that the
    // result can be saved.
    ApiClient.createDefaultService(PushIdApi::class.java)
        .updatePushId(pushType.value, pushId)
        .enqueue(PushIdUploadCallback(pushType, pushId))
  }

  class PushIdUploadCallback(private val pushType: PushServiceType, private val pushId: String?) : Callback<ApiResult> {
    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
      // isSuccessful means a 2xx status. Other statuses and network failures leave the uploaded
      // key unchanged, so the next call with the same id retries the upload.
      if (response.isSuccessful) {
        Log2.info(TAG, "uploadPushId :: onResponse ::\nbody = ${response.body()}")
        savePushIdLocally(pushType, pushId)
      } else {
        val errorString = ApiErrorHandler.getResponseErrorText(AppContext.getContext(), response)
        Log2.info(TAG, "uploadPushId :: onResponse :: error = $errorString")
      }
    }

    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
      val errorString = ApiErrorHandler.throwableMessage(AppContext.getContext(), t)
      Log2.info(TAG, "uploadPushId :: onFailure :: message = $errorString")
    }
  }
}
