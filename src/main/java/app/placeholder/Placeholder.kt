package app.placeholder

/**
 * Both getters always throw NullPointerException and cannot be overridden.
 */
open class Placeholder {
    fun getSize():Int = throw NullPointerException()
	fun getPayload():Any? = throw NullPointerException()
}
