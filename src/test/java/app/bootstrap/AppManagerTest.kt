/*
 * Drives the app through sign-in and kick-out under Robolectric, using backend state the tests set
 * up. A kick-out can come from a KickOutEvent, a server reply code or an IM kick. In each case it
 * must end the session and leave the login guide alone on the back stack, and it waits for the
 * activity to resume when the activity is paused. Another test checks that the network headers, IM
 * and the push alias are cleared. The last tests check that the next member gets their own message
 * database, their push id stored at the server and their pushes shown.
 */
package app.bootstrap

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chatroom.im.ImManager
import app.common.event.EventBusUtils
import app.core.Sdk
import app.im.handler.ConversationParams
import app.im.handler.MessageSyncManager
import app.member.MemberManager
import app.member.event.KickOutEvent
import backend.await
import backend.signIn
import com.garsavo.database.AppDatabase
import com.daltavia.base.push.push.getui.DaltaviaGTService
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.igexin.sdk.message.GTTransmitMessage
import com.vivo.push.PushClient
import com.laifeiyu.R
import com.netease.nimlib.sdk.NimCloud
import com.obdavex.home.MainFragment
import com.obdavex.feature.login.LoginScreens
import com.obdavex.feature.login.api.guide.LoginGuideFragment
import com.obdavex.feature.login.captcha.input.PhoneInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Kick-out (logout, account deleted, kicked by the server): the session ends and the login guide
 * is shown alone, at once when the screen is resumed, else when MainActivity resumes.
 */
@RunWith(RobolectricTestRunner::class)
class AppManagerTest : LoginScreens() {

    /** A signed-in member on a screen pushed over the guide. */
    private fun signedInOnAPushedScreen() = startApp().also {
        // Tapping the guide's phone login pushes the phone input screen over the guide, giving the
        // kick-out a back-stack entry to clear.
        current().click(R.id.phone_login_btn)
        // The member signs in after the app has started, so the screen stays on phone input while
        // a session exists.
        signIn("10001")
        assertTrue(current() is PhoneInputFragment)
    }

    @Test
    fun kickOutEndsTheSessionAndShowsTheLoginGuideAlone() {
        val controller = signedInOnAPushedScreen()

        // run() lets the work queued by the event finish before the checks.
        EventBusUtils.post(KickOutEvent(kickOut = true))
        run()

        assertTrue(current() is LoginGuideFragment)
        // Zero entries means the pushed phone input screen was removed, not just covered by the
        // guide.
        assertEquals(0, (controller.get() as FragmentActivity).supportFragmentManager.backStackEntryCount)
        assertFalse(MemberManager.isLoggedIn())
    }

