/*
 * Consumes "/pay/showBuyVipDialog" and delegates to VipPayRouter.openRoute, which receives the
 * full route from the call rather than individual values.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer
import vip.pay.VipPayRouter

/**
 * PAY_API - 购买 Vip 引导弹窗
 */
@Keep
class PayApiModuleShowBuyVipDialogConsumer: SchemaPathConsumer("", "/pay/showBuyVipDialog") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = VipPayRouter.openRoute(call.requireRoute())
}
