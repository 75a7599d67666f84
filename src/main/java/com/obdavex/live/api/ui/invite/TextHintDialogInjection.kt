/*
 * Copies the "content" and "btntxt" values from a VariableResolver onto a TextHintDialog, and
 * reports the route type as FRAGMENT.
 */
package com.obdavex.live.api.ui.invite

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class TextHintDialogInjection : Injection<TextHintDialog>() {
    override fun inject(
        target: Any,
        injector: VariableResolver
    ) {
        // A safe cast: if the target is not a TextHintDialog, the values are still resolved but
        // nothing is assigned.
        val currentInstance = target as? TextHintDialog
        val valueContent = injector.getVariable<Any, TextHintDialog>(
            this,
            currentInstance,
            "content",
            object : TypeToken<String>() {}.type,
            String::class,
            ParameterType.AUTO
        ) as String?
        if (valueContent != null && currentInstance != null) {
            currentInstance.content = valueContent
        }

        val valueBtntxt = injector.getVariable<Any, TextHintDialog>(
            this,
            currentInstance,
            "btntxt",
            object : TypeToken<String>() {}.type,
            String::class,
            ParameterType.AUTO
        ) as String?
        if (valueBtntxt != null && currentInstance != null) {
            currentInstance.btntxt = valueBtntxt
        }
    }
    override val type: RouteType
        get() = RouteType.FRAGMENT
}
