/*
 * Lets page JavaScript call into the app through this bridge object, to read client details, store
 * tokens, open app routes, external pages or moment screens, and go back. Several methods first
 * check that the hosting page's current URL has a host in a fixed allow-list, and stop early if it
 * does not. Results reach the page in one of two ways: as a returned string, or by calling a named
 * JS function on the host's web view with a string payload. The only shared state is the context
 * and page host passed to the constructor; both may be null, and each use goes through a null-safe
 * call.
 */
package web.bridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import app.router.Router
import app.util.android.JsonUtil
import app.util.parse.isNullish
import app.util.android.isContextAlive
import app.core.Sdk
import app.webview.bridge.WebPageHost
import app.webview.util.MomentRouter
import com.google.gson.Gson
import com.daltavia.feature.webview.bean.ClientInfo
import com.daltavia.feature.webview.bean.WebNavData
import com.daltavia.feature.webview.bean.WebToken
import com.daltavia.feature.webview.view.MiWebView
import storage.kv.KvStore
import webview.core.WebLogHolder
import webview.core.WebViewManager
import org.json.JSONException
import org.json.JSONObject

open class MiJavascriptInterface(private val context: Context?, private val mView: WebPageHost?) {

    private val TAG = "MiJavascriptInterface"

    companion object {
        const val MI_WEB_INTERFACE_NAME = "Mi"
        /**
         * Keys under which setLocalToken writes the two page tokens into the primary KV store.
         */
        const val PREF_KEY_WEBVIEW_UATOKEN = "ua_token"
        const val PREF_KEY_WEBVIEW_WEBUMIDTOKEN = "web_umid_token"

        private val SAFE_URL_LIST = arrayListOf(
            "h5-staging.alpha-site.example",
            "h5-test.alpha-site.example",
            "h5.alpha-site.example",
            "h5-test.beta-site.example",
            "h5.beta-site.example"
        )
    }

    /**
     * url 校验
     */
    private fun isSafeUrl(url: String?): Boolean {
        WebLogHolder.logger.i(TAG, "isSafeUrl:: url=$url")

        // A nullish URL is rejected without being parsed.
        val result = if (url.isNullish()) {
            false
        } else {
            val uri = Uri.parse(url)
            // A URL with no host, such as the relative "page/a", gives a null host, which is not
            // in the list, so the result is false.
            uri?.host in SAFE_URL_LIST
        }

        // Only rejections are logged at error level, together with the full allow-list, so a
        // mismatch can be compared against it.
        if (!result) {
            WebLogHolder.logger.e(
                TAG,
                "isSafeUrl = $result ," +
                        "url= $url, " +
                        "SAFE_URL_LIST =${JsonUtil.toJson(SAFE_URL_LIST)}"
            )
        }

        return result
    }

    @JavascriptInterface
    fun getAuthorizationToken() {
        WebLogHolder.logger.i(TAG, "getAuthorizationToken :: ")
    }

    @JavascriptInterface
    fun getClientInfo(): String {
        WebLogHolder.logger.i(TAG, "getClientInfo ::")
        // The check uses the hosting page's URL, not any argument. A rejected page gets an empty
        // string instead of client JSON.
        if (!isSafeUrl(mView?.pageUrl)) return ""

        val clientInfo = ClientInfo()

        if (WebViewManager.config.debug) {
            WebLogHolder.logger.i(
                TAG,
                "getClientInfo:: ${JsonUtil.toJson(clientInfo)}"
            )
        }

        return JsonUtil.toJson(clientInfo)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    open fun getSensorsProperties(funName: String?) {
        WebLogHolder.logger.i(TAG, "getSensorsProperties :: funName = $funName")

        val jsonObject = JSONObject()
        jsonObject.put("lastTitle", "")
        jsonObject.put("lastUrl", "")

        // funName is the name of the JS callback; it receives {"lastTitle":"","lastUrl":""}.
        mView?.webView?.callJSMethod(funName, jsonObject.toString())
    }

    @JavascriptInterface
    fun goBack() {
        WebLogHolder.logger.i(TAG, "goBack ::")
        mView?.popBack {}
    }

    @JavascriptInterface
    open fun goLogoutAccount() {
        WebLogHolder.logger.i(TAG, "goLogoutAccount :: logoutReason")

        Router.navigate2("/settings/auditStatus")
    }

    @JavascriptInterface
    fun navigate(url: String?) {
        WebLogHolder.logger.i(TAG, "navigate :: url = $url")

        // The extra null test lets url smart-cast to a non-null String for navigate2.
        if (!url.isNullish() && url != null) {
            Router.navigate2(url)
        }
    }

    @JavascriptInterface
    fun openSystemBrowser(url: String?) {
        WebLogHolder.logger.i(TAG, "openSystemBrowser :: url = $url")
        // The allow-list check applies to the calling page. The target URL is handed to the
        // ACTION_VIEW intent as given.
        if (url.isNullish() || !isSafeUrl(mView?.pageUrl)) return
        context?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }
    }

