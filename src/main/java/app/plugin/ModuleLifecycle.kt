package app.plugin

import app.analytics.tracker.BaseAnalyticsTracker

/**
 * @Description: Lifecycle of Analytics module plugin, see [ModulePlugin].
 *
 */
interface ModuleLifecycle : BaseAnalyticsTracker
