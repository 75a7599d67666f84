/*
 * Declares a tracking event named pull_down_refresh with no extra fields.
 */
package app.uikit

import app.analytics.event.TrackEvent

internal class PullDownRefreshFeature : TrackEvent("pull_down_refresh") {
}
