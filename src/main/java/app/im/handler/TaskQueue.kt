/*
 * Queues Runnables first in, first out, skips one already queued, and runs one per runNext call.
 */
package app.im.handler

import java.util.ArrayDeque

class TaskQueue {
    private var queue: ArrayDeque<Runnable> = ArrayDeque()

    fun enqueue(message: Runnable) {
        when {
            !queue.contains(message) -> queue.add(message)
        }
    }

    fun clear() = queue.clear()

    fun runNext() {
        queue.poll()?.run()
    }
}
