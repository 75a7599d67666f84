package common.feature.pay.sensors.scene.chat

import app.parameter.Parameter
import pay.api.event.PayObjectType
import pay.api.event.PaySceneManager
import pay.api.event.PaySceneType

/**
 * Pay Sensors - 聊天相关的事件场景属性: each "/pay/sensors_scene/..." chat path sets the chat
 * scene with its own event in PaySceneManager; a "targetId" parameter names the member.
 */
class PaySensorsSceneApi {
    companion object {
        fun giftConsume(params: List<Parameter>): Any? = scene(PaySceneType.GIFT_CONSUME, params)

        fun giftPanel(params: List<Parameter>): Any? = scene(PaySceneType.GIFT_PANEL, params)

        fun homeSayHi(params: List<Parameter>): Any? = scene(PaySceneType.MOMENT_SAY_HI, params)

        fun memberSayHi(params: List<Parameter>): Any? = scene(PaySceneType.INDIVIDUAL_SAY_HI, params)

        fun msgConsume(params: List<Parameter>): Any? = scene(PaySceneType.MSG_CONSUME, params)

        private fun scene(event: PaySceneType, params: List<Parameter>): Any? {
            val targetId = params.firstOrNull { it.getKey() == "targetId" }?.getValue()?.toString()
            PaySceneManager.setScene(PayObjectType.CHAT.value, event.value, targetId)
            return null
        }
    }
}
