/*
 * Keeps a list of live activities, newest first, and tracks whether any activity is started, using
 * one lifecycle callback installed by register. Create and destroy events edit the shared list
 * that finishAll empties. Start and stop counts drive setForeground, which also copies the flag
 * into DialogHelper.
 */
package app.activities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import common.ui.DialogHelper
import java.util.LinkedList

object ActivityStack {
    /**
     * Stays null until register runs, so finishAll and the callbacks do nothing before then.
     */
    private var activities: LinkedList<Activity>? = null
    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
        // The parts that ask whether the app is visible read DialogHelper.dialogShowing.
        DialogHelper.dialogShowing = foreground
    }

    fun finishAll() {
        // Finishes every tracked activity, then clears the list so it no longer holds them.
        activities?.forEach { it.finish() }
        activities?.clear()
    }

    private var foreground = false

    /**
     * 应用是否处于前台
     */
    val isForeground: Boolean
        get() = foreground

    /**
     * 全局注册
     */
    fun register(application: Application) {
        activities = LinkedList()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The newest activity goes to the head, so the tail is always the earliest one
                // still tracked.
                activities?.addFirst(activity)
                //最多保留100个，超出时移除最早的
                if ((activities?.size ?: 0) > 100) {
                    activities?.removeLast()
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities?.remove(activity)
            }

            private var startedCount = 0
            override fun onActivityStarted(activity: Activity) {
                ++startedCount
                // Counts starts minus stops. For example, when A opens B, B starts (2) and A stops
                // (1), so the flag stays set; pressing Home stops B (0) and clears it.
                if (startedCount == 1 && !changingConfigs) {
                    setForeground(true)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                //配置变更（如旋转屏幕）引起的停止不算进入后台
                changingConfigs = activity.isChangingConfigurations
                --startedCount
                if (startedCount == 0 && !changingConfigs) {
                    setForeground(false)
                }
            }

            private var changingConfigs = false
            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
        })
    }
}
