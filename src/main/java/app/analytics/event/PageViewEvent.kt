/*
 * Tracking event for a page view, preset with a login-id flag and fixed page title.
 */
package app.analytics.event

import app.analytics.event.TrackEvent

class PageViewEvent : TrackEvent("obdavex_page_view") {

    init {
        put("\$is_login_id", true)
        put("\$title", "my_page")
    }
}
