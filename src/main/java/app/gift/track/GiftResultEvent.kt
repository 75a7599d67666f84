/*
 * Analytics event for one gift download result that stores the gift id, fail scene, success flag
 * and fail reason as properties.
 */
package app.gift.track

import app.analytics.event.TrackEvent

class GiftResultEvent(
    giftId: String?,
    failScene: String?,
    success: Boolean,
    failReason: String?,
) : TrackEvent("android_download_gift_result") {
    init {
        put("modular", true)
        put("android_download_gift_id", giftId)
        put("android_download_gift_fail_scene", failScene)
        put("android_download_gift_success", success)
        put("android_download_gift_fail_reason", failReason)
    }
}
