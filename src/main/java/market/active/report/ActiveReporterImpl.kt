/*
 * Sends a market activation report to the configured server and hands the outcome back through a
 * callback. Device arguments come from CommonArgsProvider and are sent as form fields alongside
 * the channel, app name and distinct id. On reply, the callback gets the response body, a
 * "success_<code>" detail string and the request's noncestr header. On failure it gets false, a
 * null result and the exception message. Both paths return the same common-args pair, so callers
 * can see the device id source that was reported.
 */
package market.active.report

import app.network.api.ApiClient
import app.network.async.enqueueAsync
import com.daltavia.core.market.model.ActiveResult
import app.core2.CoreManager
import app.core2.MarketLogger
import retrofit2.Response

class ActiveReporterImpl : ActiveReporter {

    private val TAG = ActiveReporterImpl::class.java.simpleName

    /**
     * A getter, not a stored value, so every access asks ApiClient for a service built from the
     * current server URL.
     */
    val activeService: ActiveService
        get() = ApiClient.createServiceForUrl(CoreManager.config.serverUrl, ApiClient.ClientType.BASIC, ActiveService::class.java)

    override fun reportActive(channelName: String,
                              appName: String,
                              distinctId: String,
                              callback: (isSuccess: Boolean, activeResult: ActiveResult?, resultDetail: String, nonce: String, commonArgsPair: Pair<Map<String, String>, String>) -> Unit) {
        val commonArgs = CommonArgsProvider.commonArgs()
        MarketLogger.getLogger().i(
                TAG,
                "reportActive :: channel = $channelName, appName = $appName, distinctId = $distinctId, commonArgs = $commonArgs"
        )
        // The map from commonArgs is expanded into form fields, and os is always sent as 0.
        activeService.postActive(
                        commonArgs.first,
                        0,
                        distinctId, // distinctId
                        channelName, // channelName
                        appName // appName
                )
                .enqueueAsync {
                    onResponse { _, response ->
                        val code = response.code()
                        val detail = response.describeResult()
                        MarketLogger.getLogger().i(
                                TAG,
                                "reportActive :: onResponse : code = $code"
                        )
                        // This path passes true whatever the HTTP status; the status code appears
                        // only in the log and in the detail string. The body may be null.
                        callback(
                                true,
                                response.body(),
                                detail,
                                response.raw().request.header("noncestr") ?: "",
                                commonArgs
                        )
                    }
                    onFailure { _, t ->
                        MarketLogger.getLogger().e(
                                TAG,
                                "reportActive :: onFailure : exp = ${t?.message}"
                        )
                        // The nonce is "" here, and the detail carries the exception message,
                        // which may print as "null".
                        callback(false, null, "exp: ${t?.message}", "", commonArgs)
                    }
                }
    }

    /**
     * Always prefixes "success_", so a 500 reply yields "success_500".
     */
    fun <T> Response<T>.describeResult(): String = "success_${code()}"

}
