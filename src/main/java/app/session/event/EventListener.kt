/*
 * Single-method listener interface that receives one event of its type parameter.
 */
package app.session.event

internal interface EventListener<T> {
    fun onEvent(event: T)
}
