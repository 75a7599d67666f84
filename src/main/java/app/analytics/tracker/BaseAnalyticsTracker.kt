package app.analytics.tracker

import android.content.Context
import app.analytics.event.TrackEvent

/**
 * A service of Analytics. Analytics starts each one, hands it every tracked event and releases it
 * when the config changes.
 */
interface BaseAnalyticsTracker {

    fun initialize(context: Context?): Boolean = true

    fun init(context: Context?) {
        initialize(context)
    }

    fun release() {}

    fun track(event: TrackEvent) {
        onTrackEvent(event)
    }

    fun onTrackEvent(event: TrackEvent?) {}
}
