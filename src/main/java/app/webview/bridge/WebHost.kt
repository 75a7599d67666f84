/*
 * Contract for a web container: calling JavaScript, forwarding activity results, back navigation
 * and a page listener.
 */
package app.webview.bridge

import android.content.Intent

interface WebHost {

    fun callJSMethod(method: String?, params: String?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun popBack(callback: Function0<Unit>)

    fun config(isSingleWeb: Boolean = false)

    var mListener: WebViewListener?

}
