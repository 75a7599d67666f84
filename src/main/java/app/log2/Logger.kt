/*
 * Declares the logging contract, with short-name defaults that forward to the full-named methods,
 * plus shared policy checks in Defaults that read LogManager.config.
 */
package app.log2

import app.log2.common.LogFormat

interface Logger {
    fun debug(tag: String, msg: String?)

    fun debugPersist(tag: String, msg: String?, persist: Boolean)

    fun error(tag: String, msg: String?)

    fun errorPersist(tag: String, msg: String?, persist: Boolean)

    fun exceptionPersist(tag: String, e: Throwable?, msg: String?, persist: Boolean)

    fun info(tag: String, msg: String?)

    fun infoPersist(tag: String, msg: String?, persist: Boolean)

    fun logException(tag: String, e: Throwable?, msg: String?)

    fun verbose(tag: String, msg: String?)

    fun verbosePersist(tag: String, msg: String?, persist: Boolean)

    fun warn(tag: String, msg: String?)

    fun warnPersist(tag: String, msg: String?, persist: Boolean)

    fun wtf(tag: String, msg: String?)

    fun getProcessName(): String?

    // The short forms that most callers use.
    fun v(tag: String, msg: String?) = verbose(tag, msg)

    fun d(tag: String, msg: String?) = debug(tag, msg)

    fun i(tag: String, msg: String?) = info(tag, msg)

    fun w(tag: String, msg: String?) = warn(tag, msg)

    fun e(tag: String, msg: String?) = error(tag, msg)

    object Defaults {
        // The logger argument is unused, so every logger gets the same answer.
        fun isDbEnabled(logger: Logger): Boolean = LogManager.config.isDatabaseEnabled()

        // Maps the logcat mode to a yes or no. All gives true, while none and any unknown mode
        // give false. Selected admits loggers with a null or blank process name or a name in
        // getLogcatProcesses. For example, in selected mode with only "log" listed, a logger named
        // "push" stays silent while the unnamed Log2 logger prints.
        fun isLoggable(logger: Logger): Boolean {
            val policy = LogManager.config.getLogcatMode()
            return if (policy == LogFormat.logcatAll()) {
                true
            } else {
                if (policy == LogFormat.logcatNone()) {
                    false
                } else if (policy == LogFormat.logcatSelected()) {
                    val processName = logger.getProcessName()
                    processName.isNullOrBlank() || LogManager.config.getLogcatProcesses().contains(processName)
                } else {
                    false
                }
            }
        }
    }
}
