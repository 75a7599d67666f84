package com.daltavia.core.common.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.base.core.analytics.event.ExposeDurationEvent
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.core.common.LoggerProvider
import app.common.model.callback.RoomStateProvider
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import java.util.concurrent.TimeUnit

open class BaseFragment : Fragment(), RoomStateProvider {

    private val TAG = javaClass.simpleName
    private val internalDurationEvent =
        ExposeDurationEvent("screen_stay_duration", "duration", TimeUnit.SECONDS.toMillis(1L))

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

    /**
     * Every instrumented override calls super first, then its FragmentTrackHelper hook last.
     */
    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // The duration timer started in onResume is stopped here under the same flag, so the flag
        // must not change in between.
        if (autoTrackExposeDuration()) {
            getName()?.let {
                // Fragments with a null or blank name send no duration event and no log line.
                if (it.isNotBlank()) {
                    Analytics.findService(UserPlugin::class.java)?.let { tracker ->
                        with(internalDurationEvent) {
                            stop()
                            put("\$title", this@BaseFragment.getName())
                            tracker.track(this)
                        }
                    }
                    LoggerProvider.getLogger().i(TAG, "onPause :: track expose duration(BaseFragment) : duration = ${internalDurationEvent.duration}s")
                }
            }
        }
        // The SDK hook runs after the custom duration event, whatever the flags.
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        if (autoTrackExposeDuration()) {
            // Restarted on each resume, so every visible span is reported separately.
            internalDurationEvent.start()
        }
        if (autoTrackExpose()) {
            getName()?.let {
                if (it.isNotBlank()) {
                    Analytics.findService(UserPlugin::class.java)?.let { tracker ->
                        TrackEvent("AppPageView").apply {
                            put("\$title", this@BaseFragment.getName())
                            tracker.track(this)
                        }
                    }
                }
            }
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        // Hide and show do not call onPause or onResume, so internalDurationEvent keeps running
        // while hidden; only the SDK helper sees this change.
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Visibility-hint changes reach only the SDK helper, not the duration timer.
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

}
