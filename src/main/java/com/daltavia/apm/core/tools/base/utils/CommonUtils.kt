/*
 * Gathers runtime diagnostics for the APM tools: the current process name, main-thread stack
 * dumps, memory figures and the caller's stack. The process name is read once from /proc and
 * cached in processName. The main-stack helpers read the main Looper's thread from any thread, and
 * getStack builds its trace from a fresh Throwable.
 */
package com.daltavia.apm.core.tools.base.utils

import android.os.Debug
import android.os.Looper
import android.text.TextUtils
import apm.sdk.ApmSdk
import com.daltavia.apm.core.config.ApmConfig
import java.io.FileInputStream
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.min

object CommonUtils {

    private const val TAG = "CommonUtils"

    private val config: ApmConfig = ApmSdk.config

    /**
     * Holds a name only after a successful read; a null result stays null, so the next call reads
     * /proc again.
     */
    private var processName: String? = null

    fun getCurrentProcessName(): String? {
        if (processName == null) {
            processName = getCurrentProcessNameInternal()
        }

        return processName
    }

    /**
     * Returns the first frame outside android., com.android. and java. packages as "Class#method",
     * plus every frame one per line. The first part is empty if all frames are framework ones.
     */
    fun getMainStackInfo(): Pair<String, String>? {
        val sb = StringBuilder()
        val mainThread = Looper.getMainLooper().thread
        val stackTrace = mainThread.stackTrace
        var firstMethod = ""
        if (stackTrace != null) {
            for (stackTraceElement in stackTrace) {
                if (!stackTraceElement.className.startsWith("android.")
                    && !stackTraceElement.className.startsWith("com.android.")
                    && !stackTraceElement.className.startsWith("java.")
                ) {
                    if (firstMethod.isEmpty()) {
                        firstMethod = stackTraceElement.className + "#" + stackTraceElement.methodName
                    }
                }
                sb.append(stackTraceElement.toString() + "\n")
            }
            val stack = sb.toString()

            return Pair<String, String>(firstMethod, stack)
        }

        return null
    }

    fun getMainStack(): String {
        val sb = StringBuilder()
        val mainThread = Looper.getMainLooper().thread
        val stackTrace = mainThread.stackTrace
        for (stackTraceElement in stackTrace) {
            sb.append(stackTraceElement.toString() + "\n")
        }
        return sb.toString()
    }

    /**
     * Debug.getMemoryInfo fills the object with figures for the current process.
     */
    fun getMemoryInfo(): Debug.MemoryInfo {
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    /**
     * 获取当前运行的进程名
     */
    private fun getCurrentProcessNameInternal(): String? {

        var fileInputStream: FileInputStream? = null
        var result: String? = null

        try {
            fileInputStream = FileInputStream("/proc/self/cmdline")
            // /proc/self/cmdline holds NUL-separated arguments. Reading stops at the first NUL
            // byte, at end of stream (-1), or after 256 bytes, so the result is the first
            // argument, truncated to 256 bytes.
            val bytes = ByteArray(256)
            var len = 0
            do {
                val b = fileInputStream.read()

                if (!(b > 0 && len < bytes.size)) {
                    break
                }

                bytes[len++] = b.toByte()
            } while (true)

            if (len > 0) {
                result = String(bytes, 0, len, Charsets.UTF_8)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                fileInputStream?.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        return result
    }

    /**
     * 获取调用堆栈信息
     */
    fun getStack(): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        Throwable().printStackTrace(printWriter)
        val stack = stringWriter.toString()
        if (!TextUtils.isEmpty(stack)) {
            // Segment 0 is the Throwable header and segment 1 is getStack itself.
            val stacks = stack.split("\n\tat")
            val sb = StringBuilder()
            // Skips indices 0 to 3 and keeps at most ten frames (indices 4 to 13). For example,
            // with 8 segments it keeps indices 4 to 7. Each kept frame is followed by "\n\tat".
            for (i in 4 until min(14, stacks.size)) {
                sb.append(stacks[i]).append("\n\tat")
            }
            return sb.toString()
        }

        return ""
    }
}
