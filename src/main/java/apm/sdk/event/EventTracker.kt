/*
 * Records named events with string properties, encoded as one URI string, but only when ApmSdk
 * holds a context in the main process.
 */
package apm.sdk.event

import android.net.Uri
import apm.sdk.ApmLogger
import apm.sdk.ApmSdk
import app.utils.ProcessUtils
import com.daltavia.apm.core.tools.monitor.jobs.event.EventHelper

class EventTracker : EventSink {

    private val TAG = EventTracker::class.java.simpleName;

    override fun trackMap(eventName: String, map: Map<String, String>?) {
        val appContext = ApmSdk.appContext
        // Events are dropped silently before init, after the context reference is cleared, and in
        // other processes.
        if (appContext != null) {
            val isMainProcess =
                ProcessUtils.isMainProcess(appContext)
            if (isMainProcess) {
                ApmLogger.logger().info(TAG, "track :: event = $eventName, props = $map")
                val builtParams = buildUri(eventName, map ?: emptyMap())
                EventHelper.recordData(builtParams)
            }
        }
    }

    /**
     * Example: path "login" with params a=1 gives "login?a=1", with keys and values URI-encoded;
     * the map's iteration order sets the parameter order.
     */
    fun buildUri(path: String, params: Map<String, String>): HashMap<String, String> {
        val result = hashMapOf<String, String>()
        val builder = Uri.Builder().path(path)

        for ((key, value) in params) {
            builder.appendQueryParameter(key, value)
        }
        val event = builder.toString()

        result["event"] = event
        return result
    }
}
