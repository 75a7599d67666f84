/*
 * Matches an empty first argument with the pattern "/.+" and forwards each consumed call's
 * required route to Navigator.navigate.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation2.Navigator
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer

/**
 * App - 导航分发
 */
@Keep
class AppRouteNavigateConsumer: SchemaPathConsumer("", "/.+") {

    /**
     * Returns 1, unlike the Int.MAX_VALUE returned by every other consumer shown.
     */
    override fun getPriority() = 1

    override fun consume(call: RouteCall<*>) = Navigator.navigate(call.requireRoute())
}
