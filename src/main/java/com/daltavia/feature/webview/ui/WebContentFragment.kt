/*
 * Shows a web page inside a plain fragment, using a MiWebView built in code, and acts as the
 * WebPageHost for a WebViewPresenter. onCreateView reads the "url" and "js_enable" arguments and
 * builds the WebConfig before calling presenter.config(). Only after that is the URL loaded. Pause
 * and resume are passed to the page as JS calls, and activity results and back navigation go
 * through the presenter.
 */
package com.daltavia.feature.webview.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.webview.view.MiWebView
import app.webview.bridge.WebConfig
import app.webview.bridge.WebHost
import app.webview.bridge.WebPageHost
import app.webview.bridge.WebViewListener
import webview.core.WebLogHolder

class WebContentFragment : BaseFragment(true), WebPageHost {

    private val TAG = "WebViewActivity"
    private var webview: MiWebView? = null
    override var config: WebConfig? = null
        private set

    var show_loading = true
    override val pageUrl: String?
        get() = url
    var url: String? = null
    var js_enable = true
    override val webView: MiWebView?
        get() = webview
    /**
     * Built when the fragment is constructed and never reassigned in this class, so it exists
     * before any lifecycle callback runs.
     */
    private var presenter: WebHost? = WebViewPresenter(this, this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view is created once and reused when the fragment's view is recreated. With no
        // context it stays null, loadURL is skipped and the fragment has no view.
        if (webview == null)
            webview = context?.let { MiWebView(it) }
        url = arguments?.getString("url")
        // Bundle.getBoolean returns false for a missing key, so the fallback to true applies only
        // when there are no arguments at all.
        js_enable = arguments?.getBoolean("js_enable") ?: true
        // Assigned before presenter.config() runs, so the presenter is configured after the JS
        // flag is in place.
        config = WebConfig().apply {
            enabled = js_enable
        }
        presenter?.config()
        webview?.loadURL(url)
        WebLogHolder.logger.i(TAG, "onCreateView:: " + "url = " + url)
        return webview
    }

    override fun onPause() {
        super.onPause()
        // Tells the page it is about to be hidden before cookie syncing stops.
        presenter?.callJSMethod("webView_willDisappear", null)
        CookieSyncManager.getInstance().stopSync()
    }

    override fun onResume() {
        super.onResume()
        presenter?.callJSMethod("webView_didAppear", null)
    }


    /**
     * After the presenter handles the back step, the listener is told to reset its page.
     */
    override fun popBack(callback: () -> Unit) {
        presenter?.popBack(callback)
        presenter?.mListener?.onPageReset()
    }

    override fun setWebListener(listener: WebViewListener) {
        presenter?.mListener = listener
    }

}
