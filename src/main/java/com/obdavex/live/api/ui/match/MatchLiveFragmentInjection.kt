/*
 * Resolves the "comefrom" route parameter as an Int and assigns it only when both the value and a
 * MatchLiveFragment target exist. Otherwise the fragment keeps null, and getComefrom reports 2.
 */
package com.obdavex.live.api.ui.match

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class MatchLiveFragmentInjection : Injection<MatchLiveFragment>() {

    override val type: RouteType
        get() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        val fragment = target as? MatchLiveFragment
        val type = object : TypeToken<Int>() {}.type
        val attr = injector.getVariable<Any, MatchLiveFragment>(this, fragment, "comefrom", type, Int::class, ParameterType.AUTO) as Int?
        if (attr != null && fragment != null) fragment.comefrom = attr
    }
}
