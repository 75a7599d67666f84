/*
 * When initialized, this plugin logs the configured server URL and recommend encryption mode, and
 * it always reports success. It takes no action on tracked events.
 */
package app.plugin

import android.content.Context
import app.analytics.Analytics
import app.analytics.logger
import app.analytics.event.TrackEvent

/**
 * @Description: This plugin logs the analytics config on initialization.
 *
 */
class ConfigPlugin : ModulePlugin {
    private val TAG = ConfigPlugin::class.java.simpleName
    override fun initialize(context: Context?): Boolean {
        logger.info(TAG, "initialize :: url = ${Analytics.config.serverUrl} encrypt type = ${Analytics.config.recommendEncryptMode}")
        return true
    }

    override fun onTrackEvent(event: TrackEvent?) {

    }
}
