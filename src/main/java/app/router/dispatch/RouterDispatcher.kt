/*
 * Routes a call in four steps: it resolves the call's path to component info through the
 * MetaRepository, runs the interceptor chain, publishes a "route" event carrying the path, then
 * hands the call to the first matching consumer. Consumers live in a list guarded by refreshLock.
 * Adding any consumer clears the initialized flag, so the next read of mConsumers re-sorts the
 * list by descending priority.
 */
package app.router.dispatch

import app.event.EventBus
import app.event.record.EventRecord
import app.meta.MetaRepository
import app.router.assertion.assertNotEmpty
import app.router.assertion.assertNotNull
import app.router.call.RouteCall
import app.router.chain.CallHandler
import app.router.consumer.Consumer
import app.router.getLogger
import app.router.route.Route2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

open class RouterDispatcher constructor(
    private val loader: MetaRepository,
    private val interceptorChain: CallHandler,
    private val routeHub: EventBus
) : Dispatcher() {

    private val TAG = RouterDispatcher::class.java.simpleName

    val executor: ExecutorService = Executors.newCachedThreadPool()

    private var consumers: MutableList<Consumer> = mutableListOf()
    private val refreshLock = Any()
    private val initialized = AtomicBoolean(false)

    override fun addConsumers(consumers: Collection<Consumer>) {
        getLogger().i(TAG, "addAllConsumer = ${consumers.joinToString { it::class.java.simpleName }}")
        synchronized(refreshLock) {
            consumers.forEach { consumer ->
                this.consumers.add(consumer)
            }
            initialized.set(false)
        }
    }

    override fun addConsumer(consumer: Consumer) {
        synchronized(refreshLock) {
            this.consumers.add(consumer)
            initialized.set(false)
        }
    }

    override fun <T> dispatch(call: RouteCall<T>): T? {
        val route = call.route
        getLogger().i(TAG, "dispatch :: dispatching : route = $route")
        // A null or blank path only fails the assertion; dispatch still continues, and a null path
        // resolves to no component.
        assertNotEmpty(route?.path, "route path should not be empty")

        route?.apply {
            this.componentInfo = findComponent(this)
        }
        return consumeCall(call)
    }

    /**
     * Double-checked: the flag is read without the lock, then rechecked inside it so only one
     * thread sorts, and the sorted copy replaces the list.
     */
    open val mConsumers: List<Consumer>
        get() {
            if (!initialized.get()) {
                synchronized(refreshLock) {
                    if (!initialized.get()) {
                        getLogger().i(TAG, "getConsumers :: sorting list")
                        consumers = consumers.sortedWith(PriorityComparator<Consumer>()).toMutableList()
                        initialized.set(true)
                    }
                }
            }
            return consumers
        }

    private fun findComponent(route: Route2) = route.path?.let { loader.getRoute(it) }

    open fun <T> consumeCall(call: RouteCall<T>): T? {
        interceptorChain.handle(call)
        routeHub.publish("route", EventRecord().also { record -> record.putString("path", call.route?.path ?: "") })

        // The first match in priority order wins; if none matches, assertNotNull reports it and
        // null is returned.
        val consumer = mConsumers.firstOrNull {
            it.match(call)
        }
        assertNotNull(consumer, "consumer should not be null!")
        return consumer?.consume(call) as T?
    }

    class PriorityComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The arguments are swapped so higher priority sorts first: priorities 0 and 5 come
            // out as 5, 0. sortedWith is stable, so equal priorities keep their insertion order.
            return compareValues((o2 as Consumer).getPriority(), (o1 as Consumer).getPriority())
        }
    }
}
