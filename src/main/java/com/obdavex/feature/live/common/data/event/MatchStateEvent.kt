/*
 * Event carrying a match state and a second count, which default to started and zero.
 */
package com.obdavex.feature.live.common.data.event

import androidx.annotation.Keep
import app.common.event.EventBaseModel

@Keep
class MatchStateEvent(val state: MatchState = MatchState.MATCH_STATE_STARTED, val second: Int = 0) :
    EventBaseModel() {
    /**
     * Each state maps to a fixed integer, from -1 for pending to 5 for stop.
     */
    enum class MatchState(val value: Int) {
        MATCH_STATUS_PENDING(-1),
        MATCH_STATE_STARTED(0),
        MATCH_STATE_PAUSE(1),
        MATCH_STATUS_SEARCHING(2),
        MATCH_STATUS_RETRY(3),
        MATCH_STATE_ERROR(4),
        MATCH_STATE_STOP(5)
    }
}
