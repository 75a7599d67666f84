/*
 * Builds a click tracking event holding the clicked element, plus a title only when the given name
 * is not blank.
 */
package app.click

import app.analytics.event.TrackEvent

class AppClickEvent(eventName: String?, element: String) :
    TrackEvent("AppClickEvent") {
    init {
        if (!eventName.isNullOrBlank()) {
            put("\$" + "title", eventName)
        }
        put("AppClickEvent", element)
    }
}
