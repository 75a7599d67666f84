/*
 * Copies the route parameters "url", "js_enable", "show_loading" and "show_title" onto a
 * WebViewDialogFragment's properties. The resolver is asked for each key in turn, with a Gson
 * TypeToken type and the matching Kotlin class. Only a non-null result is assigned, so a missing
 * key leaves the property's existing value in place.
 */
package com.daltavia.feature.webview.ui

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
public class WebViewDialogFragmentInjection : Injection<WebViewDialogFragment>() {
    override val type: RouteType
        get() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        // For a target of any other type this is null; every key is still resolved, but the it?.
        // assignments skip the store.
        val it = target as? WebViewDialogFragment
        // With ParameterType.AUTO and the generic String type, a found "url" overwrites the
        // fragment's url property.
        injector.getVariable<String, WebViewDialogFragment>(this@WebViewDialogFragmentInjection, it, "url", object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO)?.let { value -> it?.url = value }
        injector.getVariable<Boolean, WebViewDialogFragment>(this@WebViewDialogFragmentInjection, it, "js_enable", object : TypeToken<Boolean>() {}.type, Boolean::class, ParameterType.AUTO)?.let { value -> it?.js_enable = value }
        injector.getVariable<Boolean, WebViewDialogFragment>(this@WebViewDialogFragmentInjection, it, "show_loading", object : TypeToken<Boolean>() {}.type, Boolean::class, ParameterType.AUTO)?.let { value -> it?.show_loading = value }
        injector.getVariable<Boolean, WebViewDialogFragment>(this@WebViewDialogFragmentInjection, it, "show_title", object : TypeToken<Boolean>() {}.type, Boolean::class, ParameterType.AUTO)?.let { value -> it?.show_title = value }
    }
}
