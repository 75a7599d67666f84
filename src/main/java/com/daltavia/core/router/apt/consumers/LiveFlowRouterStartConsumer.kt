/*
 * Routes "/live/live_service/start" to VideoRoomRouter.startVideoRoom, giving it the route taken
 * from the call; its priority is fixed at Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.live.videoroom.VideoRoomRouter
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer

/**
 * LiveFlow - 启动直播服务
 */
@Keep
class LiveFlowRouterStartConsumer: SchemaPathConsumer("", "/live/live_service/start") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = VideoRoomRouter.startVideoRoom(call.requireRoute())
}
