package com.daltavia.apm.core.tools.monitor.jobs.activity

import android.app.Activity
import android.os.Process
import android.os.SystemClock
import apm.sdk.ApmSdk
import apm.sdk.activity.ActivityOp
import apm.sdk.activity.ActivityTracker
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.jobs.activity.inflate.InflateData

/**
 * The hooks that activities and fragments call at each lifecycle step. Each activity step becomes
 * an ActivityTracker record; the screen shown last is kept for block reports. Times are
 * elapsedRealtime milliseconds, as in ActivityRecord.
 */
object AsmActivityHelper {

    /** Process start; startup costs are measured from it. */
    @JvmStatic
    val appStartAt: Long = Process.getStartElapsedRealtime()

    /** Process start in wall-clock milliseconds. */
    @JvmStatic
    val appStartTimestamp: Long = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - appStartAt)

    /** Start and end of Application.onCreate, set by the application; -1 until then. */
    @JvmStatic
    var appOnCreateStart = -1L

    @JvmStatic
    var appOnCreateEnd = -1L

    @JvmStatic
    var currentShownActivityName: String? = null
        private set

    @JvmStatic
    var currentShownFragmentName: String? = null
        private set

    private var fragmentInflateStart = -1L
    private val inflatedFragments = HashSet<String>()

    @JvmStatic
    fun recordAtConstructor(activity: Activity) {
        ActivityTracker.record(activity, ActivityOp.INIT)
    }

    @JvmStatic
    fun recordAtOnCreate(activity: Activity) {
        ActivityTracker.record(activity, ActivityOp.CREATE)
    }

    @JvmStatic
    fun recordAtOnResume(activity: Activity) {
        currentShownActivityName = activity.javaClass.name
        ActivityTracker.record(activity, ActivityOp.RESUME)
    }

    @JvmStatic
    fun recordAtOnPause(activity: Activity) {
        ActivityTracker.record(activity, ActivityOp.PAUSE)
    }

    @JvmStatic
    fun recordAtOnDestroy(activity: Activity) {
        ActivityTracker.record(activity, ActivityOp.DESTROY)
    }

    @JvmStatic
    fun recordFragmentInflateStart() {
        fragmentInflateStart = SystemClock.elapsedRealtime()
    }

    /** Reports the time since recordFragmentInflateStart for the named fragment. */
    @JvmStatic
    fun recordFragmentInflateEnd(fragmentName: String) {
        currentShownFragmentName = fragmentName
        val cost = SystemClock.elapsedRealtime() - fragmentInflateStart
        val first = inflatedFragments.add(fragmentName)
        if (ApmSdk.config.collect.inflateConfig.isEnableRecord(fragmentName)) {
            MonitorManager.arrangeData(InflateData().apply {
                pageName = fragmentName
                pageType = "fragment"
                inflateCost = cost
                isFirstInflate = first
            })
        }
    }
}
