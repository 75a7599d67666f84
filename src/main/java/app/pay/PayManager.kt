/*
 * Holds the app-wide payment config and one shared handler factory. Both setConfig and configure
 * end by passing the current wx config to PayConfig.initialize.
 */
package app.pay

import android.content.Context
import app.pay.config.PayConfig
import app.pay.config.PayConfig.ConfigData
import app.pay.factory.HandlerFactory
import app.pay.factory.HandlerFactoryImpl

object PayManager {
    var config = Config()
        private set

    val factory: HandlerFactory = HandlerFactoryImpl()

    @JvmStatic
    fun setConfig(context: Context?, config: Config?) {
        // A null config keeps the current one but still runs PayConfig.initialize again.
        this.config = config ?: this.config
        PayConfig.initialize(this.config.wxConfig)
    }

    @JvmStatic
    fun configure(context: Context?, init: Config.() -> Unit) {
        config.init()
        setConfig(context, config)
    }

    data class Config(
        var wxConfig: ConfigData? = null
    ) {
        fun configureWx(init: ConfigData.() -> Unit) {
            // Replaces the whole wx config each time rather than merging into the old one.
            wxConfig = ConfigData().apply(init)
        }
    }
}
