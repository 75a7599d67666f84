/*
 * Sends "/pay/sensors_scene/recommend_say_hi" to PaySceneManager.sceneRecommendSayHi with the
 * call's required route, following the same pattern as the my_page and update scene consumers.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer
import pay.api.event.PaySceneManager

/**
 * Pay Sensors - 设置“首页推荐打招呼”页面的事件场景属性
 */
@Keep
class PaySensorsSceneRecommendSayHiConsumer: SchemaPathConsumer("", "/pay/sensors_scene/recommend_say_hi") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = PaySceneManager.sceneRecommendSayHi(call.requireRoute())
}
