/*
 * Handles "/member/visitor/updateMineTabRedDot" by passing the call's required route to
 * VisitorRedDotModule.updateRedDot and returning its result; the priority is Int.MAX_VALUE, as in
 * most consumers here.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.member.visitor.VisitorRedDotModule
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer

/**
 * MEMBER_VISITOR - 更新访客红点
 */
@Keep
class MemberVisitorModuleUpdateRedDotConsumer: SchemaPathConsumer("", "/member/visitor/updateMineTabRedDot") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = VisitorRedDotModule.updateRedDot(call.requireRoute())
}
