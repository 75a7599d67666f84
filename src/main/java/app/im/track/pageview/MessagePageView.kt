/*
 * Page-view tracking event for the message page that sets its login-id flag and title properties
 * on construction and logs the creation.
 */
package app.im.track.pageview

import app.analytics.event.TrackEvent
import app.log2.Log2

class MessagePageView : TrackEvent(name = "obdavex_page_view") {
    private val TAG = MessagePageView::class.java.simpleName
    init {
        put("\$is_login_id", true)
        put("\$title", "message_page")
        Log2.info(TAG,"init ::")
    }
}
