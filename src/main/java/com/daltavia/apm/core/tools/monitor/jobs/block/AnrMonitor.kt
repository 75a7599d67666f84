/*
 * Turns watchdog reports into block records once the same checker has been reported checkTimes
 * times in a row. record keeps that run in stacks and captures the main thread's stack only on a
 * checker's first report. upload then builds a BlockData from the stack, a title frame, the
 * blocked time, the shown activity and fragment, and the system ANR text if the process is
 * flagged, and passes it to MonitorManager. stop interrupts and drops the watchdog that start
 * created.
 */
package com.daltavia.apm.core.tools.monitor.jobs.block

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import apm.sdk.ApmSdk
import app.log2.Log2
import com.google.gson.GsonBuilder
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.base.BaseMonitor
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import java.util.LinkedList

class AnrMonitor : BaseMonitor() {
    private var watchDog: AnrWatchDog? = null
    private val TAG = "AnrMonitor"
    private var blockConfig = ApmSdk.config.collect.blockConfig
    private var stacks = LinkedList<StackInfo>()
    private val gsonPrinter = GsonBuilder().setPrettyPrinting().create()
    /**
     * This value persists between getAnrReason calls, so a text without its own PID: line matches
     * cpu lines against the value left from an earlier call.
     */
    private var PID = ""


    /**
     * Returns true with the system's long message only when ActivityManager lists this very
     * process as NOT_RESPONDING; a null list counts as no errors.
     */
    private fun checkAnrState(): Pair<Boolean, String?> {
        val am = ApmSdk.instance.appContext?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        val processes = am.processesInErrorState ?: emptyList()
        for (process in processes) {
            if (process.pid != pid) continue
            if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                return Pair(true, process.longMsg)
            }
        }
        return Pair(false, null)
    }

    /**
     * Counts the entries, from the newest backwards, that carry the newest entry's checker.
     * Because record clears the list when the checker changes, this equals stacks.size, so with
     * checkTimes 3 the third consecutive report returns true.
     */
    private fun checkUpload(): Boolean {
        val stackMessage = stacks.last().msg
        val lastIndex = stacks.size - 1
        var matchCount = 0
        for (index in stacks.indices) {
            val match = stackMessage == stacks[lastIndex - index].msg
            if (!match) break
            matchCount++
        }
        return matchCount >= blockConfig.checkTimes
    }

    /**
     * Keeps the trimmed ANR, Reason and Load: lines, and after a PID: line sets PID to e.g. 1234,
     * it also keeps any line containing " 1234/" with a cpu: prefix.
     */
    private fun getAnrReason(anrString: String?): String {
        val anrInfo = StringBuilder()
        anrInfo.append("\n")
        anrString?.split("\n")?.forEach { line ->
            when {
                line.trim().startsWith("ANR") -> {
                    anrInfo.append(line.trim())
                    anrInfo.append("\n")
                }
                line.trim().startsWith("Reason") -> {
                    anrInfo.append(line.trim())
                    anrInfo.append("\n")
                }
                line.trim().startsWith("Load:") -> {
                    anrInfo.append(line.trim())
                    anrInfo.append("\n")
                }
            }
            if (line.trim().startsWith("PID:")) {
                PID = line.replace("PID:", "").trim()
            }
            if (PID.isNotEmpty() && line.contains(" $PID/")) {
                anrInfo.append("cpu: ${line.trim()}")
                anrInfo.append("\n")
            }
        }
        return anrInfo.toString()
    }

    /**
     * Frames run innermost first, so title becomes the deepest frame outside android.,
     * com.android. and java. classes, while stack keeps every frame.
     */
    private fun getMainStackInfo(): StackInfo {
        val stackBuilder = StringBuilder()
        var title = ""
        Looper.getMainLooper().thread.stackTrace?.forEach { stackTraceElement ->
            if (
                !stackTraceElement.className.startsWith("android.") &&
                !stackTraceElement.className.startsWith("com.android.") &&
                !stackTraceElement.className.startsWith("java.") &&
                title.isEmpty()
            ) {
                title = "${stackTraceElement.className}#${stackTraceElement.methodName}"
            }
            stackBuilder.append("${stackTraceElement}\n")
        }
        return StackInfo(stack = stackBuilder.toString(), title = title)
    }

    private fun record(checker: AnrWatchDog.AnrChecker): Boolean {
        if (checker == stacks.lastOrNull()?.msg) {
            // The same StackInfo object is appended again, so the stack captured on this checker's
            // first report is the one uploaded.
            stacks.add(stacks.last())
        } else {
            // Only the trailing run of one checker is counted, so earlier entries are dropped.
            stacks.clear()
            val stackInfo = getMainStackInfo()
            stackInfo.msg = checker
            stacks.add(stackInfo)
        }
        val shouldUpload = checkUpload()
        if (shouldUpload) {
            upload()
        }
        return shouldUpload
    }

    private fun upload() {
        val blockData = BlockData()
        val anrData = stacks.last()
        blockData.checkInterval = blockConfig.checkInterval
        blockData.checkTimes = blockConfig.checkTimes
        blockData.reason = anrData.title
        val anrState = checkAnrState()
        if (anrState.first) {
            blockData.anrInfo = getAnrReason(anrState.second)
        }
        // Blocked time is the milliseconds since the checker's startTime on the elapsedRealtime
        // clock; without a start time, the configured check interval is used.
        blockData.blockCost = anrData.msg?.startTime?.let { SystemClock.elapsedRealtime() - it }
            ?: blockData.checkInterval
        blockData.msgId = anrData.msg?.id
        blockData.stackInfo = anrData.stack
        blockData.currentActivityName = AsmActivityHelper.currentShownActivityName
        blockData.currentFragmentName = AsmActivityHelper.currentShownFragmentName
        MonitorManager.arrangeData(blockData)
        if (ApmSdk.config.debug) {
            Log2.error(TAG, gsonPrinter.toJson(blockData))
        }
        // Emptying the run means another checkTimes consecutive reports are needed before the next
        // upload.
        stacks.clear()
    }

    override fun start() {
        super.start()
        val watchDog = AnrWatchDog(object : AnrWatchDog.AnrListener {
            override fun onAnrHappened(checker: AnrWatchDog.AnrChecker): Boolean {
                return record(checker)
            }
        })
        this.watchDog = watchDog
        watchDog.start()
    }

    override fun stop() {
        super.stop()
        watchDog?.interrupt()
        watchDog = null
    }

    data class StackInfo(
        var msg: AnrWatchDog.AnrChecker? = null,
        var title: String = "",
        var stack: String = ""
    )
}
