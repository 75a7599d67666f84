/*
 * Hands events to the UserPlugin service, which is looked up on every access; a null event or a
 * missing service drops the event.
 */
package app.member.analytics

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin

object EventTracker {

    val service: UserPlugin?
        get() = Analytics.findService(UserPlugin::class.java)

    fun track(event: TrackEvent?) {
        event?.let {
            service?.track(it)
        }
    }
}
