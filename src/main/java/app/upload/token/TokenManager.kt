/*
 * Supplies an upload token by checking, in order, an in-memory copy, a JSON copy in
 * SharedPreferences, and a signed GET to the configured token server. A token is usable only if
 * its expiration, in seconds, is later than the current time. Tokens fetched from the network are
 * written back to preferences, where a later process can load them. fetchToken blocks the calling
 * thread, using a client with 15-second timeouts.
 */
package app.upload.token

import apm.sdk.ApmLogger
import apm.sdk.ApmSdk
import app.util.Md5Util
import app.util.PrefsStore
import com.daltavia.apm.core.reporter.upload.token.TokenResult
import com.daltavia.apm.core.tools.base.utils.SerializeUtil
import com.daltavia.base.common.utils.DeviceUtil
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.UUID
import java.util.concurrent.TimeUnit

object TokenManager {

    private val tag = TokenManager::class.java.simpleName
    private var cachedToken: TokenResult? = null
    private val client: OkHttpClient

    init {
        val uid = UUID.randomUUID().toString().replace("-", "")

        client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .callTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /**
     * A null result or a null expiration is invalid. For example, expiration 100 with the clock at
     * 99500 ms gives 99 s and is valid; at 100999 ms it gives 100 s and is not, since the test is
     * strictly greater.
     */
    fun isValid(result: TokenResult?): Boolean {
        if (result == null)
            return false

        val expiration = result.expiration ?: return false
        return expiration > System.currentTimeMillis() / 1000
    }

    private fun loadCachedToken(): TokenResult? {
        // While preferences exist, a missing key reads as an empty string rather than null, and
        // Gson returns null for that empty input.
        val jsonToken = PrefsStore.getString("aliyun_token_key") ?: return null
        return try {
            Gson().fromJson(jsonToken, TokenResult::class.java)
        } catch (ignored: Exception) {
            // Malformed stored JSON is treated as if no token were cached.
            null
        }
    }

    private fun getChannel() = ApmSdk.config.channel
    /**
     * Falls back to a built-in URL when the config gives none.
     */
    private fun getTokenUrl() = ApmSdk.config.uploader.tokenServerUrl ?: "https://api.service.example/v3/aliyun/sts"
    private fun getVersion() = ApmSdk.config.codeTag

    fun getValidToken(): TokenResult? {
        if (isValid(cachedToken)) {
            ApmLogger.get().info(tag, "getValidToken :: token from field")
            return cachedToken
        }

        // The field is overwritten at each stage, so after a full miss it holds whatever
        // fetchToken returned, which may be null or expired.
        cachedToken = loadCachedToken()
        if (isValid(cachedToken)) {
            ApmLogger.get().info(tag, "getValidToken :: token from sp")
            return cachedToken
        }

        cachedToken = fetchToken()
        if (isValid(cachedToken)) {
            ApmLogger.get().info(tag, "getValidToken :: token from network")
            return cachedToken
        }

        return null
    }

    fun fetchToken(): TokenResult? {
        return try {
            // This is a plain prefix test made before any request, so both http and https URLs
            // pass.
            if (!getTokenUrl().startsWith("http"))
                return null.also { ApmLogger.get().error(tag, "updateToken :: error, url must start with http, url = ${getTokenUrl()}") }

            val deviceId = DeviceUtil.getDistinctId(ApmSdk.appContext)
            val timestamp = System.currentTimeMillis()
            // The signature is the MD5 hex of channel, device id, version and millisecond
            // timestamp, joined in that order with no separators. The same four values are also
            // sent as query parameters.
            val signRaw = getChannel() + deviceId + getVersion() + timestamp
            val sign = Md5Util.md5(signRaw)

            val httpUrl = getTokenUrl().toHttpUrl()
                .newBuilder()
                .addQueryParameter("channel", getChannel())
                .addQueryParameter("device_id", deviceId)
                .addQueryParameter("version", getVersion())
                .addQueryParameter("timestamp", timestamp.toString())
                .addQueryParameter("sign", sign)
                .build()
            ApmLogger.get().info(tag, "updateToken :: start : url = $httpUrl")

            val response = client.newCall(
                Request.Builder()
                    .get()
                    .url(httpUrl)
                    .build()
            )
                .execute()

            // On success the parsed body is saved to preferences, replacing any earlier token. It
            // is returned even if already expired, and getValidToken then rejects it.
            return if (response.isSuccessful) {
                val bodyJson = response.body?.string()
                val result = SerializeUtil.fromJson(bodyJson, TokenResult::class.java)
                PrefsStore.putString("aliyun_token_key", Gson().toJson(result))

                ApmLogger.get().infoPersist(tag, "updateToken :: success", true)
                result
            } else {
                ApmLogger.get().info(tag, "updateToken :: failed, code = ${response.code}, msg = ${response.message}")
                response.close()
                null
            }
        } catch (e: Exception) {
            // URL-parsing, network and body-parsing failures all end here and yield null.
            ApmLogger.get().error(tag, "updateToken :: error, exp = " + e.message)
            e.printStackTrace()
            null
        }
    }
}
