package app.crash.java

import app.activities.ActivityStack
import app.activities.DeviceInfo
import app.crash.CrashManager
import app.crash.api.LogUploader
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Catches the uncaught exceptions of every thread: writes each as a record in the tombstone
 * directory (`*.java.xcrash`, read back by CrashLogParser), then hands it on to the handler that
 * was installed before, which on a device ends the process. The record is uploaded by the next
 * start's scan (CrashManager.scanLocalRecords).
 */
class JavaCrashCollector private constructor() : Thread.UncaughtExceptionHandler {

    private var previous: Thread.UncaughtExceptionHandler? = null
    private var pid = 0
    private var processName: String? = null
    private var appId: String? = null
    private var appVersion = ""
    private var logDir = ""
    private var startAt = Date()

    fun configure(
        pid: Int, processName: String?, appId: String?, appVersion: String, logDir: String,
        enableAnr: Boolean, maxLogSize: Int, maxStackSize: Int, maxLines: Int, enableJava: Boolean,
        enableLog: Boolean, enableDump: Boolean, maxRecords: Int, skipFiles: Array<String>,
        callback: LogUploader,
    ) {
        this.pid = pid
        this.processName = processName
        this.appId = appId
        this.appVersion = appVersion
        this.logDir = logDir
        startAt = Date()
        if (enableJava && Thread.getDefaultUncaughtExceptionHandler() !== this) {
            previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val path = write(thread, throwable)
            CrashManager.logger.e(TAG, "uncaughtException :: record = $path")
        } catch (e: Exception) {
            CrashManager.logger.logException(TAG, e, "uncaughtException :: record not written")
        }
        // With no handler before this one, do as the JVM does: print the stack trace.
        previous?.uncaughtException(thread, throwable) ?: run {
            System.err.print("Exception in thread \"${thread.name}\" ")
            throwable.printStackTrace()
        }
    }

    @Synchronized
    private fun write(thread: Thread, throwable: Throwable): String {
        val now = Date()
        val stack = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        val fields = linkedMapOf(
            "crash_type" to "java",
            "start_at" to format(startAt),
            "record_time" to format(now),
            "app_id" to appId.orEmpty(),
            "app_version" to appVersion,
            "pid" to pid.toString(),
            "process_name" to processName.orEmpty(),
            "thread_name" to thread.name,
            "foreground" to if (ActivityStack.isForeground) "yes" else "no",
            "rooted" to if (DeviceInfo.isRooted) "yes" else "no",
            "reason" to throwable.toString(),
            "java_stack" to stack,
        )
        fields.putAll(CrashManager.extraInfo)
        // A blank line ends a field, so none is kept inside a value.
        val text = fields.entries.joinToString("") { (name, value) ->
            "$name:\n" + value.lines().filter { it.isNotBlank() }.joinToString("") { "$it\n" } + "\n"
        }
        val dir = File(logDir).apply { mkdirs() }
        val file = File(dir, "tombstone_${now.time}_${appVersion}__${processName ?: "unknown"}.java.xcrash")
        file.writeText(text)
        return file.absolutePath
    }

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date)

    companion object {
        private const val TAG = "JavaCrashCollector"
        private val instance = JavaCrashCollector()

        @JvmStatic
        fun getInstance(): JavaCrashCollector = instance
    }
}
