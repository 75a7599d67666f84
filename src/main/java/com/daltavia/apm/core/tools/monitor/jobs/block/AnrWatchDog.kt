package com.daltavia.apm.core.tools.monitor.jobs.block

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import apm.sdk.ApmSdk
import java.util.UUID

/**
 * Posts a checker to the main thread, then wakes every checkInterval ms: while the checker has not
 * run, the main thread is stuck and the listener hears about it again. A checker that ran is
 * replaced by a new one.
 */
class AnrWatchDog(private val listener: AnrListener) : Thread("ApmAnrWatchDog") {
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        isDaemon = true
    }

    override fun run() {
        var checker: AnrChecker? = null
        while (!isInterrupted) {
            if (checker == null || checker.done) {
                checker = AnrChecker()
                mainHandler.post(checker)
            }
            try {
                sleep(ApmSdk.config.collect.blockConfig.checkInterval)
            } catch (e: InterruptedException) {
                return
            }
            if (!checker.done) {
                listener.onAnrHappened(checker)
            }
        }
    }

    class AnrChecker : Runnable {
        val id: String = UUID.randomUUID().toString()
        val startTime: Long = SystemClock.elapsedRealtime()
        @Volatile
        var done = false

        override fun run() {
            done = true
        }
    }

    interface AnrListener {
        /** Returns true when this check led to a block report. */
        fun onAnrHappened(checker: AnrChecker): Boolean
    }
}
