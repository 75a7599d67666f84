/*
 * Passes outgoing requests and incoming responses through the registered decorators in order. It
 * then reports each exchange to the registered inspectors on a cached thread pool, so the calling
 * thread does not wait on them. Each event carries a uid taken from the Noncestr header, which
 * lets inspectors pair events. Non-blank request headers are kept in a shared map, and failures
 * are reported on the caller's thread.
 */
package app.net.pipeline

import app.core.LoggerHolder
import app.net.pipeline.decorator.RequestDecorator
import app.net.pipeline.inspector.NetworkInspector
import app.util.android.JsonUtil
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class NetworkMonitor : BaseInterceptor() {
    private val tag = NetworkMonitor::class.java.simpleName
    private val executor = Executors.newCachedThreadPool()
    private val decorators = CopyOnWriteArrayList<RequestDecorator>()
    private val inspectors = CopyOnWriteArrayList<NetworkInspector>()
    /**
     * Keyed by header name; a later request with the same name overwrites the value, so this holds
     * the latest value seen.
     */
    private val headers = ConcurrentHashMap<String, String>()

    /**
     * 装饰代理
     */
    fun addDecorator(decorator: RequestDecorator) {
        decorators.add(decorator)
    }

    /**
     * 网络请求监视器
     */
    fun addInspector(inspector: NetworkInspector) {
        inspectors.add(inspector)
    }

    /**
     * Non-blank headers collected from outgoing requests
     */
    fun getRequestHeaders(): Map<String, String> = headers

    @Throws(IOException::class)
    override fun onRequest(request: Request): Request {
        // Chains decorators in the order they were added: the first gets the original request and
        // each later one gets the previous result. For example, with A then B, B sees A's output;
        // with no decorators, the original request is returned.
        var req: Request? = null
        decorators.forEach {
            req = it.transformRequest(req ?: request)
        }
        val transformedRequest = req ?: request

        // The uid is read from the untransformed request, so a decorator that changes Noncestr
        // does not change it. Requests without the header all share one uid.
        val uid = getNoncestr(request)
        val url = cloneUrl(transformedRequest.url)
        executor.execute {
            inspectors.forEach {
                it.onRequest(uid, url)
            }
        }

        // Copies the header names to a list before iterating. For a repeated name, OkHttp's lookup
        // returns the last value, and blank values are skipped.
        request.headers.names().toList().forEach { name ->
            val value = request.headers[name]
            if (!value.isNullOrBlank()) {
                headers[name] = value
            }
        }

        return req ?: request
    }

    /**
     * Runs synchronously, using the original request's uid and URL.
     */
    override fun onFailure(request: Request, t: Throwable) {
        inspectors.forEach {
            it.onFailure(getNoncestr(request), cloneUrl(request.url), t)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(request: Request, response: Response): Response {
        var resp: Response? = null
        decorators.forEach {
            resp = it.transformResponse(resp ?: response)
        }
        val transformedResponse = resp ?: response

        val contentType = response.header("content-type")
        if (contentType?.contains("application/json") == true) {
            // Peeking buffers the whole body without consuming it, so the caller can still read
            // the returned response. The body is read here, before the hand-off to the pool.
            val body = response.peekBody(Int.MAX_VALUE.toLong()).string()
            executor.execute {
                LoggerHolder.logger.verbose(
                    tag, "dispatchResponse :: url = ${request.url.encodedPath} : content-type = ${response.header("content-type")}, code = ${response.code}, body = $body"
                )
                val json = JsonUtil.instance.toJsonObject(body)
                if (json != null) {
                    inspectors.forEach {
                        // The HTTP status and message come from the transformed response, while
                        // code, error and data come from the original body. A missing code becomes
                        // 0, and data that is missing or not an object becomes null.
                        it.onResponse(
                            getNoncestr(request), cloneUrl(request.url), transformedResponse.code, transformedResponse.message,
                            json.optInt("code", 0), json.optString("error"), json.optJSONObject("data")
                        )
                    }
                } else {
                    LoggerHolder.logger.error(
                        tag, "dispatchResponse :: detach irregular response body from ${request.url}"
                    )
                }
            }
        }
        return transformedResponse
    }

    /**
     * clone HttpUrl
     */
    private fun cloneUrl(url: HttpUrl): HttpUrl {
        return url.newBuilder().build()
    }

    private fun getNoncestr(request: Request): String {
        return request.header("Noncestr") ?: ""
    }
}
