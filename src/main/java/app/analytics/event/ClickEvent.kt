/*
 * Builds an "AppClickEvent" whose properties come from the constructor and from two setters that
 * write straight into the event.
 */
package app.analytics.event

import app.util.parse.isNullish

/**
 * A click on an element, sent as "AppClickEvent".
 */
open class ClickEvent @JvmOverloads constructor(
    ele_content: String? = null,
    title: String? = null,
    target_id: String? = null
) : TrackEvent("AppClickEvent") {

    var elementId: String? = null
        set(value) {
            field = value
            // A null value removes "$element_id", as JSONObject.put does with null.
            put("\$element_id", value)
        }

    var pageName: String? = null
        set(value) {
            field = value
            // Shares "$title" with the constructor's title, so setting it overwrites that.
            put("\$title", value)
        }

    init {
        if (!title.isNullish()) {
            put("\$title", title)
        }
        if (ele_content != null) {
            put("\$element_content", ele_content)
        }
        if (!target_id.isNullish()) {
            put("target_id", target_id)
        }
    }
}
