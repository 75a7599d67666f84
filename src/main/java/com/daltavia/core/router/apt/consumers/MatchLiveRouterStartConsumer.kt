/*
 * Maps "/live/match_service/start" onto MatchRouter.startMatchService, while its siblings call
 * requestMatch, pauseMatch and stopMatch on the same router.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.live.match.MatchRouter
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer

/**
 * Match - 开始匹配
 */
@Keep
class MatchLiveRouterStartConsumer: SchemaPathConsumer("", "/live/match_service/start") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = MatchRouter.startMatchService(call.requireRoute())
}
