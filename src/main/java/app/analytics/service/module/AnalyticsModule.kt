package app.analytics.service.module

import app.analytics.tracker.BaseAnalyticsTracker

/**
 * The analytics service of the app's modules; it adds nothing to the base tracker.
 */
class AnalyticsModule : BaseAnalyticsTracker
