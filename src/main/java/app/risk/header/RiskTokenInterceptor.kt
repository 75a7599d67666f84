/*
 * Decorates each outgoing request with a RiskToken signature and a DeviceToken from Guard, leaving
 * responses unchanged. The signature covers the request's encoded path plus a fixed set of its
 * existing headers, each renamed to its signing parameter name.
 */
package app.risk.header

import app.guard.Guard
import app.log2.Log2
import app.net.pipeline.decorator.RequestDecorator
import okhttp3.Request
import okhttp3.Response

class RiskTokenInterceptor : RequestDecorator {

    private val TAG = RiskTokenInterceptor::class.java.simpleName

    /**
     * 请求 header 名（key）- 风控签名参数名（value）
     */
    private val headerNames = mapOf(
        "Apikey" to "Apikey",
        "Codetag" to "Codetag",
        "OAID" to "OAID",
        "IMEI" to "DeviceId",
        "Android-Id" to "Android-Id",
        "Authorization" to "LoginToken",
        "brand" to "brand",
        "Noncestr" to "Noncestr",
        "Timestamp" to "Timestamp",
        "WifiAddr" to "WifiAddr",
        "CHANNEL" to "CHANNEL"
    )

    override fun transformResponse(response: Response): Response {
        return response
    }

    override fun transformRequest(request: Request): Request {
        val requestBuilder = request.newBuilder()

        val riskToken = buildRiskToken(request)
        // header() replaces any value already set under this name.
        requestBuilder.header("RiskToken", riskToken)
        requestBuilder.header("DeviceToken", Guard.deviceProvider.getDeviceToken())

        Log2.info(TAG, "onRequest :: api = ${request.url().encodedPath()}")
        return requestBuilder.build()
    }

    /**
     * 根据请求的 Header 构建风控 Token
     */
    private fun buildRiskToken(request: Request): String {
        val apiPath = request.url().encodedPath() ?: ""
        val headers = request.headers()
        val params = headerNames.map { (headerName, signParamName) ->
            val value = headers[headerName] ?: ""
            signParamName to value
        }
        // Headers are read from the incoming request, so RiskToken and DeviceToken themselves are
        // not signed; for example the Authorization value is signed under LoginToken.
        return Guard.signer.sign(mapOf("ApiPath" to apiPath) + params)
    }
}
