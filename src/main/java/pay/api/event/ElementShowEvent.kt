/*
 * Builds an element_show tracking event with optional room and live-type properties and sends it
 * through the UserPlugin analytics service.
 */
package pay.api.event

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.util.parse.isNullish

class ElementShowEvent(roomId: String?, liveType: String?) : TrackEvent("element_show") {
    init {
        // Nullish values are left out instead of being put as properties.
        if (!roomId.isNullish()) put("quick_buy_room_ID", roomId)
        if (!liveType.isNullish()) put("live_type", liveType)
    }

    companion object {
        fun show(roomId: String?, liveType: String?) {
            // If no UserPlugin service is found, the event is dropped.
            val plugin = Analytics.findService(UserPlugin::class.java)
            plugin?.track(ElementShowEvent(roomId, liveType))
        }
    }
}
