/*
 * Builds an inviting_popup_expose tracking event with the same keys as the click event minus the
 * button content. Each property is written only when isNullish() returns false, so missing values
 * are left out of the event.
 */
package app.member.analytics.event

import app.analytics.event.TrackEvent
import app.util.parse.isNullish

class InvitingPopupExposeEvent(
    title: String?,
    position: String?,
    type: String?,
    source: String?,
    targetUserId: String?,
    status: String?
) : TrackEvent("inviting_popup_expose") {
    init {
        if (!title.isNullish()) {
            put("\$title", title)
        }
        if (!position.isNullish()) {
            put("common_popup_position", position)
        }
        if (!type.isNullish()) {
            put("common_popup_type", type)
        }
        if (!source.isNullish()) {
            put("popup_source", source)
        }
        if (!targetUserId.isNullish()) {
            put("target_user_id", targetUserId)
        }
        if (!status.isNullish()) {
            put("common_popup_status", status)
        }
    }
}
