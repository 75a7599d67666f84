/*
 * Holds one process-wide analytics setup: a mutable Config, a weakly held Context and a fixed list
 * of tracker services. Callers pass a context and config to initialize or start. The config is
 * applied by releasing every service and logging UserPlugin services in, and then each service is
 * started with the stored context. findService looks services up by type.
 */
package app.analytics

import android.content.Context
import app.analytics.config.EncryptMode
import app.analytics.config.SdkMode
import app.analytics.tracker.BaseAnalyticsTracker
import app.analytics.service.module.AnalyticsModule
import app.plugin.ConfigPlugin
import app.plugin.RecommendEventPlugin
import app.analytics.sensors.SensorsTracker
import app.analytics.sensors.UserPlugin
import app.analytics.tracker.RemovedAnalyticsTracker
import app.log2.Log2
import java.lang.ref.WeakReference

object Analytics {

    val logger = Log2.createLogger("base-analysis")

    private val LOG_TAG = "a"

    private var contextRef: WeakReference<Context>? = null

    /**
     * Renames the JVM getter to configValue so it does not clash with the explicit getConfig()
     * below.
     */
    @get:JvmName("configValue")
    var config: Config = Config()
        private set

    /**
     * Order matters: findService returns the earliest match, and services are released, logged in
     * and started in this order.
     */
    private val services: Array<BaseAnalyticsTracker> = arrayOf(
        SensorsTracker(),
        RemovedAnalyticsTracker(),
        ConfigPlugin(),
        RecommendEventPlugin(),
        AnalyticsModule()
    )

    // Returns the first registered service whose class is assignable to the given type, or null
    @JvmStatic
    fun <T : BaseAnalyticsTracker> findService(service: Class<T>): T? {
        return services.firstOrNull {
            // isAssignableFrom also matches subclasses and implementers, so when several services
            // fit, the one listed first wins.
            service.isAssignableFrom(it::class.java)
        } as? T
    }

    /**
     * Throws NullPointerException if no registered service implements UserPlugin.
     */
    @JvmStatic
    val sensorsService: UserPlugin
        get() = findService(UserPlugin::class.java)!!

    fun getConfig(): Config = config

    fun getContext(): Context? = contextRef?.get()

    /**
     * Renamed for the same JVM signature clash, here with getContext().
     */
    @get:JvmName("contextValue")
    val context: Context?
        get() = getContext()

    @JvmStatic
    fun setConfig(config: Config?) {
        // A null config only logs an error; the previous config stays, and services are neither
        // released nor logged in.
        if (config == null) {
            logger.e(LOG_TAG, "setConfig :: config is null")
        } else {
            logger.i(LOG_TAG, "setConfig()")
            applyConfig(config)
        }
    }

    @JvmStatic
    fun initialize(context: Context?, config: Config?) {
        logger.i(LOG_TAG, "initialize()")
        // The weak reference does not keep the Context alive, so getContext() may return null once
        // it is collected. A null argument also yields null.
        contextRef = WeakReference<Context>(context)
        setConfig(config)
        for (service in services) {
            // This runs after setConfig, so every service has already been released and
            // UserPlugins logged in before initialize is called.
            service.initialize(getContext())
        }
    }

    fun init(context: Context?, init: Config.() -> Unit) {
        // The block mutates the existing config object in place, so values set by earlier calls
        // persist into the config passed to start.
        val config = config.apply(init)
        start(context, config)
    }

    @JvmStatic
    fun start(context: Context?, config: Config?) {
        contextRef = WeakReference<Context>(context)
        setConfig(config)

        for (service in services) {
            // Unlike initialize, this calls each service's init rather than initialize.
            service.init(getContext())
        }
    }

    // Stores the config, then resets every service and logs the user plugins in with the encrypt key
    fun applyConfig(value: Config) {
        // The config is stored before the loop so that login reads the new encryptKey.
        this.config = value
        for (service in services) {
            // Each service is released before any UserPlugin login for it.
            service.release()
            if (service is UserPlugin) {
                service.login(this.config.encryptKey)
            }
        }
    }

    @JvmStatic
    fun configure(init: Config.() -> Unit) {
        // This only edits the current config in place: no release or login runs, and services are
        // not restarted.
        init.invoke(config)
    }

    /**
     * Defaults leave tracking disabled and debug on, with a batchSize of 0.
     */
    class Config(
        var enabled: Boolean = false,
        var accountId: String? = null,
        var serverUrl: String? = null,
        var channel: String? = null,
        var debug: Boolean = true,

        var autoTrack: Boolean = false,
        var trackClick: Boolean = false,
        var trackPage: Boolean = false,
        var trackExpose: Boolean = false,
        var trackCustom: Boolean = false,

        var sensorsSdkMode: SdkMode = SdkMode.COMPAT,
        var userAgent: String? = null,

        var encryptEnabled: Boolean = false,
        var batchSize: Int = 0,

        // Passed to UserPlugin.login when the config is applied
        var encryptKey: String? = null,
        var deviceType: String? = null,
        var userId: String? = null,

        // Accepted by the constructor but not stored
        reserved: String? = null,
        var appVersion: String? = null,
        var recommendEncryptMode: EncryptMode = EncryptMode.AES,
        // Accepted by the constructor but not stored
        reservedCount: Int = 0,
        // Accepted by the constructor but not stored
        recommendDeviceType: String = "Android",
        var dataApiUrl: String = "https://data.example",
        var recommendKeyMap: HashMap<String, String> = HashMap()
    ) {
        // Read by the Sensors tracker; off unless the app turns them on.
        var enableMultiProcess: Boolean = false
        var enableH5: Boolean = false
        var enableCrashTrack: Boolean = false
        var enableTrackLog: Boolean = false
        var enableSensorsFocus: Boolean = false
        var sensorsFocusUrl: String? = null
        var isPatch: Boolean = false
        var codeTag: String? = null
        var userType: String? = null
    }
}
