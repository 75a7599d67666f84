package app.event.listener

import app.event.record.EventRecord

/**
 * Receives published records. AsyncEventBus calls onEvent on a pool thread.
 */
interface EventListener {

    /**
     * on get event
     *
     * @param record event
     */
    fun onEvent(record: EventRecord)

}
