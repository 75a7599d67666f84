/*
 * Builds the share tracking event with chainable setters for error, scene, service and type. Each
 * setter writes one property and returns the same event, and a null argument gets fallback text
 * instead.
 */
package app.share.event

import app.analytics.event.TrackEvent
import app.share.model.ShareServiceType
import app.share.model.type.ShareScene
import app.share.model.type.ShareType

class ShareEvent: TrackEvent("android_share_share", false) {

    fun withError(error: String?): ShareEvent {
        put("android_share_share_error", error ?: "error: unknown")
        return this
    }

    fun withScene(scene: ShareScene?): ShareEvent {
        put("android_share_share_scene", scene?.name ?: "unknown")
        return this
    }

    fun withServiceName(serviceType: ShareServiceType): ShareEvent {
        put("android_share_share_service_name", serviceType.name)
        return this
    }

    fun withType(type: ShareType?): ShareEvent {
        // Records the enum name, not its value, so MINI_PROGRAM is stored as "MINI_PROGRAM" rather
        // than "miniProgram".
        put("android_share_share_type", type?.name ?: "unknown")
        return this
    }


}
