/*
 * Wraps a WebView and a loading indicator in a ConstraintLayout and offers builder-style setters
 * for settings, clients, JavaScript bridges and page loads. Nothing exists until build() creates
 * the WebView with id webview_webview, then adds the default loading view centered over it. The
 * WebView setters, loads and JavaScript calls go through the nullable webView, so they do nothing
 * before build or after destroy. JavaScript calls are posted to the WebView's message queue, and
 * every load is also passed to the analytics helper. As a LifecycleObserver it pauses, resumes and
 * destroys the WebView with its owner's lifecycle once registered.
 */
package com.daltavia.feature.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.view.UiKitLoadingView
import com.daltavia.feature.webview.R
import app.util.parse.isNullish
import webview.core.WebLogHolder
import webview.core.WebViewManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class MiWebView @JvmOverloads constructor(context: Context,
                                          attributeSet: AttributeSet? = null,
                                          defStyleAttr: Int = 0)
  : ConstraintLayout(context, attributeSet), LifecycleObserver {

    interface OnScrollChangedListener {
        fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private val TAG = MiWebView::class.java.simpleName
    /**
     * 8 * 1024 * 1024 = 8,388,608 bytes, passed to setAppCacheMaxSize in setWebViewSettings.
     */
    private val APP_CACHE_MAX_SIZE = 8 * 1024 * 1024
    private val WEB_CACHE_DIRNAME = "/webcache"
    private var appbarView: View? = null
    private var webView: WebView? = null
    private var loadingView: View? = null
    /**
     * Holds the last URL given to loadURL, not the page the WebView later navigates to.
     */
    private var loadUrl: String? = null
    private var scrollListener: OnScrollChangedListener? = null
    /**
     * Makes build idempotent, so a second call does not add a second WebView.
     */
    private var built = false

    init {
        // 强制使用 空白的 资源配置；
        context.createConfigurationContext(Configuration())
    }

    /**
     * The loading view is centered by constraining all four sides to webview_webview, so it relies
     * on addWebView having already assigned that id.
     */
    private fun addLoadingView() {
        if (loadingView == null) loadingView = UiKitLoadingView(context)

        val lp = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        lp.let {
            it.leftToLeft = R.id.webview_webview
            it.rightToRight = R.id.webview_webview
            it.topToTop = R.id.webview_webview
            it.bottomToBottom = R.id.webview_webview
        }

        loadingView?.visibility = View.GONE

        addView(loadingView, lp)
    }

    private fun addWebView() {
        WebLogHolder.logger.info(TAG, "addWebView:: ")
        // The anonymous subclass forwards every scroll change to scrollListener after the default
        // handling.
        webView = object : WebView(context) {

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                super.onScrollChanged(l, t, oldl, oldt)

                scrollListener?.onScrolled(l, t, oldl, oldt)
            }
        }
        webView?.id = R.id.webview_webview

        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        lp.let {
            it.topToTop = this.id
            it.leftToLeft = this.id
            it.rightToRight = this.id
            it.bottomToBottom = this.id
        }

        // Index 0 puts the WebView first in drawing order, so the loading view added later is
        // drawn above it.
        addView(webView, 0, lp)
    }

    /**
     * Removes the children, destroys the WebView and drops it, so later calls on this view become
     * no-ops; built stays true, so build() will not recreate it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroyView(){
        WebLogHolder.logger.debug(TAG, "destroyView:: ")
        removeAllViews()
        webView?.destroy()
        webView = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pauseView(){
        WebLogHolder.logger.debug(TAG, "pauseView:: ")
        webView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resumeView(){
        WebLogHolder.logger.debug(TAG, "resumeView:: ")
        webView?.onResume()
    }

    fun appbarView(appbarView: View?): MiWebView {
        this.appbarView = appbarView
        return this
    }

    /**
     * A view passed earlier to loadingView() skips addLoadingView here and is not added to the
     * layout by this class.
     */
    fun build(): MiWebView {
        if (!built){
            addWebView()
            if (loadingView == null) addLoadingView()
            built = true
        }

        return this
    }

    /**
     * The call runs as a javascript: URL on the WebView's queue; if webView is null when this is
     * called, nothing is posted.
     */
    fun callJSMethod(methodName: String?, data: String?) {

        if (methodName.isNullish()) {
            WebLogHolder.logger.error(
                TAG, "callJSMethod:: methodName is null")
            return
        }

        WebLogHolder.logger.info(
            TAG, "callJSMethod:: methodName=$methodName, data=$data")


        webView?.post {
            try {
                webView?.apply {
                    val url = "javascript:${methodName}('${if (data.isNullish()) "" else escapeJsString(data!!)}')"
                    loadUrl(url)
                    // The same URL is passed to the analytics helper after the real load.
                    SensorsDataAutoTrackHelper.loadUrl2(this, url)
                }

            } catch (ex: Exception) {
                WebLogHolder.logger.info(
                    TAG,
                    "callJSMethod:: ${ex.message}"
                )
            }
        }
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.toInt()))
            }
        }
        return sb.toString()
    }

    /**
     * Returns null rather than false when there is no WebView.
     */
    fun canGoBack(): Boolean? {
        return webView?.canGoBack()
    }

    /**
     * WebView使用evaluateJavascript()方法调用JS逻辑
     *
     * @param funName 方法名称(需要包含所有参数)
     */
    fun evaluateJavascript(funName: String?, callback: ((value: String) -> Unit)) {
        // funName must be the full expression including its arguments, since it is evaluated as
        // given.
        if (funName.isNullish()) {
            WebLogHolder.logger.error(
                TAG,
                "evaluateJavascript:: funName == null "
            )
            return
        }

        WebLogHolder.logger.info(
            TAG,
            "evaluateJavascript:: funName=$funName"
        )

        webView?.post {
            try {
                // The callback runs with whatever result string the WebView reports; exceptions
                // thrown while starting the evaluation are logged, not rethrown.
                webView?.evaluateJavascript(funName!!, object : ValueCallback<String> {
                    override fun onReceiveValue(value: String) {
                        callback(value)
                    }
                })
            } catch (ex: Exception) {
                WebLogHolder.logger.error(
                    TAG,
                    "evaluateJavascript:: ${ex.message}"
                )
            }
        }
    }

    fun getURL(): String? {
        return loadUrl
    }

    fun getWebSettings(): WebSettings? {
        return webView?.settings
    }

    fun goBack() {
        webView?.goBack()
    }

    /**
     * A UiKitLoadingView uses its own hide(); any other view is just set to GONE.
     */
    fun hideLoading() {
        if (loadingView is UiKitLoadingView) {
            (loadingView as UiKitLoadingView).hide()
        } else {
            loadingView?.visibility = View.GONE
        }
    }

    fun loadURL(url: String?) {
        WebLogHolder.logger.info(TAG, "loadUrl->$url")
        loadUrl = url
        // Passing null headers takes the header overload in loadURL(url, headers), because only an
        // empty map selects the plain loadUrl path.
        loadURL(url, null)
    }

    fun loadingView(loadingView: View?): MiWebView {
        this.loadingView = loadingView
        return this
    }

    fun setCrossDomainEnable(isEnable: Boolean): MiWebView {
        // From Jelly Bean on, both file-URL access flags are set directly; below it, only the
        // universal-access setter is looked up by reflection, and reflection failures are printed
        // and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView?.settings?.apply {
                allowUniversalAccessFromFileURLs = isEnable
                allowFileAccessFromFileURLs = isEnable
            }
        } else {
            try {
                val clazz: Class<*>? = webView?.settings?.javaClass
                clazz?.let {
                    val method: Method? = it.getMethod("setAllowUniversalAccessFromFileURLs",
                        Boolean::class.javaPrimitiveType
                    )
                    method?.invoke(webView?.settings, isEnable)
                }
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }

        return this
    }

    @SuppressLint("JavascriptInterface")
    fun setJavaScriptInterface(obj: Any?, jsName: String): MiWebView {
        // A non-null object turns JavaScript on and binds it under jsName; null turns JavaScript
        // off for the whole WebView and removes that name.
        if (obj != null) {
            WebLogHolder.logger.info(TAG, "setJavaScriptInterface:: jsName=$jsName")
            webView?.settings?.apply { javaScriptEnabled = true }
            webView?.addJavascriptInterface(obj, jsName)
        } else {
            WebLogHolder.logger.warn(TAG, "setJavaScriptInterface:: jsName=$jsName")
            webView?.settings?.apply { javaScriptEnabled = false }
            webView?.removeJavascriptInterface(jsName)
        }

        return this
    }

    fun setOnScrollChangedListener(listener: OnScrollChangedListener) {
        this.scrollListener = listener
    }

    /**
     * Clears both the background color and the alpha of the background drawable.
     */
    fun setTransparent(): MiWebView {
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.background?.alpha = 0

        return this
    }

    fun setWebChromeClient(webChromeClient: WebChromeClient) {
        webView?.webChromeClient = webChromeClient
    }

    fun setWebViewClient(webViewClient: WebViewClient) {
        webView?.webViewClient = webViewClient
    }

    fun setWebViewSettings(): MiWebView {

        val webSettings = webView?.settings
        // 更新了自己自定义的 UA
        webSettings?.userAgentString = "Mi-Android ${webSettings?.userAgentString}"

        webSettings?.apply {
            // WebView渲染的优先级
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            // 缓存，默认是-1
            cacheMode = WebSettings.LOAD_DEFAULT // 默认是LOAD_DEFAULT

            // 开启DOM storage API 功能
            domStorageEnabled = true
            // 开启database storage API功能
            databaseEnabled = true
            // 设置应用缓存的最大大小
            setAppCacheMaxSize(APP_CACHE_MAX_SIZE.toLong())
            // The app cache and the database share one path: the app's cache directory plus
            // /webcache.
            val appCacheDir: String =
                context?.applicationContext?.cacheDir?.absolutePath + WEB_CACHE_DIRNAME
            // 配置缓存路径
            setAppCachePath(appCacheDir)
            // 配置database的路径
            databasePath = appCacheDir

            // 设置是否允许访问File 协议中的file文件
            allowFileAccess = true
            // 激活缓存功能
            setAppCacheEnabled(true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This static switch is process-wide, so it affects every WebView in the app, not only
            // this one.
            WebView.setWebContentsDebuggingEnabled(WebViewManager.config.debug)
        }

        return this
    }

    /**
     * Mirrors hideLoading: UiKitLoadingView uses show(), other views are set to VISIBLE.
     */
    fun showLoading() {
        if (loadingView is UiKitLoadingView) {
            (loadingView as UiKitLoadingView).show()
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }

    fun loadURL(url: String?, additionalHttpHeaders: Map<String, String>?): MiWebView {
        WebLogHolder.logger.info(TAG, "loadUrl->$url")
        // The URL is stored even when it is null, although a null URL loads nothing.
        loadUrl = url
        // Only an empty map uses the plain overload; null or a non-empty map goes through the
        // header overload, and the analytics helper gets the same arguments.
        if (additionalHttpHeaders != null && additionalHttpHeaders.isEmpty()) {
            url?.apply { webView?.apply { loadUrl(url); SensorsDataAutoTrackHelper.loadUrl2(this, url) } }
        } else {
            url?.apply { webView?.apply { loadUrl(url, additionalHttpHeaders); SensorsDataAutoTrackHelper.loadUrl2(this, url, additionalHttpHeaders) } }
        }

        return this
    }
}
