/*
 * Handles "/live/match_service/pause" by passing the call's required route to
 * MatchRouter.pauseMatch; the consume result is whatever that method returns.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.live.match.MatchRouter
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer

/**
 * Match - 暂停匹配
 */
@Keep
class MatchLiveRouterPauseConsumer: SchemaPathConsumer("", "/live/match_service/pause") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = MatchRouter.pauseMatch(call.requireRoute())
}
