/*
 * Finds the current process name, from Application.getProcessName on Android P and later and
 * otherwise from /proc/<pid>/cmdline, and uses it to tell whether the code runs in the app's main
 * process.
 */
package app.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.log.LoggerHolder
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * 获得当前进程的名字
 */
object ProcessUtils {
    private val TAG = ProcessUtils::class.java.simpleName

    val currentProcessName: String
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()

            // Older devices: read the name from /proc/<pid>/cmdline
            var processName = ""
            var bufferedReader: BufferedReader? = null
            try {
                val pid = Process.myPid()
                bufferedReader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                // Any Throwable here is printed, not rethrown, and the name keeps its last
                // assigned value.
                processName = bufferedReader.readLine()
                if (processName.isNotBlank()) {
                    // strip NUL padding and whitespace
                    processName = processName.trim { it <= ' ' }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            } finally {
                try {
                    bufferedReader?.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
            return processName
        }

    fun isMainProcess(context: Context): Boolean {
        val processName = currentProcessName
        LoggerHolder.getLogger().d(TAG, "isMainProcess :: processName = $processName")
        // The main process is named after the package, so a name with extra text such as a ':'
        // suffix compares unequal; an empty name gives false.
        return if (processName.isNotBlank()) context.packageName == processName else false
    }
}
