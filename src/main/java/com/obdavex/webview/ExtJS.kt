/*
 * Exposes extra methods that page JavaScript can call through the WebView bridge: opening a
 * withdrawal route, downloading a URL after a storage-permission request, routing to an
 * audit-status screen, sharing text to a chat session or timeline, and running a sign task. Three
 * of them take a JSON string from the page. sign reports back by calling refreshSignDetail in the
 * hosting page and, on success, posting a SignResult on the lifecycle bus.
 */
package com.obdavex.webview

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.obdavex.member.common.bean.SignResult
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import app.permission.helper.PermissionHelper
import app.redpacket.sign.SignTask
import app.redpacket.sign.SignTaskImpl
import app.download.DownloadFileUtils
import live.common.util.LiveAppUtils
import app.log2.Log2
import app.util.android.JsonUtil
import app.router.Router
import app.share.model.type.ShareScene
import app.share.ShareSdk
import feature.auth.entry.AuthEntry
import app.webview.bridge.WebPageHost
import web.bridge.MiJavascriptInterface
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Extra functions for JavaScript to invoke.
 */
@Keep
class ExtJS(private val context: Context?, private val mView: WebPageHost?) :
    MiJavascriptInterface(context, mView) {

    private val TAG = ExtJS::class.java.simpleName

    /**
     * Sign task runner; a fresh SignTaskImpl per bridge instance.
     */
    private var repo: SignTask = SignTaskImpl()

    /**
     * 发起提现（跳转至提现页面）
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun cashRequest(data: String?) {
        Log2.info(TAG, "cashRequest ::\ndata = $data")
        // Malformed JSON throws JSONException back to the bridge call, as declared; the route gets
        // only the inner data field, or an empty string when it is missing.
        val param = JSONObject(data)
        Router.navigateWithParams("/pay/convert", "data" to param.optString("data"))
    }

    /**
     * 下载文件
     */
    @JavascriptInterface
    fun downloadFile(body: String?) {
        Log2.info(TAG, "downloadFile :: filePath = $body")
        if (TextUtils.isEmpty(body)) {
            return
        }
        val url: String
        try {
            // The url must be a String under "url"; a missing key, a non-string value or bad JSON
            // ends the call silently.
            url = JsonUtil.instance.toMap(JSONObject(body))?.get("url") as? String ?: return
        } catch (e: JSONException) {
            return
        }
        // The download starts only when the first permission result is true; the second result is
        // ignored.
        PermissionHelper.requestPermissions(
            LiveAppUtils.getActivity(),
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) { readSuccess, _ ->
            if (readSuccess) {
                DownloadFileUtils.download(url)
            }
        }
    }

    /**
     * Client request to logout the current account.
     */
    @JavascriptInterface
    override fun goLogoutAccount() {
        Log2.info(TAG, "goLogoutAccount ::")
        Router.navigate2("/settings/auditStatus")
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun inviteFriend(data: String?) {
        val json = JSONObject(data)
        val content = json.optString("content")
        val type = json.optString("type")
        // type is matched case-insensitively against the enum names, so "session" or "Session"
        // selects SESSION, and any other value shares nothing; content is passed as both of the
        // first two arguments.
        if (type.lowercase(Locale.getDefault()) == ShareScene.SESSION.name.lowercase(Locale.getDefault())) {
            ShareSdk.reporter.shareText(content, content, ShareScene.SESSION)
        } else if (type.lowercase(Locale.getDefault()) == ShareScene.TIMELINE.name.lowercase(Locale.getDefault())) {
            ShareSdk.reporter.shareText(
                content,
                content,
                ShareScene.TIMELINE
            )
        }
    }

    @JavascriptInterface
    fun sign() {
        Log2.info(TAG, "sign ::")
        repo.sign { success, error ->
            Log2.info(TAG, "sign :: success = $success, error = $error")
            // An empty or null error is replaced by the JSON of a default ApiResult. err is
            // inserted unquoted into the script, so it reaches refreshSignDetail as a JavaScript
            // literal.
            val err = if (TextUtils.isEmpty(error)) {
                JsonUtil.instance.toJson(ApiResult())
            } else error

            Log2.debug(TAG, "success = $success, err = $err")
            mView?.webView?.evaluateJavascript("refreshSignDetail($success, $err)") { msg ->
                Log2.info(TAG, "sign -> callback :: msg = $msg")
            }

            if (success) {
                LifecycleEventBus.with(SignResult.getTagSuccess())
                    .post(SignResult(success = true))
            } else {
                // A null error stops the callback; the page was already notified above.
                error ?: return@sign
                if (error.contains("code")) {
                    val jsonObj = JsonUtil.instance.toJsonObject(error)
                    Log2.info(TAG, "sign ::\njsonObj = $jsonObj")
                    val map = JsonUtil.instance.toMap(jsonObj)
                    // Only this code leads to goBack and an error report. For example, an error
                    // like {"code":10015,"data":{"k":1}} goes back and reports, while any other
                    // code ends here.
                    if (map["code"] == 10015) {
                        goBack()
                        val data = map["data"] as? JSONObject
                        val dataMap = JsonUtil.instance.toMap(data)
                        Log2.info(TAG, "sign ::\ndata = $dataMap")
                        // The error is reported only when the data map has entries; a missing or
                        // empty data object skips the report.
                        if (dataMap.isNotEmpty()) {
                            AuthEntry.reportError(
                                map["code"] as Int,
                                map["error"]?.toString(),
                                dataMap,
                            )
                        }
                    }
                }
            }
        }
    }
}
