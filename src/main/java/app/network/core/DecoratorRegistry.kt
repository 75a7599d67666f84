package app.network.core

import app.net.pipeline.decorator.RequestDecorator
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The request decorators registered with the Sdk; reset clears them.
 */
class DecoratorRegistry {
    private val items = CopyOnWriteArrayList<RequestDecorator>()

    fun clearItems() {
        items.clear()
    }
}
