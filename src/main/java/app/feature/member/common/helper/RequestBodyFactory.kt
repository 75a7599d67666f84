package app.feature.member.common.helper

import app.util.android.JsonUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the JSON bodies that the profile update requests send.
 */
object RequestBodyFactory {
    fun fromMap(map: Map<String, Any?>): RequestBody =
        JsonUtil.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
