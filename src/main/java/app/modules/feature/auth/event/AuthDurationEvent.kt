package app.modules.feature.auth.event

/**
 * How long the verification form stayed on screen; the event name the duration is tracked under.
 */
object AuthDurationEvent {
    fun eventName(): String = "auth_input_duration"
}
