package app.plugin

import app.analytics.tracker.BaseAnalyticsTracker

/**
 * @Description: Module Plugin interface, extend [BaseAnalyticsTracker]
 *
 */
interface ModulePlugin : BaseAnalyticsTracker
