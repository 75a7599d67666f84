/*
 * Copies route parameters into a HalfPanelCoinFragment: "mode" as an Int into mode, and
 * "conversation_id" as a String into conversationId. Each value is assigned only when it and the
 * target fragment are non-null, so a missing parameter leaves the fragment's default in place.
 */
package com.obdavex.business.pay.api.ui.halfconsole

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

/**
 * Auto Inject
 */
@Keep
class HalfPanelCoinFragmentInjection : Injection<HalfPanelCoinFragment>() {
    override fun inject(target: Any, injector: VariableResolver) {
        // A target of any other type becomes null, so the lookups still run but nothing is
        // assigned.
        val driver = if(target is HalfPanelCoinFragment) target else null
        val mode = injector.getVariable<Any, HalfPanelCoinFragment>(this, driver, "mode", object : TypeToken<Int>() {}.type, Int::class, ParameterType.AUTO) as Int?
        if(mode != null && driver != null){
            driver.mode = mode
        }
        val conversationId = injector.getVariable<Any, HalfPanelCoinFragment>(this, driver, "conversation_id", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?
        if(conversationId != null && driver != null){
            driver.conversationId = conversationId
        }
    }

    override val type: RouteType = RouteType.FRAGMENT
}
