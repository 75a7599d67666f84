/*
 * Binds "/webview/red_packet" to RedPacketRouter.showRedPacket, which receives the call's required
 * route; the consume result is that method's return value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.redpacket.RedPacketRouter
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer

/**
 * Sign - 显示红包信息
 */
@Keep
class SignRouterShowRedPacketConsumer: SchemaPathConsumer("", "/webview/red_packet") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = RedPacketRouter.showRedPacket(call.requireRoute())
}
