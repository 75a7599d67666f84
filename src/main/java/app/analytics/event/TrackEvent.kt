package app.analytics.event

import org.json.JSONObject

/**
 * One analytics event: its name and the properties put on it, handed to the trackers of Analytics.
 * A pre-event becomes the "common_refer_event" of the events that follow it.
 */
open class TrackEvent @JvmOverloads constructor(
    val name: String?,
    val isPreEvent: Boolean = true
) {
    val properties: JSONObject = JSONObject()

    /**
     * Whether a "\$title" on this event moves the page title history.
     */
    var isNeedUpdateTitle: Boolean = true

    fun put(key: String, value: Any?): TrackEvent {
        properties.put(key, value)
        return this
    }

    override fun toString(): String = "TrackEvent(name=$name, properties=$properties)"
}
