/*
 * A tracking event that reports how long a user waited for a video match, reading the elapsed
 * value from an ElapsedTimer.
 */
package app.live.event

import app.analytics.event.TrackEvent
import app.util.timer.ElapsedTimer
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

open class VideoMatchWaitEvent(name: String?) : TrackEvent(name) {
    /**
     * 累计时长单位
     * ms | s
     */
    @JvmField
    var timer: ElapsedTimer =
        ElapsedTimer(TimeUnit.MILLISECONDS.toMillis(1))

    /**
     * 累计时长
     */
    @JvmField
    var waitStartMillis = AtomicLong(0)

    /**
     * Stores the timer's elapsed units, divides them by 1000 and truncates to two decimals before
     * putting the result. For example, 12345 is stored as wait_duration 12.34.
     */
    fun fillWaitDuration(): VideoMatchWaitEvent {
        waitStartMillis.set(timer.elapsedUnits())
        put(
            "wait_duration", BigDecimal(
                waitStartMillis
                    .toDouble() / 1000
            ).setScale(2, RoundingMode.DOWN).toDouble()
        )
        put("wait_for_what", "video_match")
        return this
    }

    fun stopTimer() {
        timer.start()
    }
}
