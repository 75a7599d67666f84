/*
 * Records an activation attempt in two places: an analytics event, when tracking is enabled and a
 * UserPlugin tracker is registered, and an APM event at /market/active. The APM event is sent in
 * every case and omits the Android ID.
 */
package market.active.upload

import app.analytics.Analytics
import app.analytics.tracker.BaseAnalyticsTracker
import app.analytics.sensors.UserPlugin
import apm.sdk.ApmSdk
import app.core2.CoreManager

object MarketActiveReporter {
    fun report(
        uuid: String = "",
        scene: ActiveScene,
        deviceId: String = "",
        deviceIdType: String = "",
        androidId: String = "",
        error: String? = null
    ) {
        // Only the analytics event is gated by this flag and tracker lookup. The APM call below
        // runs regardless.
        if (CoreManager.config.enableTrack) {
            val analyticsTracker = Analytics.findService(UserPlugin::class.java)
                    as BaseAnalyticsTracker?
            analyticsTracker?.let {
                MarketActiveParams().apply {
                    setUuid(uuid)
                    setScene(scene)
                    setDeviceId(deviceId)
                    setDeviceIdType(deviceIdType)
                    setAndroidId(androidId)
                    setError(error)
                }.run {
                    analyticsTracker.track(this)
                }
            }
        }

        ApmSdk.event().trackBuilder("/market/active") {
            this["uuid"] = uuid
            this["scene"] = scene.value
            this["device_id"] = deviceId
            this["device_id_type"] = deviceIdType
            // A null error becomes "" for APM, while the analytics event receives it as null.
            this["error"] = error ?: ""
        }
    }
}
