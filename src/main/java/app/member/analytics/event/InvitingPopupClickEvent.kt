/*
 * Builds an inviting_popup_click tracking event whose properties are filled in the init block.
 * Each argument is stored under its own key only when isNullish() reports false, so absent values
 * leave the key out.
 */
package app.member.analytics.event

import app.analytics.event.TrackEvent
import app.util.parse.isNullish

class InvitingPopupClickEvent(
    title: String?,
    position: String?,
    type: String?,
    source: String?,
    targetUserId: String?,
    buttonContent: String?,
    status: String?
) : TrackEvent("inviting_popup_click") {
    init {
        if (!title.isNullish()) {
            // The escaped dollar makes the key the literal text $title.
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
        if (!buttonContent.isNullish()) {
            put("common_popup_button_content", buttonContent)
        }
        if (!status.isNullish()) {
            put("common_popup_status", status)
        }
    }
}