    /** The home shell with its messages tab chosen. */
    private fun messagesTab(): View = current().requireView().also {
        // Selects the messages tab by its tag. The !! fails the test if the bar has no such tab.
        it.findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).findTabByTag("msg")!!.performClick()
    }

    /** A signed-in start: the home shell, its feed loaded. */
    private fun signedInAtHome(memberId: String) = signIn(memberId).let { startApp() }.also {
        // The feed counts as loaded once the tab container's fragment has a view. The later steps
        // reach into that view.
        runUntil("the home feed") { current() is MainFragment && current().childFragmentManager.findFragmentById(R.id.tab_content)?.view != null }
    }

    @Test
    fun aSessionTheServerEndedLogsOutToTheLoginGuide() {
        signedInAtHome("10101")

        // The server ends the session; the next answer (the feed refreshed) carries code 50059.
        backend.state.endedSessions.add("10101")
        // Auto-refresh makes the feed ask the server again, and that request is the first to see
        // the ended session.
        current().childFragmentManager.findFragmentById(R.id.tab_content)!!.requireView().findViewById<UiKitRefreshLayout>(R.id.refreshLayout).autoRefresh()
        runUntil("the login guide") { current() is LoginGuideFragment }
        assertFalse(MemberManager.isLoggedIn())
    }

    @Test
    fun aKickOffImLogsOutToTheLoginGuide() {
        signedInAtHome("10201")
        // IM login is started directly with the member's id and token, so the kick below has an IM
        // session to end.
        ImManager.loginInternal(MemberManager.getUserId(), MemberManager.getToken())
        run()

        // The server kicks the account off IM.
        NimCloud.kick("10201")
        runUntil("the login guide") { current() is LoginGuideFragment }
        assertFalse(MemberManager.isLoggedIn())
    }

    @Test
    fun kickOutInTheBackgroundWaitsUntilMainActivityResumes() {
        val controller = signedInOnAPushedScreen()
        // While the activity is paused the kick-out waits. Right after the event the member is
        // still signed in and on phone input, and only resume brings the guide.
        controller.pause()

        EventBusUtils.post(KickOutEvent(kickOut = true))
        run()
        assertTrue(current() is PhoneInputFragment)
        assertTrue(MemberManager.isLoggedIn())

        controller.resume()
        run()
        assertTrue(current() is LoginGuideFragment)
        assertFalse(MemberManager.isLoggedIn())
    }

    @Test
    fun logOutSignsTheNetworkImAndPushOutOfTheMemberSignedIn() {
        backend.state.addMember(JSONObject().put("member_id", "10003").put("phone", "13512345678"))
        // Signing in by code through the screens is what the asserts below check: the member id
        // must reach the global headers and the push alias.
        val codeScreen = requestCode("13512345678")
        enterCode(codeScreen, backend.state.captchas.getValue("13512345678"))
        runUntil("the member on IM") { ImManager.isLoggedIn(true) }
        val push = PushClient.getInstance(RuntimeEnvironment.getApplication())
        assertEquals("10003", Sdk.config.featureConfig.globalHeaders.memberId)
        assertEquals("10003", push.alias)

        EventBusUtils.post(KickOutEvent(kickOut = true))
        run()

        assertNull(Sdk.config.featureConfig.globalHeaders.memberId)
        assertFalse(ImManager.isLoggedIn(false))
        assertNull(push.alias)
    }

    @Test
    fun aMemberSignedInAfterALoggedOutStartKeepsItsMessagesInItsOwnDatabase() {
        // addMember's result is used as Bo's authorization, so the greeting is sent straight to
        // the server and 10501 has a conversation waiting.
        val bo = backend.state.addMember(JSONObject().put("member_id", "10503").put("id", "10503").put("nickname", "Bo"))
        backend.state.addMember(JSONObject().put("member_id", "10501").put("id", "10501").put("phone", "13512340501"))
        val hello = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("target_id", "10501")
            .addFormDataPart("meta_type", "TextDef").addFormDataPart("meta[content]", "Hello").build()
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + "msg/v1/messages/send").header("Authorization", bo).post(hello).build()).execute().close()
        enterCode(requestCode("13512340501"), backend.state.captchas.getValue("13512340501"))
        runUntil("home") { current() is MainFragment && current().view != null }
        val first = messagesTab()
        runUntil("Bo's conversation") { first.findViewById<View>(R.id.msg_tv_nickname)?.isShown == true }
        // The signed-in member's messages live in a database named after their id.
        assertEquals("10501.db", AppDatabase.getInstance()!!.openHelper.databaseName)
        EventBusUtils.post(KickOutEvent(kickOut = true))
        runUntil("the login guide") { current() is LoginGuideFragment }

        // The app starts again with nobody signed in: its message sync opens the shared database.
        val synced = CountDownLatch(1)
        // This sync runs with nobody signed in. The second member must still end up with their own
        // empty list, not Bo's conversation.
        MessageSyncManager.sync(ConversationParams(syncCallback = { synced.countDown() }))
        await(synced)
        backend.state.addMember(JSONObject().put("member_id", "10502").put("phone", "13512340502"))
        enterCode(requestCode("13512340502"), backend.state.captchas.getValue("13512340502"))
        runUntil("home") { current() is MainFragment && current().view != null }
        val second = messagesTab()
        // An empty layout shown after loading ends proves the second member does not see the first
        // member's conversation.
        runUntil("the second member's own, empty messages") { second.findViewById<View>(R.id.loading)?.isShown == false && second.findViewById<View>(R.id.layout_empty).isShown }
    }

    @Test
    fun aMemberSignedInAfterALogOutGetsItsOwnMessagesItsPushIdToTheServerAndItsPushesShown() {
        val bo = backend.state.addMember(JSONObject().put("member_id", "10403").put("id", "10403").put("nickname", "Bo"))
        backend.state.addMember(JSONObject().put("member_id", "10401").put("id", "10401"))
        val hello = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("target_id", "10401")
            .addFormDataPart("meta_type", "TextDef").addFormDataPart("meta[content]", "Hello").build()
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + "msg/v1/messages/send").header("Authorization", bo).post(hello).build()).execute().close()
        val controller = signedInAtHome("10401")
        val first = messagesTab()
        runUntil("Bo's conversation") { first.findViewById<View>(R.id.msg_tv_nickname)?.isShown == true }
        EventBusUtils.post(KickOutEvent(kickOut = true))
        runUntil("the login guide") { current() is LoginGuideFragment }
        backend.state.addMember(JSONObject().put("member_id", "10402").put("phone", "13512340402"))
        // This time the code request starts from the current screen, the guide left by the
        // kick-out.
        enterCode(requestCode("13512340402", current()), backend.state.captchas.getValue("13512340402"))
        runUntil("the member on IM") { ImManager.isLoggedIn(true) }
        runUntil("home") { current() is MainFragment && current().view != null }
        val second = messagesTab()
        runUntil("the second member's own, empty messages") { second.findViewById<View>(R.id.loading)?.isShown == false && second.findViewById<View>(R.id.layout_empty).isShown }

        // The push service is created directly and handed a client id. That id must reach the
        // server under the member now signed in.
        val getui = Robolectric.buildService(DaltaviaGTService::class.java).create().get()
        getui.onReceiveClientId(getui, "gt-cid-10402")
        runUntil("the id at the server") { backend.state.members.getValue("10402").optJSONObject("push_ids")?.optString("getui") == "gt-cid-10402" }
        // In the background, as a push is shown only then.
        controller.pause().stop()
        // An 8 by 8 PNG in the cache gives the push a local logo file to load.
        val logo = File(getui.cacheDir, "logo.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        getui.onReceiveMessageData(getui, GTTransmitMessage("task-2", "msg-2", "gt-cid-10402", """{"title":"Hi 10402","logourl":"$logo","notify_id":"7"}""".toByteArray()))
        val notifications = getui.getSystemService(NotificationManager::class.java)
        // The notification is matched by its title, which comes from the push payload above.
        runUntil("the push shown") { notifications.activeNotifications.any { it.notification.extras.getString(Notification.EXTRA_TITLE) == "Hi 10402" } }
    }
}
