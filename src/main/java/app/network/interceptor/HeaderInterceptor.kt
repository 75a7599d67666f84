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

        // header() replaces any existing value of the same name; a missing uuid sends an empty
        // header rather than omitting it.
        requestBuilder.header("DeviceId", Sdk.config.apiConfig.globalHeaders.uuid?.filterPrintableAscii() ?: "")
        // Whole seconds, e.g. 12345678 ms becomes "12345".
        requestBuilder.header("Timestamp", (System.currentTimeMillis() / 1000).toString())

        // Random UUID with dashes removed: 32 hex characters, new on every request.
        val noncestr = UUID.randomUUID().toString().replace("-", "")

        requestBuilder.header("Noncestr", noncestr)
        requestBuilder.header("OsVersion", DeviceUtil.h())
        requestBuilder.header("VersionName", Sdk.context.getVersionName() ?: "")
        requestBuilder.header("CODETAG", Sdk.config.apiConfig.globalHeaders.codeTag ?: "")
        requestBuilder.header("channel", Sdk.config.apiConfig.globalHeaders.channel ?: "")
        requestBuilder.header("APIKEY", Sdk.config.apiConfig.globalHeaders.apiKey ?: "")
        return chain.proceed(requestBuilder.build())
    }
}
