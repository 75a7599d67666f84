/*
 * A page view event that records the title only when isNullish() reports false.
 */
package app.member.analytics.event

import app.analytics.event.TrackEvent
import app.util.parse.isNullish

class PageViewEvent(title: String?) : TrackEvent("obdavex_page_view") {
    init {
        if (!title.isNullish()) {
            put("\$title", title)
        }
    }
}
