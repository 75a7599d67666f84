package app.rtc

import app.log2.Log2
import app.log2.Logger

/**
 * The log of the RTC layer.
 */
object EngineEventHandler {

    private val logger: Logger = Log2.createLogger("rtc")

    fun logger(): Logger = logger
}
