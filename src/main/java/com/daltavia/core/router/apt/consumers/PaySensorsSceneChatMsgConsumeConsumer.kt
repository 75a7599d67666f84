/*
 * Router consumer for /pay/sensors_scene/msg_consume that sends each call's parameters to
 * PaySensorsSceneApi.msgConsume.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import common.feature.pay.sensors.scene.chat.PaySensorsSceneApi
import app.router.consumer.SchemaPathConsumer
import app.router.call.RouteCall

@Keep
class PaySensorsSceneChatMsgConsumeConsumer : SchemaPathConsumer("", "/pay/sensors_scene/msg_consume") {
    override fun consume(call: RouteCall<*>): Any? {
        // The route's result is msgConsume's return value, unchanged, even when null.
        return PaySensorsSceneApi.Companion.msgConsume(call.params())
    }
}
