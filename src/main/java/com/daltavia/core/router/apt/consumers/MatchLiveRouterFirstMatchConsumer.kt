/*
 * One of four consumers under "/live/match_service/"; this one takes "firstMatch" and forwards the
 * call's required route to MatchRouter.requestMatch.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.live.match.MatchRouter
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer

/**
 * Match - 请求匹配
 */
@Keep
class MatchLiveRouterFirstMatchConsumer: SchemaPathConsumer("", "/live/match_service/firstMatch") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = MatchRouter.requestMatch(call.requireRoute())
}
