/*
 * Analytics event for a market activation upload, with a fluent setter for each field.
 */
package market.active.upload

import app.analytics.event.TrackEvent

class MarketActiveParams : TrackEvent("android_market_active_upload") {

    /**
     * Each setter returns this so calls can be chained.
     */
    fun setAndroidId(androidId: String?): MarketActiveParams {
        put("android_market_android_id", androidId)
        return this
    }

    fun setDeviceId(deviceId: String?): MarketActiveParams {
        put("android_market_device_id", deviceId)
        return this
    }

    fun setDeviceIdType(deviceIdType: String?): MarketActiveParams {
        put("android_market_device_id_type", deviceIdType)
        return this
    }

    fun setError(error: String?): MarketActiveParams {
        put("android_market_error", error)
        return this
    }

    /**
     * Stores the enum's string value, not its name.
     */
    fun setScene(scene: ActiveScene): MarketActiveParams {
        put("android_market_scene", scene.value)
        return this
    }

    fun setUuid(uuid: String?): MarketActiveParams {
        put("android_market_uuid", uuid)
        return this
    }
}
