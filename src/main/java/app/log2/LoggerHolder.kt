/*
 * Holds the one logger, named "log", that LogManager writes its messages through.
 */
package app.log2

object LoggerHolder {

    val LOGGER = Log2.createLogger("log")

    @JvmStatic
    fun getLogger(): Logger = LOGGER
}
