/*
 * Holds the shared routing machinery that Router drives: metadata registry, async event bus, call
 * chain, dispatcher, class injector, logger and default consumer. initialize loads metadata into
 * the registry, builds the dispatcher over registry, resolver and publisher, and registers the
 * consumer of every registry group, then the default one. It then creates the injector, so
 * variableInjector must be assigned before initialize runs. Requests passed through build dispatch
 * their routes via dispatch, which wraps each Route2 in a RouteCall.
 */
package app.router

import app.event.AsyncEventBus
import app.event.EventBus
import app.event.record.EventRecord
import app.inject.ClassInjector
import app.inject.Injector
import app.inject.resolver.VariableResolver
import app.log2.Logger
import app.meta.MetaRepository
import app.meta.MetaRepositoryImpl
import app.meta.loader.MetaLoader
import app.router.route.Route2
import app.router.call.RouteCall
import app.router.chain.CallChain
import app.router.chain.CallHandler
import app.router.consumer.Consumer
import app.router.dispatch.Dispatcher
import app.router.dispatch.RouterDispatcher

internal object RouterCore {

    private const val TAG = "f"

    // ================================================ mode =======================================================
    private var initialized: Boolean = false
    fun isInitialized() = initialized

    // ================================================ core =======================================================
    lateinit var injectionManager: Injector
    lateinit var dispatcher: Dispatcher
    var resolver: CallHandler = CallChain()
    val publisher: EventBus = AsyncEventBus()
    val registry: MetaRepository = MetaRepositoryImpl()

    // ================================================ default =======================================================
    var logger: Logger = app.log2.DefaultLogger()
    lateinit var defaultConsumer: Consumer
    lateinit var variableInjector: VariableResolver

    // ================================================ init =======================================================

    fun initialize(defaultConsumer: Consumer) {
        // The registry is filled before the dispatcher and injector are created over it and before
        // registry.groups is read for consumers.
        MetaLoader.initialize()
        this.defaultConsumer = defaultConsumer
        registry.addMeta(MetaLoader.meta)
        dispatcher = RouterDispatcher(registry, resolver, publisher)
        dispatcher.addConsumers(registry.groups.map { it.consumer })
        // The default consumer is added after all group consumers.
        dispatcher.addConsumer(defaultConsumer)
        injectionManager = ClassInjector(registry)
        // Reads the lateinit variableInjector, so this throws UninitializedPropertyAccessException
        // if it was never assigned.
        injectionManager.resolver = variableInjector
        // Set only after every step above has succeeded.
        initialized = true
    }

    // =================================================== event =====================================================

    fun publish(topic: String, record: EventRecord) {
        publisher.publish(topic, record)
    }

    // =================================================== build =====================================================

    fun <T: RouteRequest> build(builder: T): T {
        logger.d(TAG, "build()")
        // The callback dispatches whatever Route2 the request later builds, so the dispatcher must
        // exist when the request's build() runs, not when this is set.
        builder.setInitializer {
            dispatch(it)
        }
        return builder
    }

    // =================================================== navigate =====================================================

    fun dispatch(route: Route2): Any? {
        // Each dispatch wraps the route in a new RouteCall, and the dispatcher's result goes back
        // unchanged through RouteRequest.build.
        return dispatcher.dispatch(RouteCall.create<Any>(route))
    }

    // =================================================== inject =====================================================

    fun inject(target: Any, clazz: Class<out Any>? = null) {
        logger.d(TAG, "inject(target)")
        // Passing null for clazz is handed on to the injection manager as is.
        injectionManager.inject(target, clazz)
    }
}
