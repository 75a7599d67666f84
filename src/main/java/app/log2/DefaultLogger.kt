/*
 * Implements Logger by sending each message to logcat when the shared policy allows it, and to
 * LogManager.onLog in every case. The message is prefixed with the process name when one is set.
 * Each persist variant first runs its plain counterpart. Then, only when persist is true and the
 * database is enabled in LogManager.config, it saves a LogEntry with the current time, pid and
 * thread id through LogStore. Both checks are open methods, so a subclass can replace the policy
 * read from Logger.Defaults.
 */
package app.log2

import android.os.Process
import android.util.Log
import app.log2.common.LogFormat
import app.log2.db.LogStore
import app.log2.db.entity.LogEntry
import java.util.Date

open class DefaultLogger : Logger {

    /**
     * Null until setProcessName is called; getPrefix reads it, and so does the logcat policy in
     * Logger.Defaults through getProcessName.
     */
    private var processName: String? = null

    override fun getProcessName(): String? {
        return processName
    }

    open fun setProcessName(processName: String?) {
        this.processName = processName
    }

    /**
     * A null or blank name gives an empty string; any other name is bracketed with a trailing
     * space, e.g. "log" gives "[:log] ".
     */
    fun getPrefix(): String {
        val processName = getProcessName()
        return if (processName.isNullOrBlank()) "" else "[:${getProcessName()}] "
    }

    override fun verbose(tag: String, msg: String?) {
        // Kotlin string concatenation turns a null msg into the text "null", so the logged line
        // becomes e.g. "[:log] null", while the persisted content below uses an empty string
        // instead.
        val log = getPrefix() + msg
        // Verbose output is not printed to logcat; the result is unused.
        isLoggable()
        LogManager.onLog("verbose", tag, log)
    }

    override fun verbosePersist(tag: String, msg: String?, persist: Boolean) {
        verbose(tag, msg)
        // The plain call above has already logged, so persist only controls the database write.
        // The saved entry takes its tag from LogFormat.defaultTag() instead of the tag argument,
        // and its content is the raw msg without the process prefix.
        if (persist && isDbEnabled()) {
            LogStore.save(
                LogEntry(
                    time = Date(),
                    level = LogFormat.levelVerbose(),
                    tag = LogFormat.defaultTag(),
                    content = msg ?: "",
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    override fun debug(tag: String, msg: String?) {
        val log = getPrefix() + msg
        // Debug output is not printed to logcat; the result is unused.
        isLoggable()
        LogManager.onLog("debug", tag, log)
    }

    override fun debugPersist(tag: String, msg: String?, persist: Boolean) {
        debug(tag, msg)
        if (persist && isDbEnabled()) {
            LogStore.save(
                LogEntry(
                    time = Date(),
                    level = LogFormat.levelDebug(),
                    tag = LogFormat.defaultTag(),
                    content = msg ?: "",
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    override fun info(tag: String, msg: String?) {
        val log = getPrefix() + msg
        // Unlike verbose and debug, info and the levels above it reach logcat when the policy
        // allows; LogManager.onLog is called either way.
        if (isLoggable()) {
            Log.i(tag, log)
        }
        LogManager.onLog("info", tag, log)
    }

    override fun infoPersist(tag: String, msg: String?, persist: Boolean) {
        info(tag, msg)
        if (persist && isDbEnabled()) {
            LogStore.save(
                LogEntry(
                    time = Date(),
                    level = LogFormat.levelInfo(),
                    tag = LogFormat.defaultTag(),
                    content = msg ?: "",
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    override fun warn(tag: String, msg: String?) {
        val log = getPrefix() + msg
        if (isLoggable()) {
            Log.w(tag, log)
        }
        LogManager.onLog("warn", tag, log)
    }

    override fun warnPersist(tag: String, msg: String?, persist: Boolean) {
        warn(tag, msg)
        if (persist && isDbEnabled()) {
            LogStore.save(
                LogEntry(
                    time = Date(),
                    level = LogFormat.levelWarn(),
                    tag = LogFormat.defaultTag(),
                    content = msg ?: "",
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    override fun error(tag: String, msg: String?) {
        val log = getPrefix() + msg
        if (isLoggable()) {
            Log.e(tag, log)
        }
        LogManager.onLog("error", tag, log)
    }

    override fun errorPersist(tag: String, msg: String?, persist: Boolean) {
        error(tag, msg)
        if (persist && isDbEnabled()) {
            LogStore.save(
                LogEntry(
                    time = Date(),
                    level = LogFormat.levelError(),
                    tag = LogFormat.defaultTag(),
                    content = msg ?: "",
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    override fun wtf(tag: String, msg: String?) {
        val log = getPrefix() + msg
        if (isLoggable()) {
            Log.wtf(tag, log)
        }
        LogManager.onLog("wtf", tag, log)
    }

    override fun logException(tag: String, e: Throwable?, msg: String?) {
        // Log.getStackTraceString returns an empty string for a null throwable, which leaves just
        // the message followed by " :" and a newline.
        val stackTrace = Log.getStackTraceString(e)
        val msgWithTrace = "$msg :\n$stackTrace"
        val log = getPrefix() + msgWithTrace
        if (isLoggable()) {
            Log.e(tag, log)
        }
        // Exceptions reach onLog under the level name "exp".
        LogManager.onLog("exp", tag, log)
    }

    override fun exceptionPersist(tag: String, e: Throwable?, msg: String?, persist: Boolean) {
        logException(tag, e, msg)
        if (persist && isDbEnabled()) {
            // The stored content joins message and trace with no separator, unlike the logged
            // text, and a null msg adds nothing.
            val msgWithTrace = msg.orEmpty() + Log.getStackTraceString(e)
            LogStore.save(
                LogEntry(
                    time = Date(),
                    level = LogFormat.levelException(),
                    tag = LogFormat.defaultTag(),
                    content = msgWithTrace,
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    /**
     * Passes this logger to the shared policy so that its process name can be matched.
     */
    open fun isLoggable(): Boolean =
        Logger.Defaults.isLoggable(this)

    open fun isDbEnabled(): Boolean =
        Logger.Defaults.isDbEnabled(this)
}
