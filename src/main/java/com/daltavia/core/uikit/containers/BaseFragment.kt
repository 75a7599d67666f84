/*
 * Base for screen fragments. All ThemeController calls are forwarded to a theme wrapper, and the
 * name and tracking switches are read from a BaseDelegate. onCreate attaches both; afterwards
 * onResume and onPause report through the UserPlugin analytics service. onResume restarts a reused
 * duration event and sends an AppPageView event, and onPause stops the timer and sends the
 * duration. Each event is tagged with the fragment's name as $title. Nothing is sent while name is
 * null or blank, or when no UserPlugin service is found.
 */
package com.daltavia.core.uikit.containers

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.base.core.analytics.event.ExposeDurationEvent
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.uikit.logger
import feature.theme.ThemeManager
import feature.theme.ThemeOptions
import app.common.core.uikit.theme.config.ThemeController
import com.daltavia.core.uikit.containers.delegate.BaseDelegate
import com.daltavia.core.uikit.containers.theme.ThemeWrapper
import java.util.concurrent.TimeUnit

/**
 * Title：容器 Fragment
 */
abstract class BaseFragment @JvmOverloads constructor(
        resembles: Boolean = false,
        private val themeWrapper: ThemeController = ThemeWrapper(resembles),
        val delegate: BaseDelegate = BaseDelegate()) :
        Fragment(), ThemeOptions, ThemeController by themeWrapper {

    /**
     * The host activity is captured in onCreate, and this stays null until then.
     */
    var mContext: Context? = null

    private val TAG = javaClass.simpleName

    /**
     * A single instance lives for the whole fragment. It is started on every resume and stopped on
     * every pause.
     */
    private val internalDurationEvent = ExposeDurationEvent(
            "screen_stay_duration",
            "duration",
            TimeUnit.SECONDS.toMillis(1)
    )

    override val name: String?
        get() = delegate.name

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // The delegate and theme wrapper are attached here, before onResume and onPause read name
        // and the tracking switches.
        delegate.attach(this)
        themeWrapper.attach(this, ThemeManager.getRootTheme())
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        view?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }

    override fun onPause() {
        super.onPause()
        if (autoTrackExposeDuration()) {
            if (!name.isNullOrBlank()) {
                Analytics.findService(UserPlugin::class.java)?.apply {
                    // Stopping before track makes the sent event carry the time elapsed in this
                    // visible period.
                    internalDurationEvent.stop()
                    internalDurationEvent.put("\$title", this@BaseFragment.name)
                    track(internalDurationEvent)
                }
                // This log line still runs when no UserPlugin service is found.
                logger.i(
                    TAG,
                    "onPause :: track expose duration(BaseFragment) : duration = ${internalDurationEvent.duration()}s"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (autoTrackExposeDuration()) {
            // The timer starts even when name is blank; onPause then just skips sending it.
            internalDurationEvent.start()
        }
        if (autoTrackExpose()) {
            if (!name.isNullOrBlank()) {
                Analytics.findService(UserPlugin::class.java)?.track(TrackEvent("AppPageView").apply {
                    put("\$title", this@BaseFragment.name)
                })
            }
        }
    }

    /**
     * 返回当前视图状态曝光的开关
     *
     */
    override fun autoTrackExpose() = delegate.isAutoTrackExpose

    /**
     * 记录当前视图状态曝光时间的开关
     *
     */
    override fun autoTrackExposeDuration() = delegate.isAutoTrackExposeDuration

    /**
     * 设置返回按钮监听
     *
     * @param callback () -> Unit
     */
    open fun setOnBackListener(callback: () -> Unit) {
        delegate.setOnBackListener(callback)
    }
}
