/*
 * Opens H5 pages after startApp through the app's /webview route, or through the wallet of the me
 * tab, and checks the WebViewFragment that results. The tests cover what its ExtJS bridge does,
 * its web view's file-access settings, which click of the title bar goes back, and what happens
 * when a link or file chooser finds no app to take it. Each test finds the page through openedPage
 * and calls the web view's clients and bridge through Robolectric's shadow, as the page or WebView
 * would.
 */
package com.daltavia.feature.webview

import android.Manifest
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.navigation.NavigationManager
import app.router.Router
import app.webview.bridge.WebPageHost
import backend.AppScreens
import backend.signIn
import com.daltavia.core.permission.ui.PermissionActivity
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.feature.webview.ui.WebViewFragment
import com.laifeiyu.R
import com.obdavex.home.MainFragment
import com.obdavex.webview.ExtJS
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * The H5 pages the app opens (WebViewFragment): their address, and their JS bridge, which is the
 * app's ExtJS.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewPageTest : AppScreens() {

    /**
     * Returns the page once a WebViewFragment is on top.
     */
    private fun openedPage(): WebViewFragment {
        runUntil("the H5 page") { NavigationManager.getCurrentFragment() is WebViewFragment }
        return NavigationManager.getCurrentFragment() as WebViewFragment
    }

    @Test
    fun aPageOpenedByRouteSignsInAndDownloadsThroughTheAppsBridge() {
        signIn("30003")
        startApp()

        Router.navigateWithParams("/webview", "url" to "https://h5.alpha-site.example/sign_in")
        val web = openedPage().requireView().findViewById<WebView>(R.id.webview_webview)
        // The bridge is found under the name "Mi" it is added to the web view with.
        val bridge = shadowOf(web).getJavascriptInterface("Mi") as ExtJS

        bridge.sign()
        // The sign-in is done when the page is called back with refreshSignDetail(true…; by then
        // the backend holds exactly one sign day for the member.
        runUntil("the page told of the sign-in") { shadowOf(web).lastEvaluatedJavascript?.startsWith("refreshSignDetail(true") == true }
        assertEquals(1, backend.state.assets.signDays.getValue("30003").size)

        // The download first asks for the storage it writes to, from the page's activity.
        bridge.downloadFile(JSONObject().put("url", "https://h5.alpha-site.example/files/guide.pdf").toString())
        val app = RuntimeEnvironment.getApplication()
        // Started activities are taken one by one until the permission screen, since the app may
        // have started others first.
        val asked = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == PermissionActivity::class.java.name }
        // Both storage permissions are asked for, read before write.
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked?.getStringArrayExtra("permissions")?.toList())
    }

    @Test
    fun aPageOpenedByRouteLetsNoFilePageReachOtherFilesOrSites() {
        signIn("30007")
        startApp()

        Router.navigateWithParams("/webview", "url" to "https://h5.alpha-site.example/service")
        val settings = openedPage().requireView().findViewById<WebView>(R.id.webview_webview).settings
        assertFalse(settings.allowFileAccessFromFileURLs)
        assertFalse(settings.allowUniversalAccessFromFileURLs)
    }

    @Test
    fun onlyTheBackButtonOfTheTitleBarGoesBack() {
        signIn("30008")
        startApp()
        Router.navigateWithParams("/webview", "url" to "https://h5.alpha-site.example/service")
        val page = openedPage().requireView()
        val web = page.findViewById<WebView>(R.id.webview_webview)

        (page.findViewById<View>(R.id.title_view).parent as View).performClick()
        run()
        // A click on the title bar itself evaluates nothing in the page.
        assertNull(shadowOf(web).lastEvaluatedJavascript)
        page.findViewById<View>(R.id.back_btn).performClick()
        run()
        // The back button evaluates onCallBackFunction() in the page.
        assertEquals("onCallBackFunction()", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun theWalletOfTheMeTabOpensItsH5Page() {
        signIn("30004")
        startApp()
        val home = NavigationManager.getCurrentFragment() as MainFragment
        home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(2)
        run()
        val me = home.childFragmentManager.findFragmentById(R.id.tab_content)!!

        // The wallet row's first child opens the page; the route's content is a child tagged
        // "content" that reports the page address.
        me.requireView().findViewById<ViewGroup>(R.id.item5_my_wallet).getChildAt(0).performClick()

        val content = openedPage().childFragmentManager.findFragmentByTag("content") as WebPageHost
        assertEquals("https://h5.alpha-site.example/wallet", content.pageUrl)
    }

    @Test
    fun aChatAppLinkWithNoAppToOpenItLeavesThePageOpen() {
        signIn("30005")
        startApp()
        Router.navigateWithParams("/webview", "url" to "https://h5.alpha-site.example/service")
        val page = openedPage()
        val web = page.requireView().findViewById<WebView>(R.id.webview_webview)
        // No app on the device handles the chat-app scheme.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        // The link is handed straight to the web view client, as WebView would on navigation. With
        // checkActivities on, starting an activity that no app handles throws, so the page must
        // stay current without that.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "mqqwpa://im/chat?chat_type=wpa&uin=10001")
        run()
        assertSame(page, NavigationManager.getCurrentFragment())
    }

    @Test
    fun aPhotoAskedForWithNoCameraAppIsAnsweredEmpty() {
        signIn("30006")
        startApp()
        Router.navigateWithParams("/webview", "url" to "https://h5.alpha-site.example/service")
        val web = openedPage().requireView().findViewById<WebView>(R.id.webview_webview)
        // Mounted storage and granted permissions leave the missing camera app as the only case
        // under test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        var answer: Array<Uri>? = null

        // The callback keeps the Uri array the page would get.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { answer = it }, null)
        // No app on the device takes photos.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        run()

        // Comparing the size with 0 also fails on a null answer, as null?.size is null, so an
        // empty array must come back.
        assertEquals(0, answer?.size)
    }
}
