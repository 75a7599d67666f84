/*
 * Builds and sends a live card exposure analytics event. It carries the same title, age, user and
 * card type properties as the click event, but no operation.
 */
package app.live.card.event

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.util.parse.isNullish

class LiveCardExposeEvent(var title: String?, var age: Int?, var userId: String?, var cardType: String?) :
    TrackEvent("live_card_expose") {

    init {
        if (isNullish(title).not()) put("\$title", title)
        age?.let { put("target_user_age", it.toString()) }
        if (isNullish(userId).not()) put("target_user_id", userId)
        if (isNullish(cardType).not()) put("live_card_type", cardType)

    }

    companion object {
        /**
         * Unlike the constructor, this requires a non-null cardType. If no UserPlugin service is
         * found, nothing is tracked.
         */
        fun track(title: String?, age: Int?, userId: String?, cardType: String) {
            Analytics.findService(UserPlugin::class.java)
                ?.track(LiveCardExposeEvent(title, age, userId, cardType))
        }
    }
}
