package app.network.interceptor

import app.core.LoggerHolder
import app.core.Sdk
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request elsewhere: a path listed in supportUrls goes to the url given for it, and a url
 * starting with a key of replacements gets that prefix replaced.
 */
internal class ReplaceUrlInterceptor : Interceptor {
    private val tag: String = ReplaceUrlInterceptor::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val config = Sdk.config.featureConfig.urlReplace
        val url = request.url.toString()
        val target = config.supportUrls[request.url.encodedPath]
            ?: config.replacements.entries.firstOrNull { url.startsWith(it.key) }
                ?.let { it.value + url.removePrefix(it.key) }
        val newUrl = target?.toHttpUrlOrNull() ?: return chain.proceed(request)
        LoggerHolder.logger.info(tag, "intercept :: $url -> $newUrl")
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }
}
