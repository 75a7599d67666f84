/*
 * One of three consumers under "/pay/sensors_scene/" that call PaySceneManager; this one binds
 * "my_page" to sceneMyPage, passing the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer
import pay.api.event.PaySceneManager

/**
 * Pay Sensors - 设置“我的”页面的事件场景属性
 */
@Keep
class PaySensorsSceneMyPageConsumer: SchemaPathConsumer("", "/pay/sensors_scene/my_page") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = PaySceneManager.sceneMyPage(call.requireRoute())
}
