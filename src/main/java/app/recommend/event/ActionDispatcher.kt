/*
 * Forwards analytics events to the UserPlugin service looked up through Analytics; a null event or
 * a missing service is dropped silently.
 */
package app.recommend.event

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin

object ActionDispatcher {

    fun getService(): UserPlugin? {
        return Analytics.findService(UserPlugin::class.java)
    }

    fun sendEvent(event: TrackEvent?) {
        if (null == event) return
        getService()?.track(event)
    }
}
