/*
 * Forwards tracked events whose names are keys of the configured recommend key map to the
 * recommend service. onTrackEvent filters events by name. reportRecommendEvent adds the matching
 * map entry under ext_map, wraps the event name, user id and serialized properties in a JSON body,
 * and posts it asynchronously to the data API URL. initialize does no setup and returns true.
 */
package app.plugin

import android.content.Context
import app.analytics.Analytics
import app.analytics.logger
import app.network.api.ApiClient
import app.network.async.enqueueAsync
import app.analytics.event.TrackEvent
import app.analytics.service.RecommendService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * @Description: Forwards events listed in the recommend key map to the recommend service.
 *
 */
class RecommendEventPlugin : ModuleLifecycle {

    private val TAG = RecommendEventPlugin::class.java.simpleName

    override fun initialize(context: Context?): Boolean {
        return true
    }

    /**
     * The key map is read from the config on every event, so a change to the config takes effect
     * on the next tracked event.
     */
    override fun onTrackEvent(event: TrackEvent?) {
        val keyMap = Analytics.config.recommendKeyMap
        if (event?.name in keyMap.keys) {
            reportRecommendEvent(event!!)
        }
    }

    /**
     * 推荐服务接口
     */
    fun reportRecommendEvent(event: TrackEvent) {
        val properties = event.properties
        // This put comes before data is built below, so when properties is the event's own object
        // the sent data includes ext_map.
        properties.put("ext_map", Analytics.config.recommendKeyMap[event.name])
        val eventJson = JSONObject().apply {
            put("eventKey", event.name)
            put("uid", Analytics.config.userId)
            put("data", event.properties.toString())
        }
        val requestBody = eventJson.toString().toRequestBody("application/json".toMediaType())
        // A service instance is created on each report, pointed at the configured data API URL.
        val service = ApiClient.createServiceForUrl(
            Analytics.config.dataApiUrl,
            null,
            RecommendService::class.java
        )
        service.postRecommendEvent(requestBody).enqueueAsync {
            // Only failures are handled, by logging them, and the response of a successful call is
            // not inspected.
            onFailure { _, throwable ->
                logger.logException(
                    TAG,
                    throwable,
                    "postSensorsToRecommendEvent failed"
                )
            }
        }
    }
}
