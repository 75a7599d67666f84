package app.rtc.common

/**
 * Text for the engine error codes a user can act on; other codes have none.
 */
object RtcErrorMessage {

    fun message(code: Int): String = when (code) {
        17 -> "Joining the call was refused"
        101, 110 -> "The call service rejected this app, please try again later"
        109 -> "The call has expired, please join again"
        1003 -> "The camera could not be started"
        1018 -> "The microphone could not be started"
        else -> ""
    }
}
