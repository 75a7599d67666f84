package com.daltavia.core.common.container

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import app.analytics.Analytics
import app.analytics.config.Position
import app.base.core.analytics.event.ExposeDurationEvent
import app.base.core.analytics.event.ExposeEvent
import app.analytics.sensors.UserPlugin
import app.core.common.LoggerProvider
import app.common.model.callback.RoomStateProvider
import java.util.concurrent.TimeUnit

open class BaseDialog : AlertDialog, RoomStateProvider {

    private val TAG = javaClass.simpleName
    private val internalDurationEvent =
        ExposeDurationEvent("screen_stay_duration", "duration", TimeUnit.SECONDS.toMillis(1L))

    /**
     * Every constructor path creates its own duration timer, so each dialog instance tracks
     * separately.
     */
    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean = true,
        cancelListener: DialogInterface.OnCancelListener? = null
    ) : super(context, cancelable, cancelListener)


    override fun getName(): String? {
        return super.getName()
    }

    override fun getModuleName(): String? {
        return super.getModuleName()
    }

    /**
     * 返回 true 将在对话框 show 时主动触发预设事件。
     */
    override fun autoTrackExpose(): Boolean = super.autoTrackExpose()

    /**
     * 返回 true 将在对话框 dismiss 时主动触发预设事件。
     */
    override fun autoTrackExposeDuration(): Boolean = super.autoTrackExposeDuration()

    /**
     * 对话框所在位置。
     */
    open fun dialogPosition() = Position.CENTER

    override fun show() {
        // Tracking starts only after super.show() returns.
        super.show()
        if (autoTrackExposeDuration()) {
            internalDurationEvent.start()
        }
        // Unlike dismiss, this sends the expose event even when getName() is null or blank.
        if (autoTrackExpose()) {
            Analytics.findService(UserPlugin::class.java)?.let { tracker ->
                ExposeEvent().also {
                    it.setPageName(getName())
                    tracker.track(it)
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // This stops the timer that show() started, so the flag must stay the same between show
        // and dismiss.
        if (autoTrackExposeDuration()) {
            getName()?.let {
                if (it.isNotBlank()) {
                    Analytics.findService(UserPlugin::class.java)?.let { tracker ->
                        with(internalDurationEvent) {
                            // stop() comes before track, so the event records the time the dialog
                            // was open.
                            stop()
                            put("\$title", this@BaseDialog.getName())
                            tracker.track(this)
                        }
                    }
                    // Logged only for a non-blank name, even if no UserPlugin service is found.
                    LoggerProvider.getLogger().i(TAG, "dismiss :: track expose duration(BaseDialog) : duration = ${internalDurationEvent.duration}s")
                }
            }
        }
    }

}
