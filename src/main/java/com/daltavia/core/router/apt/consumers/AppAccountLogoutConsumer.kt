package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.common.event.EventBusUtils
import app.member.event.KickOutEvent
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer

/**
 * App - 登出账号: the server ended the session (code 50059); whoever handles KickOutEvent ends it here.
 */
@Keep
class AppAccountLogoutConsumer: SchemaPathConsumer("", "/account/logout") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = EventBusUtils.post(KickOutEvent(kickOut = true))
}
