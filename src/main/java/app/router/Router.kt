/*
 * Public entry point for routing: it initializes RouterCore once, then turns paths or URLs into
 * RouteRequests whose build() dispatches through RouterCore's dispatcher. The navigate, navigate2,
 * launch and params variants all end in build(path).build(), except navigate(Route2), which goes
 * straight to the default consumer. Initialization state is an Int flag moving from NotInitialized
 * to Completed. initialize must run before any request's build(), navigate or inject, since
 * RouterCore's dispatcher, default consumer and injector are lateinit and set only there. Events
 * and injection are forwarded to RouterCore.
 */
package app.router

import android.content.Context
import app.event.record.EventRecord
import app.log2.Log2
import app.log2.Logger
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.ConsumerMeta
import app.core.base.router.meta.model.InjectionInfo
import app.parameter.Parameter
import app.router.route.Route2
import app.router.call.RouteCall
import app.router.dispatch.RouteConsumer
import com.daltavia.core.router.inject.AndroidInjector
import java.lang.ref.WeakReference

object Router {

    private const val TAG = "d"

    // ==================================================== Core Function ===================================================

    val injections: List<InjectionInfo<*>>
        get() = RouterCore.registry.getAllInjectionInfo()
    val consumers: List<ConsumerMeta>
        get() = RouterCore.registry.groups
    val routers: List<ComponentInfo>
        get() = RouterCore.registry.getAllRoutes()

    // ================================================== Publisher Function =================================================

    @JvmStatic
    fun publish(topic: String, data: EventRecord) {
        RouterCore.publish(topic, data)
    }

    @JvmStatic
    fun publishFlag(topic: String, key: String, value: Boolean) {
        // Wraps the single flag in a fresh EventRecord, so the topic receives a record holding
        // only that key.
        val data = EventRecord()
        data.putBoolean(key, value)
        publish(topic, data)
    }

    // ================================================== Builder Function ===================================================

    @JvmStatic
    fun build(path: String): RouteRequest {
        getLogger().i(TAG, "build(path = $path)")
        // RouterCore.build only installs the dispatch callback; nothing is dispatched until the
        // returned request's build() runs.
        return RouterCore.build(RouteRequest(path))
    }

    /**
     * A request for the path, dispatched when its build() is called.
     */
    @JvmStatic
    fun createRoute(path: String): RouteRequest = build(path)

    // ================================================== Configure Function ==================================================

    @JvmStatic
    fun configure(init: Config2.() -> Unit) {
        // Each call starts from a default Config2 with debug false, so settings from an earlier
        // configure call are not carried over.
        val config = Config2()
        init.invoke(config)
        applyConfig(config)
    }

    /**
     * Held weakly so the router does not keep the Context alive; context returns null once it has
     * been collected.
     */
    private var appContext: WeakReference<Context>? = null
    val context: Context?
        get() = appContext?.get()

    /**
     * Base logger wrapped by the router core's logger.
     */
    var baseLogger: Logger = Log2.createLogger("base:router")

    // ================================================== Navigate Function ===================================================

    @JvmStatic
    fun navigate(url: String): Any? {
        getLogger().i(TAG, "navigate(url = $url)")
        // Parses the URL and dispatches at once, returning whatever the dispatcher yields.
        return build(url).build()
    }

    @JvmStatic
    fun navigate(path: String, vararg params: Pair<String, Any?>): Any? {
        getLogger().i(TAG, "navigate(path = $path, params = " + params.joinToString(", ") + ")")
        val request: RouteRequest = build(path)
        // Each pair becomes one Parameter, for example "id" to 5 gives Parameter("id", 5), and the
        // list is passed to setParameters before dispatch.
        val parameters = ArrayList<Parameter>(params.size)
        for (param in params) {
            parameters.add(Parameter(param.first, param.second))
        }
        request.setParameters(parameters)
        return request.build()
    }

    @JvmStatic
    fun navigate2(url: String): Any? = navigate(url)

    @JvmStatic
    fun navigateWithParams(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    @JvmStatic
    fun launch(url: String): Any? = navigate(url)

    @JvmStatic
    fun launchWith(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    /**
     * Hands the route straight to the default consumer.
     */
    @JvmStatic
    fun navigate(route: Route2): Any? {
        // Skips the dispatcher and its consumer selection; defaultConsumer is lateinit, so this
        // throws if initialize has not run.
        return RouterCore.defaultConsumer.consume(RouteCall.create<Any>(route))
    }

    /**
     * Returns [key] with the `_origin` suffix.
     */
    @JvmStatic
    fun originKey(key: String): String {
        // For example "title" becomes "title_origin".
        return key + "_origin"
    }

    // ================================================= Inject Function ======================================================

    @JvmStatic
    fun inject(target: Any, clazz: Class<out Any>? = null) {
        getLogger().i(TAG, "inject()")
        // RouterCore's injection manager is lateinit and only set by initialize, so calling this
        // earlier throws.
        RouterCore.inject(target, clazz)
    }

    @JvmStatic
    fun inject2(target: Any, clazz: Class<out Any>? = null) = inject(target, clazz)

    // ================================================ private  ===============================================================

    @JvmStatic
    private fun applyConfig(config: Config2) {
        // The only effect here is a warning when initialization has already completed.
        if (initialized == Completed) {
            getLogger().w(TAG, "setConfig : initialize already completed, this config will not take any effect")
        }
    }

    // ================================================ routes ===============================================================

    private var initialized = NotInitialized

    @JvmStatic
    fun initialize(context: Context, configSetter: (Config2.() -> Unit)? = null) {
        getLogger().i(TAG, "initialize()")
        // A second call logs, then returns here without touching the config, context or core; a
        // first call that throws partway leaves the flag at NotInitialized.
        if (initialized != NotInitialized) return
        if (configSetter != null) {
            // Runs while the flag is still NotInitialized, so applyConfig does not warn.
            configure(configSetter)
        }
        appContext = WeakReference(context)
        // The logger and variable injector are set before RouterCore.initialize, which hands
        // variableInjector to the ClassInjector; the RouteConsumer becomes the default consumer.
        RouterCore.logger = LoggerWrapper(baseLogger)
        RouterCore.variableInjector = AndroidInjector()
        RouterCore.initialize(
            RouteConsumer(context)
        )
        getLogger().i(TAG, "initialize : routers      : $routers")
        getLogger().i(TAG, "initialize : consumers    : " + consumers.joinToString(transform = {it.clazz.simpleName}))
        getLogger().i(TAG, "initialize : injections   : " + injections.joinToString(transform = {it.injectionClass.simpleName}))
        // Set only after the core is built and the registry contents are logged.
        initialized = Completed
    }

    const val Completed = 1
    const val NotInitialized = 0
}

/**
 * [key] with the `_origin` suffix, under which a basic value's string form is kept.
 */
val String.originKey: String
    get() = Router.originKey(this)
