/*
 * Handles "/update/check" by passing the call's required route to
 * SceneRouteHandler.instance.handleRoute; because the body is a single expression, consume returns
 * that call's result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer
import feature.update.route.SceneRouteHandler

/**
 * App - 版本自动升级检查
 */
@Keep
class AppUpdateRoutingCheckConsumer: SchemaPathConsumer("", "/update/check") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = SceneRouteHandler.instance.handleRoute(call.requireRoute())
}
