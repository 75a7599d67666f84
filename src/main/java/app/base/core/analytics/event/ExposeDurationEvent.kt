package app.base.core.analytics.event

import android.os.SystemClock
import app.analytics.event.TrackEvent

/**
 * Measures how long something stays on screen. start/resume begin counting, pause adds the time
 * counted so far, stop also puts the total, in units of [timeUnit] milliseconds, under
 * [parameterKey].
 */
open class ExposeDurationEvent @JvmOverloads constructor(
    eventName: String,
    private val parameterKey: String = "duration",
    private val timeUnit: Long = 1000L
) : TrackEvent(eventName) {

    private var startTime = 0L
    private var elapsed = 0L

    /**
     * The time counted so far, in units of [timeUnit] milliseconds.
     */
    val duration: Long
        get() = (elapsed + running()) / timeUnit.coerceAtLeast(1L)

    fun duration(): Long = duration

    fun start() {
        elapsed = 0L
        startTime = SystemClock.elapsedRealtime()
    }

    fun resume() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun pause() {
        elapsed += running()
        startTime = 0L
    }

    fun stop() {
        pause()
        put(parameterKey, duration)
    }

    private fun running(): Long =
        if (startTime == 0L) 0L else SystemClock.elapsedRealtime() - startTime
}
