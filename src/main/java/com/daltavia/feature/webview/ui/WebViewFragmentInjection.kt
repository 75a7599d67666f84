/*
 * Copies the route parameters "url", "title", "js_enable" and "show_loading" onto a
 * WebViewFragment. Each key is resolved through the VariableResolver with its Gson type and Kotlin
 * class. Only non-null results are assigned, so the defaults stay in place when a parameter is
 * absent. WebViewFragment calls Router.inject before it builds its content child.
 */
package com.daltavia.feature.webview.ui

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
public class WebViewFragmentInjection : Injection<WebViewFragment>() {
    override val type: RouteType
        get() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        // A target that is not a WebViewFragment gives null here, so every assignment below is
        // skipped.
        val it = target as? WebViewFragment
        injector.getVariable<String, WebViewFragment>(this@WebViewFragmentInjection, it, "url", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let { value -> it?.url = value }
        injector.getVariable<String, WebViewFragment>(this@WebViewFragmentInjection, it, "title", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let { value -> it?.title = value }
        // A resolved Boolean replaces the default true, and the fragment later passes it to the
        // content child's arguments.
        injector.getVariable<Boolean, WebViewFragment>(this@WebViewFragmentInjection, it, "js_enable", object : TypeToken<Boolean>() {}.type, Boolean::class, ParameterType.AUTO)?.let { value -> it?.js_enable = value }
        injector.getVariable<Boolean, WebViewFragment>(this@WebViewFragmentInjection, it, "show_loading", object : TypeToken<Boolean>() {}.type, Boolean::class, ParameterType.AUTO)?.let { value -> it?.show_loading = value }
    }
}
