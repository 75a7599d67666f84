/*
 * Consumes the "/authentication/dialog" path and passes the call's required route straight to
 * ErrorRouter.handleRoute, returning that call's result as its own.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer
import auth.route.ErrorRouter

/**
 * AUTH - 展示认证弹窗
 */
@Keep
class AuthRouteShowAuthDialogConsumer: SchemaPathConsumer("", "/authentication/dialog") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = ErrorRouter.handleRoute(call.requireRoute())
}