    /**
     * 设置umidtoken   uatoken到本地
     *
     */
    @JavascriptInterface
    fun setLocalToken(tokenObj: String?) {
        if (!isSafeUrl(mView?.pageUrl)) return
        // An empty payload or a dead context falls through to the "tokenObj is null" log, and
        // nothing is stored.
        if (!TextUtils.isEmpty(tokenObj) && isContextAlive(context)) {
            try {
                // Malformed JSON throws here and is caught below, so neither key is written.
                val webToken = Gson().fromJson(tokenObj, WebToken::class.java)
                WebLogHolder.logger
                    .i(TAG, "DetailWebAppInterface -> setLocalToken :: webtoken = $webToken")
                // A token field missing from the JSON is stored as an empty string, so it
                // overwrites any value saved earlier.
                KvStore.getPrimaryStore()
                    .putString(PREF_KEY_WEBVIEW_WEBUMIDTOKEN, webToken.webUmidToken ?: "")
                KvStore.getPrimaryStore().putString(PREF_KEY_WEBVIEW_UATOKEN, webToken.uaToken ?: "")
            } catch (e: Exception) {
                WebLogHolder.logger.e(TAG, "setLocalToken:: ${e.message}")
            }
        } else {
            WebLogHolder.logger.i(TAG, "setLocalToken :: tokenObj is null")
        }
    }

    @JavascriptInterface
    fun updateAndroidNavConfig(navConfig: String?) {
        WebLogHolder.logger.i(TAG, "updateAndroidNavConfig :: navConfig = $navConfig")

        if (TextUtils.isEmpty(navConfig)) {
            return
        }

        try {
            val webNavData = Gson().fromJson(navConfig, WebNavData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun web_enter_joinMoment(data: String?) {
        WebLogHolder.logger.i(TAG, "web_enter_joinMoment :: data = $data")
        MomentRouter.openMomentPublish(data)
    }

    @JavascriptInterface
    fun web_enter_momentPage(data: String?) {
        WebLogHolder.logger.i(TAG, "web_enter_momentPage :: data = $data")
        MomentRouter.openMomentDetail(data)
    }

    @JavascriptInterface
    fun web_getAuthInfo(funName: String?) {
        WebLogHolder.logger.i(TAG, "web_getAuthInfo :: funName = $funName")
        if (!isSafeUrl(mView?.pageUrl)) return
        // funName is the callback to call; its argument is the app's process name.
        mView?.webView?.callJSMethod(funName, Sdk.processName)
    }

    @JavascriptInterface
    fun web_getUserInfo(data: String?) {
        WebLogHolder.logger.i(TAG, "web_getUserInfo :: data = $data")
        if (!isSafeUrl(mView?.pageUrl)) return

        val clientInfo = ClientInfo()

        if (WebViewManager.config.debug) {
            WebLogHolder.logger
                .i(TAG, "getClientInfo:: ${JsonUtil.toJson(clientInfo)}")
        }

        // Here the data argument is used as the JS callback name, and the client-info JSON is its
        // argument.
        mView?.webView?.callJSMethod(data, JsonUtil.toJson(clientInfo))
    }

    @JavascriptInterface
    fun web_openurl(url: String) {
        WebLogHolder.logger.i(TAG, "web_openurl :: url = $url")
        if (!isSafeUrl(mView?.pageUrl)) return

        if (TextUtils.isEmpty(url)) return

        // The intent carries only a data URI and no action. A failure to start it, for example
        // when no activity handles it, is caught and printed.
        val intent = Intent()
        intent.data = Uri.parse(url)

        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
