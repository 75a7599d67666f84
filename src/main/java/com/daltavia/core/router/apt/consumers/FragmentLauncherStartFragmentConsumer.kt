/*
 * Unlike the consumers built with an empty first argument, this one passes "fragment" with the
 * pattern ".+" and hands each required route to ContainerLauncher.openRoute.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer
import feature.container.ContainerLauncher

/**
 * UIKit - Fragment 启动器
 */
@Keep
class FragmentLauncherStartFragmentConsumer: SchemaPathConsumer("fragment", ".+") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = ContainerLauncher.openRoute(call.requireRoute())
}
