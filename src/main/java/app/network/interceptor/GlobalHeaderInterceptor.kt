/*
 * Adds a fixed set of identification, timing and signing headers to every request before it
 * proceeds. Values come from apiService's globalHeaders config, from device queries and from
 * DeviceInfoSigner, with a fresh timestamp and nonce for each request. User agent, version name
 * and device id are filled lazily on first use and cached in the instance. OS version and brand
 * are read once, at construction.
 */
package app.network.interceptor

import android.os.SystemClock
import app.core.LoggerHolder
import app.core.Sdk
import app.net.config.GlobalHeaders
import app.network.core.BaseApiClient
import app.network.util.DeviceInfoSigner
import app.network.util.HostEnvResolver
import app.util.android.getVersionName
import app.util.parse.filterPrintableAscii
import app.util.parse.isNullish
import com.daltavia.base.common.utils.DeviceUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * 全局 header 拦截器
 */
class GlobalHeaderInterceptor(private val apiService: BaseApiClient) : Interceptor {

    private inline val config: GlobalHeaders
        get() = apiService.config.featureConfig.globalHeaders

    private val tag: String = GlobalHeaderInterceptor::class.java.simpleName

    private var versionName: String? = null
    private var userAgent: String? = null
    private var deviceId: String? = null
    private var osVersion: String = DeviceUtil.getOsVersion()
    private var brand: String = DeviceUtil.getBrand()

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = SystemClock.elapsedRealtime()
        val request = chain.request()

        if (Sdk.config.debuggable) LoggerHolder.logger.verbose(tag, "intercept :: api call = ${request.url.encodedPath}")

        // lazy init
        if (userAgent.isNullish()) {
            // Each of these is looked up again on every call while isNullish still reports it, so
            // a lookup that yields nothing is retried rather than cached.
            userAgent = "Sample-Android-${DeviceUtil.getUserAgent(Sdk.context)}"
        }
        if (versionName.isNullish()) {
            versionName = getVersionName(Sdk.context)
        }
        if (deviceId.isNullish()) {
            deviceId = config.uuid?.filterPrintableAscii()
        }

        val timestamp = System.currentTimeMillis()
        // Integer division drops the milliseconds, so 12_345 ms gives 12. The exact millisecond
        // value goes out as RequestTimestampInMs.
        val newTimestamp = timestamp / 1000 // s
        // A UUID string has 36 characters including four hyphens, so the nonce is 32 hex
        // characters.
        val noncestr = UUID.randomUUID().toString().replace("-", "")

        val signStr = DeviceInfoSigner.sign()
        if (Sdk.config.debuggable) {
            LoggerHolder.logger.verbose(tag, "intercept :: api call = ${request.url.encodedPath} signStr = $signStr")
        }

        // Headers are appended with add, so a name already on the request ends up with two values
        // rather than being replaced. A null config value is sent as an empty string.
        val builder = request.headers.newBuilder().apply {
            add("APIKEY", config.apiKey ?: "")
            add("CODETAG", config.codeTag ?: "")
            add("CHANNEL", config.channel ?: "")
            add("MEMBERID", config.memberId ?: "")
            add("Authorization", apiService.baseUrl ?: "")
            add("OsVersion", osVersion)
            add("brand", brand)
            add("DeviceId", deviceId ?: "")
            add("User-Agent", userAgent ?: "")
            add("VersionName", versionName ?: "")
            add("Timestamp", newTimestamp.toString())
            add("RequestTimestampInMs", timestamp.toString())
            add("Noncestr", noncestr)

            val host = request.url.host

            // The environment header is derived from the request's host as it stands at this point
            // in the chain.
            add("environment", HostEnvResolver.instance.resolveEnv(host))
            add("RcSign", signStr)
        }
        val newRequest = request.newBuilder().headers(builder.build())
                .method(request.method, request.body)
                .build()
        if (Sdk.config.debuggable) LoggerHolder.logger.verbose(
            tag,
            "intercept :: inspect : url = ${newRequest.url.encodedPath}, uid = ${
                newRequest.headers(
                    "noncestr"
                ).let {
                    it
                }
            }, cost = ${SystemClock.elapsedRealtime() - startTime}"
        )

        return chain.proceed(newRequest)
    }

}
