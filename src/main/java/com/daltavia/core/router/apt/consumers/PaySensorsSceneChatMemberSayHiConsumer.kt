/*
 * Router consumer bound to /pay/sensors_scene/member_say_hi, forwarding each call's parameters to
 * PaySensorsSceneApi.memberSayHi.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import common.feature.pay.sensors.scene.chat.PaySensorsSceneApi
import app.router.consumer.SchemaPathConsumer
import app.router.call.RouteCall

@Keep
class PaySensorsSceneChatMemberSayHiConsumer : SchemaPathConsumer("", "/pay/sensors_scene/member_say_hi") {
    override fun consume(call: RouteCall<*>): Any? {
        // memberSayHi's return value, null included, is returned unchanged.
        return PaySensorsSceneApi.Companion.memberSayHi(call.params())
    }
}
