/*
 * Shares one logger named "common"; the property's JVM getter is renamed so it does not clash with
 * getLogger().
 */
package app.log

import app.log2.Log2
import app.log2.Logger

object LoggerHolder {

    private val LOGGER: Logger = Log2.createLogger("common")

    fun getLogger(): Logger {
        return LOGGER
    }

    @get:JvmName("loggerValue")
    val logger: Logger
        get() = LOGGER

}
