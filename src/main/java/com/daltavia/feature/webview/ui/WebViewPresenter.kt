/*
 * Connects a WebView held by a WebPageHost to page lifecycle events, link routing, a JavaScript
 * bridge and file choosing. config must run first: it builds the view's settings, registers a
 * JavaScript interface under the name "Mi", attaches PageClient and ChromeClient, and records the
 * status bar height. The two client classes forward WebView callbacks to the onWebView* methods.
 * Those methods toggle the loading indicator, inject the status bar height at each page start and
 * relay events to mListener. popBack lets the page handle or veto a back press before the
 * presenter falls back to WebView history.
 */
package com.daltavia.feature.webview.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.ConsoleMessage
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.util.android.statusBarHeight
import app.util.android.pxToDp
import app.queue.ThreadUtils
import app.navigation.NavigationManager
import webview.core.WebLogHolder.logger
import webview.core.WebViewManager
import web.bridge.FileChooserHelper
import web.bridge.MiJavascriptInterface
import app.webview.bridge.WebHost
import app.webview.bridge.WebPageHost
import app.webview.bridge.WebViewListener
import com.daltavia.feature.webview.view.MiWebView

@Keep
class WebViewPresenter(private val mView: WebPageHost?, private val fragment: Fragment?) : WebHost {
    override var mListener: WebViewListener? = null
    private val TAG = "WebViewPresenter"
    /**
     * A javascript: URL prefix. onWebViewPageStarted appends a space and mStatusBarHeight, so a
     * height of 24 runs "... h5InitData.appStateHeight =  24" in the page.
     */
    private var mInjectCode: String = "javascript:var h5InitData = {}; h5InitData.appStateHeight = "
    /**
     * In dp. It stays 0 until config runs with a fragment that has a context.
     */
    private var mStatusBarHeight: Int = 0
    /**
     * Created lazily on the first chooser request and reused afterwards. It stays null when
     * fragment is null, and then onActivityResult does nothing.
     */
    private var mWebFileChooser: FileChooserHelper? = null

