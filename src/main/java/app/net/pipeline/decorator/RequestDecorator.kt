/*
 * Rewrites requests and responses; NetworkMonitor chains several, each receiving the previous
 * one's output.
 */
package app.net.pipeline.decorator

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 请求/响应装饰代理
 */
interface RequestDecorator {
    @Throws(IOException::class)
    fun transformRequest(request: Request): Request

    fun transformResponse(response: Response): Response
}
