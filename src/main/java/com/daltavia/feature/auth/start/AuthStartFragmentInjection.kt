/*
 * Copies routed parameters into an AuthStartFragment's fields. For each key, inject asks the
 * VariableResolver for a value, passing the generic type from a Gson TypeToken and the Kotlin
 * class. A field is assigned only when a non-null value comes back.
 */
package com.daltavia.feature.auth.start

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
internal class AuthStartFragmentInjection : Injection<AuthStartFragment>() {

    override val type: RouteType
        get() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        // A safe cast, so a target of any other type gives null: every lookup below still runs,
        // but no field is set.
        val fragment: AuthStartFragment? = target as? AuthStartFragment
        // A null result skips the let block, so a missing "service_type" leaves the fragment's own
        // default value in place; the five lookups below follow the same rule.
        injector.getVariable<String, AuthStartFragment>(this, fragment, "service_type", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let {
            fragment?.authServiceTypeValue = it
        }
        injector.getVariable<String, AuthStartFragment>(this, fragment, "scene", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let {
            fragment?.authSceneValue = it
        }
        injector.getVariable<Boolean, AuthStartFragment>(this, fragment, "face", object : TypeToken<Boolean>() {}.type, Boolean::class, ParameterType.AUTO)?.let {
            fragment?.face = it
        }
        injector.getVariable<Int, AuthStartFragment>(this, fragment, "source", object : TypeToken<Int>() {}.type, Int::class, ParameterType.AUTO)?.let {
            fragment?.source = it
        }
        injector.getVariable<String, AuthStartFragment>(this, fragment, "auth_tip", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let {
            fragment?.authTip = it
        }
        injector.getVariable<String, AuthStartFragment>(this, fragment, "button_text", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let {
            fragment?.buttonText = it
        }
    }
}
