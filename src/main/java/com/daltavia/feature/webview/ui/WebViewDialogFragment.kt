/*
 * Shows a web page in a dialog that fills the screen, using the MiWebView from an inflated layout
 * with an optional title bar. onCreateView inflates the layout once and runs Router.inject(this).
 * It then calls init(), which builds the WebConfig, configures the presenter and installs a
 * listener that copies the page title. The URL is loaded only after these steps. Pause and resume
 * are passed to the page as JS calls. Leaving the page, through popBack or the title bar's back
 * button, dismisses the dialog.
 */
package com.daltavia.feature.webview.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.webview.databinding.WebviewDialogFragmentBinding
import com.daltavia.feature.webview.view.MiWebView
import app.router.Router
import app.webview.bridge.WebConfig
import app.webview.bridge.WebHost
import app.webview.bridge.WebPageHost
import app.webview.bridge.WebViewListener
import webview.core.WebLogHolder

class WebViewDialogFragment : BaseDialogFragment(), WebPageHost {

    private val TAG = "WebViewActivity"
    private var webview: MiWebView? = null
    private var binding: WebviewDialogFragmentBinding? = null
    override var config: WebConfig? = null
        private set
    var show_title = false
    var show_loading = true
    override val pageUrl: String?
        get() = url
    var url: String? = null
    var js_enable = true
    override val webView: MiWebView?
        get() = webview
    private var presenter: WebHost? = WebViewPresenter(this, this)

    /**
     * Done after the activity is created, once the dialog window exists: it removes the decor
     * padding and stretches the window to match its parent in both directions.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout is inflated only once; later view creations reuse the same binding and web
        // view.
        if (binding == null) {
            binding = WebviewDialogFragmentBinding.inflate(layoutInflater)
            webview = binding?.webView
        }
        // Called before init(), so any values it assigns to this fragment's fields are set when
        // init reads show_title and js_enable.
        Router.inject(this)
        init()
        webview?.loadURL(url)
        WebLogHolder.logger.i(TAG, "onCreateView:: " + "url = " + url)
        return binding?.root
    }


    override fun onPause() {
        super.onPause()
        presenter?.callJSMethod("webView_willDisappear", null)

        // createInstance is called before getInstance.
        CookieSyncManager.createInstance(context)
        CookieSyncManager.getInstance().stopSync()
    }

    override fun onResume() {
        super.onResume()
        presenter?.callJSMethod("webView_didAppear", null)
    }


    /**
     * Dismisses the dialog first, then lets the presenter run the callback. Unlike the content
     * fragment, it does not call onPageReset.
     */
    override fun popBack(callback: () -> Unit) {
        dismissAllowingStateLoss()
        presenter?.popBack(callback)
    }

    private fun init() {
        // The title bar is made visible only when show_title is true; otherwise it keeps the
        // visibility set by the layout.
        if (show_title) binding?.titleBinding?.root?.visibility = View.VISIBLE
        binding?.titleBinding?.backButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        config = WebConfig().apply {
            enabled = js_enable
        }

        // Here the presenter is configured with true, where the content fragment calls config()
        // with no argument.
        presenter?.config(true)

        // init runs on every onCreateView, so this listener replaces one passed earlier through
        // setWebListener. It only sets the title bar text to the page title when loading finishes.
        presenter?.mListener = object : WebViewListener {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.titleBinding?.titleView?.text = view?.title
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}
        }
    }

    /**
     * A listener set after onCreateView replaces the title-updating one, so the title bar no
     * longer follows the page.
     */
    override fun setWebListener(listener: WebViewListener) {
        presenter?.mListener = listener
    }
}
