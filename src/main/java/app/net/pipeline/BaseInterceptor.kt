/*
 * Defines the three hooks of an interception step: rewrite the request, rewrite the response, and
 * be told of failures.
 */
package app.net.pipeline

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

abstract class BaseInterceptor {
    @Throws(IOException::class)
    abstract fun onRequest(request: Request): Request

    @Throws(IOException::class)
    abstract fun onResponse(
        request: Request,
        response: Response
    ): Response

    abstract fun onFailure(
        request: Request,
        t: Throwable
    )
}
