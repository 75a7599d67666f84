/*
 * Contract for registering consumers and dispatching a route call, returning a typed result or
 * null.
 */
package app.router.dispatch

import app.router.call.RouteCall
import app.router.consumer.Consumer

abstract class Dispatcher {

    abstract fun addConsumers(consumers: Collection<Consumer>)

    abstract fun addConsumer(consumer: Consumer)

    abstract fun <T> dispatch(call: RouteCall<T>): T?
}
