/*
 * Binds the path "/settings/auditStatus" to MemberDeleteRoute.goPhoneAuth, which receives the
 * route required from each consumed call, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.router.call.RouteCall
import app.router.consumer.SchemaPathConsumer
import member.delete.route.MemberDeleteRoute

/**
 * MEMBER_DELETE - 启动注销主页
 */
@Keep
class MemberDeleteRoutingGoPhoneAuthFragmentConsumer: SchemaPathConsumer("", "/settings/auditStatus") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) = MemberDeleteRoute.goPhoneAuth(call.requireRoute())
}
