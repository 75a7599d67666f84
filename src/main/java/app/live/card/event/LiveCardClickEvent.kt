/*
 * Builds and sends a live card click analytics event. Each supplied field is copied into a named
 * property only when it holds a value.
 */
package app.live.card.event

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.util.parse.isNullish

class LiveCardClickEvent(
    var title: String?,
    var age: Int?,
    var userId: String?,
    var cardType: String?,
    var cardOperation: String?
) : TrackEvent("live_card_click") {

    /**
     * Properties are set once, at construction, so changing the var fields later does not change
     * what is sent. Age is sent as its decimal string.
     */
    init {
        if (isNullish(title).not()) put("\$title", title)
        age?.let { put("target_user_age", it.toString()) }
        if (isNullish(userId).not()) put("target_user_id", userId)
        if (isNullish(cardType).not()) put("live_card_type", cardType)
        if (isNullish(cardOperation).not()) put("live_card_operation", cardOperation)
    }

    companion object {
        fun track(
            title: String?,
            age: Int?,
            userId: String?,
            cardType: String?,
            cardOperation: String?
        ) {
            // When no UserPlugin service is found, the event is not sent.
            Analytics.findService(UserPlugin::class.java)
                ?.track(LiveCardClickEvent(title, age, userId, cardType, cardOperation))
        }
    }
}
