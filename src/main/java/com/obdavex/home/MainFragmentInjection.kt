/*
 * Copies route parameters into a MainFragment. For each of the keys tab_index, tab_tag and
 * new_register, in that order, it asks the VariableResolver for a value of the matching type. It
 * then assigns that value to mTabIndex, mTabTag or newRegister. A field keeps its current value
 * when the resolver returns null.
 */
package com.obdavex.home

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class MainFragmentInjection :
    Injection<MainFragment>() {
    override val type = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        // A target of any other type gives null here; the resolver is still queried, but nothing
        // is assigned.
        val variable = target as? MainFragment
        var itemData: Int? =
            injector.getVariable<Any, MainFragment>(
                this,
                variable,
                "tab_index",
                object : TypeToken<Int?>() {}.type,
                Int::class,
                ParameterType.AUTO
            ) as Int?
        variable?.let {
            itemData?.let {
                variable.mTabIndex = it
            }
        }

        var tabTag : String? =
            injector.getVariable<Any, MainFragment>(
                this,
                variable,
                "tab_tag",
                object : TypeToken<String?>() {}.type,
                String::class,
                ParameterType.AUTO
            ) as String?
        variable?.let {
            tabTag?.let {
                variable.mTabTag = it
            }
        }

        var newRegisterBoolean : Boolean? =
            injector.getVariable<Any, MainFragment>(
                this,
                variable,
                "new_register",
                object : TypeToken<Boolean?>() {}.type,
                Boolean::class,
                ParameterType.AUTO
            ) as Boolean?
        variable?.let {
            newRegisterBoolean?.let {
                variable.newRegister = it
            }
        }
    }
}
