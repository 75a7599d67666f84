/*
 * Analytics event named pull_page_up that adds no members of its own.
 */
package feature.pullpage

import app.analytics.event.TrackEvent

internal class PullPageUpTask : TrackEvent(
    name = "pull_page_up"
)
