/*
 * Copies the "fromRouter" route variable onto a MineLoveTestDeclarationFragment's isFromRouter
 * when the router injects into it, and reports the route type as a fragment.
 */
package com.obdavex.member.ui.selfintroduce

import androidx.annotation.Keep

import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType

import com.google.gson.reflect.TypeToken

@Keep
class MineLoveTestDeclarationFragmentInjection : Injection<MineLoveTestDeclarationFragment>() {
    override val type: RouteType get() {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableResolver) {
        // A target of any other class gives null here, so the safe call below skips the
        // assignment.
        val fragment = target as? MineLoveTestDeclarationFragment
        val fromRouter = injector.getVariable<Any, MineLoveTestDeclarationFragment>(
            from = this,
            instance = fragment,
            name = "fromRouter",
            type = object : TypeToken<Boolean?>() {
            }.type,
            cls = Boolean::class,
            parameterType = ParameterType.AUTO
        ) as Boolean?
        if (fromRouter != null) {
            // Only a resolved non-null value is written; otherwise isFromRouter keeps its current
            // value.
            fragment?.isFromRouter = fromRouter
        }
    }
}
