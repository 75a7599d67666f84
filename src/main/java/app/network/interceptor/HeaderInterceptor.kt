/*
 * Sets a smaller set of common headers on each request, reading config, device and version values
 * fresh on every call.
 */
package app.network.interceptor

import app.core.Sdk
import app.util.android.getVersionName
import app.util.parse.filterPrintableAscii
import com.daltavia.base.common.utils.DeviceUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * 通用header
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // header replaces any existing value of that name, unlike add, so a header already on the
        // request is overwritten rather than duplicated.
        requestBuilder.header("DeviceId", Sdk.config.featureConfig.globalHeaders.uuid?.filterPrintableAscii() ?: "")
        // This is seconds since the epoch. The nonce below is a UUID with its dashes removed, 32
        // hex characters, new for each request.
        requestBuilder.header("Timestamp", (System.currentTimeMillis() / 1000).toString())

        val noncestr = UUID.randomUUID().toString().replace("-", "")

        requestBuilder.header("Noncestr", noncestr)
        requestBuilder.header("OsVersion", DeviceUtil.getOsVersion())
        requestBuilder.header("VersionName", getVersionName(Sdk.context) ?: "")
        requestBuilder.header("CODETAG", Sdk.config.featureConfig.globalHeaders.codeTag ?: "")
        requestBuilder.header("channel", Sdk.config.featureConfig.globalHeaders.channel ?: "")
        requestBuilder.header("APIKEY", Sdk.config.featureConfig.globalHeaders.apiKey ?: "")
        return chain.proceed(requestBuilder.build())
    }
}
