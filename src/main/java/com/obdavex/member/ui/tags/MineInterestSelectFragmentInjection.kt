/*
 * Copies the optional Boolean route values fromRouter and fromRegister from a VariableResolver
 * onto a MineInterestSelectFragment, leaving each flag unchanged when its value resolves to null.
 */
package com.obdavex.member.ui.tags

import androidx.annotation.Keep

import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType

import com.google.gson.reflect.TypeToken

/**
 * 兴趣标签选择 Fragment
 *
 * 自动注入类
 */
@Keep
class MineInterestSelectFragmentInjection : Injection<MineInterestSelectFragment>() {
    /**
     * Marks the target as a fragment route.
     */
    override val type: RouteType get() {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableResolver) {
        // A target that is not this fragment gives null, and the assignments below are then
        // skipped.
        val fragment = target as? MineInterestSelectFragment
        // The TypeToken hands the resolver the nullable Boolean type alongside the class.
        val fromRouter = injector.getVariable<Any, MineInterestSelectFragment>(
            from = this,
            instance = fragment,
            name = "fromRouter",
            type = object : TypeToken<Boolean?>() {
            }.type,
            cls = Boolean::class,
            parameterType = ParameterType.AUTO
        ) as Boolean?
        if (fromRouter != null) {
            fragment?.isFromRouter = fromRouter
        }
        val fromRegister = injector.getVariable<Any, MineInterestSelectFragment>(
            from = this,
            instance = fragment,
            name = "fromRegister",
            type = object : TypeToken<Boolean?>() {
            }.type,
            cls = Boolean::class,
            parameterType = ParameterType.AUTO
        ) as Boolean?
        if (fromRegister != null) {
            fragment?.isFromRegister = fromRegister
        }
    }
}
