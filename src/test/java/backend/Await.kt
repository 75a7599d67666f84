package backend

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper until [latch] opens; the backend answers on other threads.
 */
fun await(latch: CountDownLatch, seconds: Long = 10) {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
    while (!latch.await(10, TimeUnit.MILLISECONDS)) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.nanoTime() < end) { "no answer within $seconds s" }
    }
    shadowOf(Looper.getMainLooper()).idle()
}
