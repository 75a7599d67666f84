/*
 * Sends an analytics event built by the caller's block, and skips everything, even building the
 * event, when no UserPlugin service is found.
 */
package app.msg.send

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin

object MessageEventLauncher {
    fun sendWithInit(
        key: String?,
        putInit: TrackEvent.() -> Unit,
    ) {
        val sender = Analytics.findService(UserPlugin::class.java) ?: return
        val evt = TrackEvent(key)
        evt.putInit()
        sender.track(evt)
    }
}
