/*
 * Builds serial task queues and owns the cached thread pool that each SerialTaskQueue.start
 * submits its worker loop to, creating threads as needed.
 */
package app.queue

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object QueueFactory {
    private val EXECUTOR: ExecutorService = Executors.newCachedThreadPool()
    fun getExecutor(): ExecutorService {
        return EXECUTOR
    }

    fun create(
        capacity: Int,
        scheduler: Scheduler2,
        frequency: Frequency
    ): TaskQueue {
        return SerialTaskQueue(
            capacity,
            scheduler,
            frequency
        )
    }
}
