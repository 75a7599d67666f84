/*
 * Checks what MiJavascriptInterface gives a page, depending on the page's address, through a Page
 * host built here around a MiWebView on a plain activity. A page on the app's h5 hosts gets the
 * member's token, profile and headers. A page elsewhere gets an empty string, no callback, no
 * started activity and no stored token. Answers into the page are seen as the last URL the shadow
 * web view loaded, as the bridge sends them as javascript: URLs.
 */
package com.daltavia.feature.webview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.member.MemberManager
import app.webview.bridge.WebConfig
import app.webview.bridge.WebPageHost
import app.webview.bridge.WebViewListener
import backend.BackendTest
import backend.await
import backend.signIn
import com.daltavia.feature.webview.view.MiWebView
import com.laifeiyu.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.kv.KvStore
import web.bridge.MiJavascriptInterface
import java.util.concurrent.CountDownLatch

/**
 * What the JS bridge of an H5 page answers. The page's screens (WebViewFragment and the dialog)
 * build their loading view through data binding, which waits for the app's binding mapper, so the
 * bridge is given a web view of its own here.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest : BackendTest() {

    /**
     * Host for the bridge: popBack runs its callback at once, web listeners are dropped, and
     * lastCall reads the last URL loaded into the inner web view.
     */
    private class Page(override val pageUrl: String) : WebPageHost {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        override val webView = MiWebView(activity).loadingView(View(activity)).build().also { activity.setContentView(it) }
        override val config = WebConfig()
        override fun popBack(callback: () -> Unit) = callback()
        override fun setWebListener(listener: WebViewListener) {}
        val lastCall: String get() = shadowOf(webView.findViewById<WebView>(R.id.webview_webview)).lastLoadedUrl
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aSafePageGetsTheTokenTheMemberAndTheClientInfo() {
        signIn("30001", "Ada")
        val token = MemberManager.getToken()!!
        val loaded = CountDownLatch(1)
        // The member's JSON is loaded before the bridge is asked, since the client info carries
        // current_member, which must hold the nickname signIn gave.
        MemberManager.memberStore.loadMemberJson { loaded.countDown() }
        await(loaded)
        val page = Page("https://h5-test.alpha-site.example/tasks")
        val bridge = MiJavascriptInterface(RuntimeEnvironment.getApplication(), page)

        val info = JSONObject(bridge.getClientInfo())
        assertEquals(token, info.getString("auth_token"))
        assertEquals("Ada", info.getJSONObject("current_member").getString("nickname"))
        assertEquals("30001", info.getJSONObject("headerParam").getString("MEMBERID"))

        bridge.web_getUserInfo("onUserInfo")
        // Idling lets the answer reach the web view before lastCall is read.
        idle()
        assertTrue(page.lastCall, page.lastCall.startsWith("javascript:onUserInfo('") && page.lastCall.contains(token))
    }

    @Test
    fun aPageOffTheSafeHostsGetsNothing() {
        val page = Page("https://elsewhere.example/tasks")
        val bridge = MiJavascriptInterface(RuntimeEnvironment.getApplication(), page)
        // The page's own address is loaded first, so lastCall has a value to stay at if the bridge
        // loads nothing.
        page.webView.loadURL(page.pageUrl)

        assertEquals("", bridge.getClientInfo())
        bridge.web_getUserInfo("onUserInfo")
        idle()
        // lastCall is still the page's own address, so no javascript: answer was loaded.
        assertEquals("https://elsewhere.example/tasks", page.lastCall)
    }

    @Test
    fun aPageOffTheSafeHostsOpensNoOtherAppAndSetsNoToken() {
        val page = Page("https://elsewhere.example/tasks")
        val bridge = MiJavascriptInterface(page.activity, page)

        bridge.web_openurl("https://elsewhere.example/more")
        bridge.openSystemBrowser("https://elsewhere.example/more")
        // Neither call started an activity.
        assertNull(shadowOf(page.activity).nextStartedActivity)

        bridge.setLocalToken(JSONObject().put("uaToken", "ua-1").put("webUmidToken", "umid-1").toString())
        // After setLocalToken from this page, the token key in the primary store is still empty.
        assertEquals("", KvStore.getPrimaryStore().getStringOrDefault(MiJavascriptInterface.PREF_KEY_WEBVIEW_UATOKEN, ""))
    }

    @Test
    fun aSafePageOpensTheBrowserOnlyWithAnAddress() {
        val page = Page("https://h5.alpha-site.example/help")
        val bridge = MiJavascriptInterface(page.activity, page)

        // A null address starts nothing, so the first started activity is the guide's, with that
        // address as its data.
        bridge.openSystemBrowser(null)
        bridge.openSystemBrowser("https://h5.alpha-site.example/guide")
        assertEquals("https://h5.alpha-site.example/guide", shadowOf(page.activity).nextStartedActivity.dataString)
    }
}
