package com.daltavia.feature.auth.start

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class AuthStartFragmentInjection : Injection<AuthStartFragment>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableResolver) {
        // Safe cast: a target that is not an AuthStartFragment gives null, so every key is still
        // resolved but nothing is set.
        val fragment: AuthStartFragment? = target as? AuthStartFragment
        // A null result skips the setter, so the fragment keeps its current value for any key the
        // resolver does not supply.
        injector.getVariable(this, fragment, "service_type", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let {
            fragment?.setAuthServiceTypeValue(it)
        }
        injector.getVariable(this, fragment, "scene", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let {
            fragment?.setAuthSceneValue(it)
        }
        injector.getVariable(this, fragment, "face", object : TypeToken<Boolean>() {}.type, Boolean::class, ParameterType.AUTO)?.let {
            fragment?.setFace(it)
        }
        injector.getVariable(this, fragment, "source", object : TypeToken<Int>() {}.type, Int::class, ParameterType.AUTO)?.let {
            fragment?.setSource(it)
        }
        injector.getVariable(this, fragment, "auth_tip", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let {
            fragment?.setAuthTip(it)
        }
        injector.getVariable(this, fragment, "button_text", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let {
            fragment?.setButtonText(it)
        }
    }
}