    inner class PageClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            var state = onWebViewShouldOverrideUrlLoading(view, url)
            if (state == -1) state = if (super.shouldOverrideUrlLoading(view, url)) 1 else 0
            return state == 1
        }

        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            return onWebViewShouldInterceptRequest(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mView?.webView?.showLoading()
            onWebViewPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            mView?.webView?.hideLoading()
            onWebViewPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            logger.info(TAG, "CustowebviewClient -> onReceivedError :: errorCode = $errorCode, description = $description, failingUrl = $failingUrl")
            mView?.webView?.hideLoading()
            // Loading is stopped and the indicator hidden before the listener hears of the error.
            view?.stopLoading()
            onWebViewReceivedError(view, errorCode, description, failingUrl)
        }
    }

    inner class ChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            logger.info(TAG, "onConsoleMessage :: " + consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId())
            // onWebViewConsoleMessage returns true, so every message is marked as handled after it
            // is logged here.
            return onWebViewConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onWebViewProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            if (mWebFileChooser == null) {
                mWebFileChooser = fragment?.let { FileChooserHelper(it.requireContext(), fragment) }
            }
            mWebFileChooser?.onShowFileChooser(filePathCallback)
            // Returning true tells the WebView that the request is taken. The helper receives the
            // callback, and onActivityResult later passes the picked data to the same helper.
            return true
        }
    }

    override fun popBack(callback: () -> Unit) {
        // evaluateJavascript needs KITKAT or later. The result arrives as JSON text, so only a
        // numeric 1 or -1 from the page matches. A string "1" comes back quoted, and undefined
        // comes back as "null"; both take the history fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The page decides: "1" closes, "-1" stays, anything else falls back to history navigation
            mView?.webView?.evaluateJavascript("onCallBackFunction()") {
                when (it) {
                    "1" -> callback.invoke()
                    "-1" -> return@evaluateJavascript
                    else -> webCallBack(callback)
                }
            }
        } else {
            webCallBack(callback)
        }
    }

    override fun config(transparent: Boolean) {
        mView?.webView?.build()?.apply {
            setCrossDomainEnable(false)
            setWebViewSettings()
            if (transparent) {
                mView.webView?.setTransparent()
            }
            // When no view class is configured, the default MiJavascriptInterface is used.
            // Otherwise the class is built by reflection through its public (Context, WebPageHost)
            // constructor, and getConstructor throws if that constructor is missing.
            when (WebViewManager.config.viewClass) {
                null -> {
                    logger.info(TAG, "config:: load default js")
                    setJavaScriptInterface(MiJavascriptInterface(fragment?.context, mView), "Mi")
                }
                else -> {
                    val cls = WebViewManager.viewClass
                    logger.info(TAG, "config:: load default extJs = ${cls?.simpleName}")
                    val ext = cls?.getConstructor(Context::class.java, WebPageHost::class.java)?.newInstance(fragment?.context, mView)
                    if (null != ext) {
                        setJavaScriptInterface(ext, "Mi")
                    }
                }
            }
        }

        // Setting the clients routes page and chrome callbacks back into this presenter.
        mView?.webView?.setWebViewClient(PageClient())
        mView?.webView?.setWebChromeClient(ChromeClient())

        CookieSyncManager.createInstance(fragment?.context)
        // callJSMethod sends nothing unless mView.config.enabled is true.
        callJSMethod("webView_willAppear", null)

        if (fragment != null && fragment.context != null) {
            // The height in px is converted to dp and truncated by toInt.
            mStatusBarHeight = pxToDp(statusBarHeight.toFloat()).toInt()
        }
    }

    override fun callJSMethod(method: String?, param: String?) {
        if (mView?.config?.enabled == true) {
            // Posting to the main thread lets callers invoke this from any thread, since WebView
            // calls belong on the UI thread.
            ThreadUtils.runOnMainThread {
                mView.webView?.callJSMethod(method, param)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logger.info(TAG, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode")
        mWebFileChooser?.handleActivityResult(requestCode, data)
    }

    private fun webCallBack(callback: () -> Unit) {
        mView?.webView?.getURL()
        // With history, the WebView goes back one page. Without it, callback runs as the caller's
        // close action.
        if (mView?.webView?.canGoBack() == true) {
            mView?.webView?.goBack()
        } else {
            callback.invoke()
        }
    }

    fun onWebViewProgressChanged(view: WebView?, newProgress: Int) {

    }

    fun onWebViewShouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Null lets the WebView fetch every request itself.
        return null
    }

    /**
     * Returns 1 when the URL is handled here, -1 to fall back to the default handling.
     */
    fun onWebViewShouldOverrideUrlLoading(view: WebView?, url: String?): Int {
        // A null url fails each startsWith check and reaches the else branch. There state stays 1,
        // so the URL is blocked.
        var state = 1
        when {
            url?.startsWith("mqqwpa:") == true -> {
                try {
                    // ACTION_VIEW hands the mqqwpa: link to whichever app handles that scheme. If
                    // no app exists, the failure is logged.
                    fragment?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    NavigationManager.onExternalLinkOpened()
                } catch (e: ActivityNotFoundException) {
                    logger.info(TAG, "no app to open url: $url")
                }
                // The state is 1 whether or not an app opened, so the WebView never loads mqqwpa:
                // links itself.
                state = 1
            }
            url?.startsWith("http://") == true || url?.startsWith("https://") == true -> {
                // Only http and https URLs go back to default handling.
                state = -1
            }
            else -> logger.wtf(TAG, "过滤的重定向地址:" + url)
        }
        return state
    }

    fun onWebViewReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        mListener?.onReceivedError(view, errorCode, description, failingUrl)
    }

    fun onWebViewPageFinished(view: WebView?, url: String?) {
        logger.info(TAG, "onWebViewPageFinished")
        mListener?.onPageFinished(view, url)
    }

    fun onWebViewPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Runs at every page start, so each new document gets h5InitData with the current height.
        mView?.webView?.loadURL(mInjectCode + " " + mStatusBarHeight)
        mListener?.onPageStarted(view, url, favicon)
    }

    fun onWebViewConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return true
    }

}
