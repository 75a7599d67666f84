/*
 * Wraps each call so that an outside BaseInterceptor can rewrite the outgoing request, observe the
 * response and be told of I/O failures. The request returned by onRequest is the one that proceeds
 * down the chain, and it is also what onResponse and onFailure receive. The response handed to
 * onResponse is returned unchanged, whatever that call does. When Sdk.config.debuggable is set,
 * three verbose lines time the onRequest step, the rest of the chain and the onResponse step.
 */
package app.network.interceptor

import android.os.SystemClock
import app.core.LoggerHolder
import app.core.Sdk
import app.net.pipeline.BaseInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class DispatchInterceptor(private val dispatcher: BaseInterceptor) : Interceptor {

    private val tag: String = DispatchInterceptor::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = SystemClock.elapsedRealtime()
        val request = chain.request()
        val dispatchedRequest = dispatcher.onRequest(request = request)
        // OkHttp header lookup ignores case, so "noncestr" matches the Noncestr header that
        // GlobalHeaderInterceptor adds. The value is logged as a list, which is empty when the
        // header is absent.
        if (Sdk.config.debuggable) LoggerHolder.logger.verbose(
            tag,
            "intercept :: inspect : dispatch request : url = ${dispatchedRequest.url.encodedPath}, uid = ${
                dispatchedRequest.headers(
                    "noncestr"
                ).let {
                    it
                }
            }, cost = ${SystemClock.elapsedRealtime() - startTime}"
        )
        try {
            val preTime = SystemClock.elapsedRealtime()
            val response = chain.proceed(dispatchedRequest)
            if (Sdk.config.debuggable) LoggerHolder.logger.verbose(
                tag,
                "intercept :: inspect : all interceptor : url = ${dispatchedRequest.url.encodedPath}, uid = ${
                    dispatchedRequest.headers(
                        "noncestr"
                    ).let {
                        it
                    }
                }, cost = ${SystemClock.elapsedRealtime() - preTime}"
            )
            val dispatchStartTime = SystemClock.elapsedRealtime()
            dispatcher.onResponse(
                response = response,
                request = dispatchedRequest
            )
            if (Sdk.config.debuggable) LoggerHolder.logger.verbose(
                tag,
                "intercept :: inspect : dispatch response : url = ${dispatchedRequest.url.encodedPath}, uid = ${
                    dispatchedRequest.headers(
                        "noncestr"
                    ).let {
                        it
                    }
                }, cost = ${SystemClock.elapsedRealtime() - dispatchStartTime}"
            )
            return response
        } catch (e: IOException) {
            // Only IOException is reported to onFailure, and it is rethrown so the caller still
            // sees the failure. Other exception types pass through without being reported.
            dispatcher.onFailure(dispatchedRequest, e)
            throw e
        }
    }
}
