/*
 * Holds log settings as plain mutable fields behind getter and setter pairs, with no checks or
 * locking.
 */
package app.log2.config

import app.log2.common.LogFormat

/**
 * Settings of LogManager: logcat output and the log database, which is off until enabled.
 */
class LogConfig {
    /**
     * Defaults to the "all" logcat mode; the mode strings are LogFormat's logcat names.
     */
    private var logcatMode: String = LogFormat.logcatAll()
    /**
     * addLogcatProcess only adds, and the set drops repeats; getLogcatProcesses returns this same
     * set, typed read-only, not a copy.
     */
    private val logcatProcesses: MutableSet<String> = HashSet()
    private var databaseEnabled = false
    private var multiProcessEnabled = false
    /**
     * The default cap is 10000 records; setMaxRecordCount accepts any value, zero and negatives
     * included.
     */
    private var maxRecordCount = 10000L

    fun getLogcatMode(): String = logcatMode
    fun setLogcatMode(mode: String) { logcatMode = mode }
    fun getLogcatProcesses(): Set<String> = logcatProcesses
    fun addLogcatProcess(name: String) { logcatProcesses.add(name) }
    fun isDatabaseEnabled(): Boolean = databaseEnabled
    fun setDatabaseEnabled(enabled: Boolean) { databaseEnabled = enabled }
    fun isMultiProcessEnabled(): Boolean = multiProcessEnabled
    fun setMultiProcessEnabled(enabled: Boolean) { multiProcessEnabled = enabled }
    fun getMaxRecordCount(): Long = maxRecordCount
    fun setMaxRecordCount(count: Long) { maxRecordCount = count }
}
