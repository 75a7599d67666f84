/*
 * Registers the full-screen webview page and the webview dialog with the router. Each getMeta call
 * builds a fresh MetaInfo with priority -1. Each fragment is listed once under its route path and
 * once, with its injection class, under its fully qualified class name.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.core.base.router.meta.model.ComponentInfo
import app.core.base.router.meta.model.InjectionInfo
import app.core.base.router.meta.model.MetaInfo
import app.core.base.router.meta.module.MetaModule
import app.router.type.RouteType
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import com.daltavia.feature.webview.ui.WebViewDialogFragmentInjection
import com.daltavia.feature.webview.ui.WebViewFragment
import com.daltavia.feature.webview.ui.WebViewFragmentInjection

@Keep
class WebviewModule : MetaModule {
    override fun getMeta(): MetaInfo {
        val info = MetaInfo()
        info.priority = -1
        
        info.pages.put("/webview", ComponentInfo("/webview", RouteType.FRAGMENT, WebViewFragment::class.java))
        // Each page here has its own injection entry below, keyed by class name rather than by
        // this path; a new page needs both.
        info.pages.put("/webview_dialog", ComponentInfo("/webview_dialog", RouteType.FRAGMENT, WebViewDialogFragment::class.java))
        info.injections.put("com.daltavia.feature.webview.ui.WebViewDialogFragment", InjectionInfo(WebViewDialogFragment::class.java, WebViewDialogFragmentInjection::class.java))
        info.injections.put("com.daltavia.feature.webview.ui.WebViewFragment", InjectionInfo(WebViewFragment::class.java, WebViewFragmentInjection::class.java))
        
        return info
    }
}
