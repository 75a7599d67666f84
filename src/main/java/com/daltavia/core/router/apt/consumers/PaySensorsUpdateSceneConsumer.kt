/*
 * Handles "/pay/sensors_scene/update" by handing the call's required route to
 * PaySceneManager.updateScene and returning whatever that call yields, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer
import pay.api.event.PaySceneManager

/**
 * Pay Sensors - 更新场景属性
 */
@Keep
class PaySensorsUpdateSceneConsumer: SchemaPathConsumer("", "/pay/sensors_scene/update") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = PaySceneManager.updateScene(call.requireRoute())
}
