/*
 * Registers itself once as lifecycle callbacks on the application and passes each activity's start
 * and stop to ActivityTracker; its other callbacks do nothing.
 */
package com.daltavia.apm.core.tools.monitor.jobs.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import apm.sdk.activity.ActivityOp
import apm.sdk.activity.ActivityTracker

/**
 * Feeds the START and STOP steps of every activity to ActivityTracker; the other steps come from
 * the AsmActivityHelper hooks.
 */
object ActivityStateManager : Application.ActivityLifecycleCallbacks {
    private var registered = false

    @JvmStatic
    fun register(context: Context) {
        // The flag makes repeat calls do nothing; it is set even when the application context is
        // not an Application, so no later call retries.
        if (registered) return
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
        registered = true
    }

    override fun onActivityStarted(activity: Activity) = ActivityTracker.record(activity, ActivityOp.START)

    override fun onActivityStopped(activity: Activity) = ActivityTracker.record(activity, ActivityOp.STOP)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
