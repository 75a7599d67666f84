package app.event

import app.event.record.EventRecord

/**
 * event channel
 *
 */
abstract class EventBus {

    /**
     * publish an event
     *
     * @param topic topic
     * @param record event
     */
    abstract fun publish(topic: String, record: EventRecord)
}
