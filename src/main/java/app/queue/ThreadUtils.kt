/*
 * Runs lambdas on its own cached background pool, or on the main thread through a Handler bound to
 * the main Looper.
 */
package app.queue

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    private val EXECUTOR: ExecutorService = Executors.newCachedThreadPool()
    private val HANDLER = Handler(Looper.getMainLooper())
    fun runInBackground(init: () -> Unit) {
        EXECUTOR.submit(object : Runnable {
            override fun run() {
                init()
            }
        })
    }

    fun runOnMainThread(delay: Long = 0L, init: () -> Unit) {
        // Runs inline only on the main thread with no delay; otherwise it posts, even a zero
        // delay.
        if (Thread.currentThread() === Looper.getMainLooper().thread && delay <= 0) {
            init()
        } else {
            HANDLER.postDelayed(InvokeRunnable(init), delay)
        }
    }
}
