package app.analytics.event

import app.util.parse.isNullish

/**
 * An event known by its name alone, sent with the page it happened on and, when given, the place
 * on the page and the page that led there.
 */
class SimpleEvent(
    name: String?,
    label: String?,
    location: String? = null,
    refer: String? = null
) : TrackEvent(name) {
    init {
        if (!label.isNullish()) put("\$title", label)
        if (!location.isNullish()) put("location", location)
        if (!refer.isNullish()) put("refer", refer)
    }
}
