/*
 * Callbacks for page load start, finish and error. Only onPageReset has an empty default, so
 * implementers must supply the other three.
 */
package app.webview.bridge

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewListener {

    fun onPageReset() {}

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView?, url: String?)

    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
}
