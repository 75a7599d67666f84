/*
 * Measures time since start() on the elapsedRealtime clock, in milliseconds or in whole units of
 * unitMillis. Until start() runs, the start stamp stays 0, so elapsed time reads 0 and each read
 * logs a warning.
 */
package app.util.timer

import android.os.SystemClock
import app.analytics.logger
import java.util.concurrent.atomic.AtomicLong

/**
 * 专用的活动计时器，使用SystemClock.elapsedRealtime
 */
open class ElapsedTimer(private val unitMillis: Long) {
    private val tag = ElapsedTimer::class.java.simpleName
    private var startTime = AtomicLong(0)
    fun elapsedUnits(): Long {
        // Integer division truncates: with unitMillis 1000 and 2500 ms elapsed, this returns 2.
        return elapsedMillis().div(unitMillis)
    }

    fun elapsedMillis(): Long {
        val start = startTime.get()
        var elapsedMillis = 0L
        if (start > 0L) {
            elapsedMillis = now() - start
        } else {
            logger.warn(
                tag, "currentMillis :: you are using a clock without call start, if will always return 0"
            )
        }
        return elapsedMillis
    }

    /**
     * 使用SystemClock.elapsedRealtime，单位为毫秒
     * 这是开机至今的时长，包含休眠时间
     */
    fun now(): Long = SystemClock.elapsedRealtime()

    /**
     * 启动计时
     */
    fun start() {
        // Calling it again restarts the measurement from now.
        startTime.set(now())
    }
}
