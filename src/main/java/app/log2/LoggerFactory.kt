package app.log2

/**
 * Creates the named loggers of the modules.
 */
object LoggerFactory {

    @JvmStatic
    fun createLogger(name: String?): Logger = Log2.createLogger(name)
}
