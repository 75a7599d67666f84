/*
 * Copies the route variable "img_url" into BigImageFragment.imgUrl, resolved as a String through
 * the given VariableResolver. A null result leaves imgUrl unchanged, and a target of another type
 * turns the assignment into a no-op.
 */
package com.obdavex.business.member.api.ui

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType

@Keep
class BigImageFragmentInjection : Injection<BigImageFragment>() {

    override fun inject(target: Any, injector: VariableResolver) {
        var source = target as? BigImageFragment
        // StringTypeToken supplies the full generic Type alongside the plain String class.
        var parameter = injector.getVariable<Any, BigImageFragment>(this, source, "img_url", StringTypeToken().type, String::class, ParameterType.AUTO)
        if (null != parameter) {
            source?.imgUrl = parameter as String
        }
    }

    override val type: RouteType get() {
        return RouteType.FRAGMENT
    }
}
