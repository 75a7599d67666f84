package app.placeholder

/**
 * Both getters always throw NullPointerException and cannot be overridden.
 */
open class Placeholder {
    fun getSize():Int = throw NullPointerException()
	fun getPayload():Any? = throw NullPointerException()

    /**
     * The enter and exit animation resources of a route; 0 for none.
     */
    fun enter(): Int = 0
    fun exit(): Int = 0
}
