/*
 * Delivers published records on a cached thread pool to subscribers whose topic equals the
 * published one, calling them in subscription order on a pool thread.
 */
package app.event

import app.event.record.EventRecord
import app.event.listener.TopicListener
import app.router.getLogger
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors

class AsyncEventBus : EventBus() {

    private val tag = AsyncEventBus::class.java.simpleName

    /**
     * listeners
     */
    private val queue = ConcurrentLinkedQueue<TopicListener>()

    /**
     * executor
     */
    val executor = Executors.newCachedThreadPool()

    fun subscribe(listener: TopicListener) {
        queue.add(listener)
    }

    override fun publish(topic: String, record: EventRecord) {
        getLogger().i(tag, "consume :: topic = $topic, record = $record")
        // The queue is read inside the task, so a listener added after publish but before the task
        // runs still gets this record.
        executor.execute {
            val listeners = ArrayList<TopicListener>()
            for (topicListener in queue) {
                if (topic == topicListener.getTopic()) {//check topic
                    listeners.add(topicListener)
                }
            }
            for (listener in listeners) {
                listener.onEvent(record)
            }
        }
    }

}
