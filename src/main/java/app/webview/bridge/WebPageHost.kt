/*
 * Exposes a hosted page's web view, settings and URL, along with back handling and listener
 * registration.
 */
package app.webview.bridge

import com.daltavia.feature.webview.view.MiWebView

interface WebPageHost {
    val webView: MiWebView?
    val config: WebConfig?
    val pageUrl: String?
    fun popBack(callback: Function0<Unit>)
    fun setWebListener(listener: WebViewListener)
}
