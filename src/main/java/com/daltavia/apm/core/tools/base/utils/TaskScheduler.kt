/*
 * Runs background work on two shared pools: a cached pool for immediate tasks and a single-thread
 * scheduler for delayed and repeating ones, with all delays in milliseconds. The returned futures
 * are discarded, so callers cannot cancel tasks through this object.
 */
package com.daltavia.apm.core.tools.base.utils

import apm.sdk.core.api.LogProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@Suppress("unused")
object TaskScheduler {

    private val TAG = TaskScheduler::class.java.simpleName
    /**
     * One counter is shared by both factories, so thread numbers are unique across the pools, for
     * example ApmScheduleTask-1 followed by ApmAsyncTask-2.
     */
    private val mIndex = AtomicInteger(1)
    private val mThreadFactory = ThreadFactory { runnable ->
        val t = Thread(runnable, "ApmScheduleTask-" + mIndex.getAndIncrement())
        // A priority of 10 equals Thread.MAX_PRIORITY.
        t.priority = 10
        t
    }
    /**
     * With a single core thread, scheduled tasks run one at a time, so a slow task delays every
     * later one.
     */
    private var scheduledExecutor: ScheduledExecutorService = ScheduledThreadPoolExecutor(1, mThreadFactory)

    /**
     * The cached pool starts new threads as needed and reuses idle ones.
     */
    private var executor: ExecutorService = Executors.newCachedThreadPool(ThreadFactory { runnable ->
        val t = Thread(runnable, "ApmAsyncTask-" + mIndex.getAndIncrement())
        t.priority = 10
        t
    })

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    fun schedule(runnable: Runnable, delay: Long) {
        LogProvider.getLogger().i(TAG, "schedule :: delay = $delay")
        scheduledExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS)
    }

    fun scheduleAtFixedRate(runnable: Runnable, initialDelay: Long, period: Long) {
        LogProvider.getLogger().i(TAG, "scheduleAtFixRate :: delay = $period")
        // At fixed rate, if a run throws, the executor suppresses all later runs of that task.
        scheduledExecutor.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.MILLISECONDS)
    }
}
