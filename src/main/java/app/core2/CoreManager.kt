/*
 * Holds process-wide state for the active reporter: the application context behind a weak
 * reference, the current Config, and one AppActiveReporter built with the shared logger when the
 * object initializes. context stays null until initialize or configure runs.
 */
package app.core2

import android.content.Context
import market.active.report.ActiveReporterImpl
import app.market.report.ActiveReporter
import app.market.report.AppActiveReporter
import java.lang.ref.WeakReference

object CoreManager {
    const val tag = "a"

    private var appContext: WeakReference<Context>? = null
    val context: Context?
        get() = appContext?.get()

    var config: Config = Config()
        private set

    val service: ActiveReporter = AppActiveReporter(
        repo = ActiveReporterImpl(),
        logger = logger
    )

    fun initialize(context: Context, config: Config) {
        logger.info(tag, "initialize ::")
        appContext = WeakReference(context.applicationContext)
        setConfig(config)
    }

    /**
     * Mutates the current config in place through block, then reinitializes with that same
     * instance.
     */
    fun configure(context: Context, block: Config.() -> Unit) {
        config.block()
        initialize(context, config)
    }

    fun setConfig(config: Config) {
        logger.info(tag, "setConfig :: config = $config")
        this.config = config
    }

    data class Config(
        var serverUrl: String = "",
        var apiKey: String = "",
        var codeTag: String = "",
        var channel: String = "",
        var appName: String = "",
        var enableTrack: Boolean = false,
    )
}
