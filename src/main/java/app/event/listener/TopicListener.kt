package app.event.listener

/**
 * Only records published under a topic equal to getTopic are delivered.
 */
interface TopicListener : EventListener {

    /**
     * get topic name
     *
     * @return topic
     */
    fun getTopic(): String
}
