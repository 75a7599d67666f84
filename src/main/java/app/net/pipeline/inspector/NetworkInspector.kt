/*
 * Receives request, response and failure events with a uid and URL; onRequest is optional and does
 * nothing by default.
 */
package app.net.pipeline.inspector

import okhttp3.HttpUrl
import org.json.JSONObject

/**
 * 网络请求监视器
 */
interface NetworkInspector {
    fun onRequest(uid: String, url: HttpUrl) {}

    fun onResponse(
        uid: String, url: HttpUrl, status: Int,
        message: String?, code: Int, error: String?, data: JSONObject?
    )

    fun onFailure(uid: String, url: HttpUrl, t: Throwable)
}
