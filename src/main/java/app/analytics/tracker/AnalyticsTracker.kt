/*
 * Adds to the base tracker contract an event reported by its name alone.
 */
package app.analytics.tracker

import app.analytics.tracker.BaseAnalyticsTracker

/**
 * 事件跟踪器接口
 */
interface AnalyticsTracker : BaseAnalyticsTracker {
    fun onEvent(eventName: String)
}
