/*
 * A router-side injector for the convert fragment. It looks up the string variable named data and,
 * if one is found, stores it in the fragment's data property.
 */
package com.obdavex.business.pay.api.ui.convert

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class ConvertFragmentInjection : Injection<ConvertFragment>() {
    override fun inject(target: Any, injector: VariableResolver) {
        // A target of another type makes fragment null, so nothing is assigned.
        val fragment = target as? ConvertFragment
        injector.getVariable<String, ConvertFragment>(this, fragment, "data", StringTypeToken().type, String::class, ParameterType.AUTO)?.let {
                fragment?.data = it
        }
    }
    /**
     * Marks this injection as one that targets a fragment route.
     */
    override val type = RouteType.FRAGMENT
    class StringTypeToken : TypeToken<String>()
}
