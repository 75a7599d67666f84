/*
 * Forwards events to the UserPlugin service, which is looked up again on each access; null events
 * and a missing service are ignored.
 */
package app.msg.send

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin

object MessageEventPoster {

    val sender: UserPlugin?
        get() = Analytics.findService(UserPlugin::class.java)

    fun post(event: TrackEvent?) {
        if (event != null) {
            sender?.track(event)
        }
    }
}
