/*
 * Forwards non-null track events to the UserPlugin found through Analytics; nothing happens when
 * either is missing.
 */
package app.event.dispatch

import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.analytics.event.TrackEvent

object EventDispatcher {

    fun getEventService(): UserPlugin? = Analytics.findService(UserPlugin::class.java)

    fun dispatch(event: TrackEvent?) {
        event ?: return

        getEventService()?.track(event)
    }
}
