/*
 * Implements the tracker contract as a no-op. Each call only writes an info log line and records
 * nothing, and initialize always reports success.
 */
package app.analytics.tracker

import android.content.Context
import app.analytics.event.TrackEvent
import app.analytics.logger

/**
 * 空实现，目前友盟已被废弃
 */
class RemovedAnalyticsTracker : AnalyticsTracker {
    private val tag: String = RemovedAnalyticsTracker::class.java.simpleName

    override fun initialize(context: Context?): Boolean {
        logger.info(tag, "initialize :: umeng has removed")
        // Returns true so a caller that checks the result carries on as if a tracker were ready.
        return true
    }

    override fun track(event: TrackEvent) {
        logger.info(tag, "track :: umeng has removed")
    }

    override fun onEvent(eventName: String) {
        logger.info(tag, "onEvent :: umeng has removed")
    }
}
