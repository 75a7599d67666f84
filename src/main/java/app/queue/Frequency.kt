/*
 * Throttles a task loop so consecutive throttle calls end at least window ms apart, measured with
 * SystemClock.elapsedRealtime under the instance lock. Because lastTime is set after the wait, a
 * task's own run time counts toward the next window.
 */
package app.queue

import android.os.SystemClock
import app.log.LoggerHolder

/**
 * Spaces out consecutive tasks so that at least [window] ms pass between them.
 */
open class Frequency(count: Long, period: Long) {
    private val TAG = Frequency::class.java.simpleName

    private var lastTime: Long = 0
    /**
     * Example: count 5 and period 1000 give 200 ms; a count below 1 or a period not above count
     * gives 1.
     */
    val window: Long = if (count >= 1 && period > count) (period / count) else 1

    companion object {
        /**
         * 完全不限制
         */
        val ZERO: Frequency = object : Frequency(0, 1) {
            // Never sleeps, so ZERO imposes no spacing between tasks.
            override fun throttle() {
                LoggerHolder.getLogger().i("QueueFrequency", "ZERO")
            }
        }
    }

    @Synchronized
    @Throws(InterruptedException::class)
    open fun throttle() {
        val waitFor = window - (SystemClock.elapsedRealtime() - this.lastTime)
        LoggerHolder.getLogger().d(TAG, "count :: waitFor = $waitFor, window = $window")
        if (waitFor > 0) {
            LoggerHolder.getLogger().d(TAG, "count :: waiting for " + window)
            Thread.sleep(waitFor)
        } else {
            LoggerHolder.getLogger().d(TAG, "count :: skipped wait")
        }
        LoggerHolder.getLogger().d(TAG, "count :: wait end")
        lastTime = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun reset() {
        LoggerHolder.getLogger().i(TAG, "reset")
        lastTime = 0
    }
}
