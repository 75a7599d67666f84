/*
 * Builds a "connect_mic" tracking event that holds only the mic-related fields that are not
 * nullish. The companion send constructs the event and tracks it through the UserPlugin service,
 * and nothing is sent when that service isn't found.
 */
package app.live.event

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.util.parse.isNullish

class ConnectMicEvent(
    title: String?,
    micScene: String?,
    micType: String?,
    micUserType: String?,
    targetUserId: String?
) : TrackEvent("connect_mic") {

    companion object {
        fun send(title: String?, micScene: String?, micType: String?, micUserType: String?, targetUserId: String?) {
            val pluginUser = Analytics.findService(UserPlugin::class.java)
            pluginUser?.track(ConnectMicEvent(title, micScene, micType, micUserType, targetUserId))
        }
    }

    init {
        // The escaped dollar sign makes the key the literal "$title".
        if (!title.isNullish()) {
            put("\$title", title)
        }
        if (!micScene.isNullish()) {
            put("mic_scene", micScene)
        }
        if (!micType.isNullish()) {
            put("mic_type", micType)
        }
        if (!micUserType.isNullish()) {
            put("mic_user_type", micUserType)
        }
        if (!targetUserId.isNullish()) {
            put("target_user_id", targetUserId)
        }
    }
}
