/*
 * Handles "/live/match_service/stop" by forwarding the call's required route to
 * MatchRouter.stopMatch, with the same Int.MAX_VALUE priority as its siblings.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.live.match.MatchRouter
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer

/**
 * Match - 取消匹配
 */
@Keep
class MatchLiveRouterStopConsumer: SchemaPathConsumer("", "/live/match_service/stop") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = MatchRouter.stopMatch(call.requireRoute())
}
