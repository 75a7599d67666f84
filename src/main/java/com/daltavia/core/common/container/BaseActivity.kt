package com.daltavia.core.common.container

import androidx.appcompat.app.AppCompatActivity
import app.analytics.Analytics
import app.base.core.analytics.event.ExposeDurationEvent
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.core.common.LoggerProvider
import app.common.model.callback.RoomStateProvider
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import java.util.concurrent.TimeUnit

open class BaseActivity : AppCompatActivity(), RoomStateProvider {

    private val TAG = javaClass.simpleName
    /**
     * Each instance keeps its own timer; the third argument is one second expressed as 1000 ms.
     */
    private val internalDurationEvent =
        ExposeDurationEvent(
            "screen_stay_duration",
            "duration",
            TimeUnit.SECONDS.toMillis(1L)
        )

    init {
        // Recorded at construction, before any lifecycle callback runs.
        AsmActivityHelper.recordAtConstructor(this)
    }

    /**
     * 返回 true 将在页面 onResume 时主动触发预设事件。
     */
    override fun autoTrackExpose(): Boolean = super.autoTrackExpose()

    /**
     * 返回 true 将在页面 onPause 时主动触发预设事件。
     */
    override fun autoTrackExposeDuration(): Boolean = super.autoTrackExposeDuration()

    override fun getName(): String? {
        return super.getName()
    }

    override fun getModuleName(): String? {
        return super.getModuleName()
    }

    override fun onPause() {
        super.onPause()
        // The timer is started in onResume under the same flag, so an override must return the
        // same value on resume and pause.
        if (autoTrackExposeDuration()) {
            getName()?.let {
                // A null or blank name skips both the duration event and the log line.
                if (it.isNotBlank()) {
                    Analytics.findService(UserPlugin::class.java)?.let { tracker ->
                        with(internalDurationEvent) {
                            // stop() runs before put and track, so the event carries the finished
                            // duration.
                            stop()
                            put("\$title", this@BaseActivity.getName())
                            tracker.track(this)
                        }
                    }
                    LoggerProvider.getLogger().i(TAG, "onPause :: track expose duration(BaseActivity) : duration = ${internalDurationEvent.duration}s")
                }
            }
        }
        // Runs on every pause, whatever the tracking flags, and after super.onPause().
        AsmActivityHelper.recordAtOnPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (autoTrackExposeDuration()) {
            // Restarted on every resume, so each visible span is measured on its own.
            internalDurationEvent.start()
        }
        if (autoTrackExpose()) {
            getName()?.let {
                if (it.isNotBlank()) {
                    Analytics.findService(UserPlugin::class.java)?.let { tracker ->
                        TrackEvent("AppPageView").apply {
                            put("\$title", this@BaseActivity.getName())
                            tracker.track(this)
                        }
                    }
                }
            }
        }
        AsmActivityHelper.recordAtOnResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AsmActivityHelper.recordAtOnDestroy(this)
    }

}
