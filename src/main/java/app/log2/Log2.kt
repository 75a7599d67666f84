/*
 * Offers static entry points, callable from Java through @JvmStatic, that forward to one shared
 * DefaultLogger. That logger has no process name, so its messages carry no prefix. createLogger
 * builds a separate logger on each call.
 */
package app.log2

object Log2 {

    private val defaultLogger = DefaultLogger()

    @JvmStatic
    fun createLogger(processName: String?): Logger =
        DefaultLogger().apply { this.setProcessName(processName) }

    @JvmStatic
    fun verbose(tag: String, msg: String?) =
        defaultLogger.verbose(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) =
        defaultLogger.debug(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) =
        defaultLogger.info(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String?) =
        defaultLogger.warn(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) =
        defaultLogger.error(tag, msg)

    /**
     * Only the error and info persist forms are offered here; each passes persist straight
     * through.
     */
    @JvmStatic
    fun errorPersist(tag: String, msg: String?, persist: Boolean) =
        defaultLogger.errorPersist(tag, msg, persist)

    @JvmStatic
    fun infoPersist(tag: String, msg: String?, persist: Boolean) =
        defaultLogger.infoPersist(tag, msg, persist)

    // The short forms that many callers use.
    @JvmStatic
    fun v(tag: String, msg: String?) = verbose(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String?) = debug(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String?) = info(tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String?) = warn(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) = error(tag, msg)

    /**
     * Printed whatever the logcat mode.
     */
    @JvmStatic
    fun always(tag: String, msg: String?) {
        // Goes directly to logcat, bypassing the logcat policy and LogManager.onLog; a null msg
        // prints as "null".
        android.util.Log.i(tag, msg ?: "null")
    }

    @JvmStatic
    fun wtf(tag: String, msg: String?) =
        defaultLogger.wtf(tag, msg)
}
