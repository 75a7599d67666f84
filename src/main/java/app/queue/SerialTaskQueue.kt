/*
 * Runs submitted tasks one at a time on a worker loop in QueueFactory's shared pool, calling
 * Frequency.throttle after each task. Tasks are accepted only between start and destroy, and a
 * full queue makes execute block. With the UI scheduler each task runs on the main thread. A
 * destroyed queue cannot be restarted.
 */
package app.queue

import app.log.LoggerHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class SerialTaskQueue(
    capacity: Int = 50,
    private val scheduler: Scheduler2 = Scheduler2.DEFAULT,
    private val frequency: Frequency = Frequency.ZERO
) : TaskQueue {
    private val TAG = SerialTaskQueue::class.java.simpleName

    private var future: Future<*>? = null
    private val queue: LinkedBlockingQueue<Runnable> = LinkedBlockingQueue(capacity)
    @Volatile private var running = false
    @Volatile private var destroyed = false
    private val lock = ReentrantLock()

    /**
     * Tasks passed before start, after destroy, or as null are dropped without error.
     */
    override fun execute(runnable: Runnable?) {
        if (destroyed) {
            LoggerHolder.getLogger().i(TAG, "Queue already destroyed, won't accept any task")
            return
        }
        if (!running) {
            LoggerHolder.getLogger().w(TAG, "Queue not start or has been stooped")
            return
        }
        if (runnable != null) {
            queue.put(runnable)
        }
    }

    fun destroy() {
        if (!destroyed) {
            destroyed = true
            LoggerHolder.getLogger().i(TAG, "Queue destroying")
            running = false
            queue.clear()
            // The queue was just cleared, so this put cannot block; the no-op task wakes a worker
            // waiting in take, so the loop can see that running is false and end.
            queue.put(object : Runnable {
                override fun run() {
                    LoggerHolder.getLogger().i(this@SerialTaskQueue.TAG, "Queue exit")
                }
            })
            // cancel(false) does not interrupt the worker, so ending the loop relies on that
            // wake-up task.
            future?.cancel(false)
            LoggerHolder.getLogger().i(TAG, "Queue destroyed")
        } else {
            LoggerHolder.getLogger().i(TAG, "Queue already been destroyed")
        }
    }


    private fun executeInternal(runnable: Runnable) {
        LoggerHolder.getLogger().i(TAG, "executeInternal()")
        when (scheduler) {
            Scheduler2.DEFAULT -> {
                runnable.run()
            }
            Scheduler2.UI -> {
                // Both waits share one 4 s deadline: the latch shows the main thread holds the
                // lock, and getting the lock back shows the task has finished; on a timeout the
                // worker moves on while the task may still be running.
                val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(4)
                val started = CountDownLatch(1)
                ThreadUtils.runOnMainThread {
                    lock.lock()
                    started.countDown()
                    runnable.run()
                    lock.unlock()
                }
                if (started.await(4, TimeUnit.SECONDS) &&
                    lock.tryLock(deadline - System.nanoTime(), TimeUnit.NANOSECONDS)) {
                    lock.unlock()
                }
            }
        }
    }

    override fun start() {
        if (destroyed) {
            LoggerHolder.getLogger().i(TAG, "Queue already destroyed")
            return
        }
        if (running) {
            LoggerHolder.getLogger().i(TAG, "Queue already started")
            return
        }
        LoggerHolder.getLogger().i(TAG, "Queue start")
        running = true
        frequency.reset()
        future =
            QueueFactory.getExecutor().submit(Runnable {
                try {
                    while (running) {
                        val runnable: Runnable? = queue.take()
                        if (runnable != null) {
                            executeInternal(runnable)
                            LoggerHolder.getLogger().i(TAG, "Queue count")
                            frequency.throttle()
                        }
                    }
                } finally {
                    // Reached on normal exit or when a task or throttle throws, so the queue ends
                    // destroyed either way; after the normal exit path the second destroy only
                    // logs.
                    LoggerHolder.getLogger().e(TAG, "Queue exception")
                    destroy()
                }
            })
    }
}
