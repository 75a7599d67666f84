/*
 * Sends login and register click events to analytics through the user plugin.
 */
package login.common.analytics

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin

object LoginEventReporter {

    fun reportClick(title: String, element_content: String) {
        // The dollar signs are escaped, so the property keys literally begin with "$".
        val track = TrackEvent("login_register_click").put("\$title", title)
            .put("\$element_content", element_content)
        // If no UserPlugin is found, the event is dropped without any error.
        val plugin: UserPlugin? = Analytics.findService(UserPlugin::class.java)
        plugin?.track(track)
    }
}
