package app.log2.common

/**
 * The constant names of the log levels, stored with each persisted line, and of the logcat modes.
 */
object LogFormat {
    @JvmStatic fun levelVerbose() = "V"
    @JvmStatic fun levelDebug() = "D"
    @JvmStatic fun levelInfo() = "I"
    @JvmStatic fun levelWarn() = "W"
    @JvmStatic fun levelError() = "E"
    @JvmStatic fun levelException() = "X"

    /**
     * The tag stored with every persisted line.
     */
    @JvmStatic fun defaultTag() = "app"

    /** Every logger prints to logcat. */
    @JvmStatic fun logcatAll() = "all"

    /** No logger prints to logcat. */
    @JvmStatic fun logcatNone() = "none"

    /** Only the loggers whose names are listed print. */
    @JvmStatic fun logcatSelected() = "selected"
}
