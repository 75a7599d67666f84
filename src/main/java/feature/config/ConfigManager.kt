/*
 * Keeps two persistent caches of AppConfiguration in the persistent KvStore, each under its own
 * key. The module cache is filled by fetchBasicConfig and the full cache by fetchFullConfig, both
 * on a lazily created ConfigLoader. initialize applies the caller's constant setup to
 * constantHolder and then refreshes the module cache. onLogin refreshes the full cache.
 * getConfigPref picks which cache callers read, based on login state at the moment of the call.
 * Constant config comes from a separate ConfigProvider.
 */
package feature.config

import com.cydanix.feature.config.bean.AppConfiguration
import app.cache.CacheFactory
import app.cache.ConfigProvider
import app.cache.Refreshable
import feature.config.constant.AppConstantConfig
import app.config.remote.ConfigLoader
import app.member.MemberManager
import storage.kv.KvStore
import java.util.concurrent.atomic.AtomicBoolean

object ConfigManager {
    private const val logTag = "a"

    /**
     * The lazy wrapper means ConfigLoader is not built until a cache first calls a fetch.
     */
    private val serviceLazy: Lazy<ConfigLoader> = lazy { ConfigLoader() }

    private val service: ConfigLoader get() = serviceLazy.value

    // v3 pref key
    private val moduleConfigPref = CacheFactory.create(
        "pref_key_config_v3_module_config",
        KvStore.getPersistentStore(),
        AppConfiguration::class.java,
    ) {
        // The cache's own argument is passed unchanged to the fetch. This cache is the one served
        // to users who are not logged in.
        service.fetchBasicConfig(it)
    }

    // v3 pref key
    private val configurationPref = CacheFactory.create(
        "pref_key_config_v3_configuration",
        KvStore.getPersistentStore(),
        AppConfiguration::class.java,
    ) {
        service.fetchFullConfig(it)
    }

    private val constantCache = ConfigProvider()

    private val initialized = AtomicBoolean(false)
    val constantHolder = ConstantConfigHolder()

    @JvmStatic
    fun getModuleConfig(): Refreshable<AppConfiguration> = moduleConfigPref

    // Logged-in users get the full configuration, others the module configuration
    @JvmStatic
    fun getConfigPref(): Refreshable<AppConfiguration> =
        if (MemberManager.isLoggedIn()) configurationPref else moduleConfigPref

    @JvmStatic
    fun getConstantConfig(): AppConstantConfig = constantCache.get()!!

    @JvmStatic
    fun onLogin() {
        logger.i(logTag, "login ::")
        // Only the full cache is refreshed here. After login, getConfigPref returns this cache, so
        // it is refetched at that point.
        configurationPref.refresh()
    }

    fun initialize(init: (ConstantConfigHolder.() -> Unit)?) {
        initialized.set(true)
        // The block runs with constantHolder as its receiver, before the module refresh. A null
        // block skips this step.
        init?.invoke(constantHolder)
        logger.i(logTag, "initialize ::")
        moduleConfigPref.refresh()
    }

    /**
     * Holds two AppConstantConfig instances. The configure calls change those same instances in
     * place and return them, so setups applied more than once add up.
     */
    class ConstantConfigHolder internal constructor(
        val testConstantConfig: AppConstantConfig = AppConstantConfig(),
        val prodConstantConfig: AppConstantConfig = AppConstantConfig(),
    ) {
        fun configureProd(init: AppConstantConfig.() -> Unit) =
            prodConstantConfig.apply(init)

        fun configureTest(init: AppConstantConfig.() -> Unit) =
            testConstantConfig.apply(init)

        /**
         * The production constants, used outside test mode.
         */
        fun local(): AppConstantConfig = prodConstantConfig

        /**
         * The test constants, used in test mode.
         */
        fun remote(): AppConstantConfig = testConstantConfig
    }
}
