/*
 * Turns LiveRepository's callback calls into blocking results through call, and checks matching,
 * invites, camera switching and hang-up on the backend. The tests switch the acting member by
 * signing in again. It then drives the app itself: startApp and the router for the first match.
 * For a room opened while the app is away, it signs in by code, backgrounds the activity, starts
 * LiveFlowService and taps its call card. post bypasses the app and calls the backend with another
 * member's token, acting as that member's phone.
 */
package app.live

import android.Manifest
import android.view.View
import android.view.WindowManager
import app.chatroom.im.ImManager
import app.live.repository.LiveRepository
import app.router.Router
import backend.await
import backend.signIn
import com.daltavia.core.common.bean.live.VideoRoom
import com.laifeiyu.R
import com.obdavex.feature.login.LoginScreens
import com.obdavex.live.api.ui.livebackup.LiveActivity
import com.obdavex.live.api.ui.livebackup.LiveFlowService
import com.obdavex.live.api.ui.match.MatchLiveFragment
import com.obdavex.feature.live.common.data.bean.MatchResultBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.CountDownLatch

/**
 * The 1-to-1 video room's server side as the app reaches it through LiveRepository: random
 * matching, an invite answered into a room, switching the camera and hanging up; and the app's
 * side: the first match and a room announced over IM.
 */
@RunWith(RobolectricTestRunner::class)
class LoveRoomTest : LoginScreens() {

    /**
     * block receives a callback that stores ok and data and opens the latch, and await blocks
     * until then; result starts as false to null.
     */
    private fun <T> call(block: ((Boolean, T?) -> Unit) -> Unit): Pair<Boolean, T?> {
        val latch = CountDownLatch(1)
        var result: Pair<Boolean, T?> = false to null
        block { ok, data -> result = ok to data; latch.countDown() }
        await(latch)
        return result
    }

    @Test
    fun aRandomMatchPairsTheSecondMemberWithTheOneWaiting() {
        signIn("201")
        // The first member to ask waits; the second member asking with the same arguments is
        // paired with it, as the two match_success flags show.
        val waiting = call<MatchResultBean> { LiveRepository.reqLive("1", 1, 0, 2, null, it) }
        signIn("202")
        val matched = call<MatchResultBean> { LiveRepository.reqLive("2", 1, 0, 2, null, it) }

        assertFalse(waiting.second!!.match_success!!)
        assertTrue(matched.second!!.match_success!!)
    }

    @Test
    fun anAcceptedInviteOpensARoomThatBothSeeUntilItIsHungUp() {
        // 302 is signed in once before 301's invite names it as target.
        signIn("302")
        signIn("301")
        assertTrue(call<MatchResultBean> { LiveRepository.reqLive("3", 1, 0, 3, "302", it) }.first)

        signIn("302")
        // The invitee accepts, naming the inviter. The room lists the inviter as member and the
        // invitee under live_members key "2".
        val (accepted, room) = call<VideoRoom> { LiveRepository.acceptInvite(0, 0, "301", 0, 1, it) }
        assertTrue(accepted)
        assertEquals("301", room!!.member?.id)
        assertEquals("302", room.live_members?.get("2")?.id)

        val (switched, afterSwitch) = call<VideoRoom> { LiveRepository.switchVideo(room.live_id, room.room_id, 0, it) }
        assertTrue(switched)
        // After switching with 0, the invitee's video_on reads 0.
        assertEquals(0, afterSwitch!!.live_members?.get("2")?.video_on)

        signIn("301")
        val seen = call<VideoRoom> { LiveRepository.getRoomInfo(room.live_id, room.room_id, it) }
        // The inviter, signed in again, still sees the room, including an RTC access token.
        assertNotNull(seen.second?.rtc_server?.access_token)
        assertTrue(call<Any> { LiveRepository.hangUpVideoCall(room.room_id, room.live_id, it) }.first)

        // Once the call is hung up, the same lookup fails and carries the error text in the
        // returned room.
        val gone = call<VideoRoom> { LiveRepository.getRoomInfo(room.live_id, room.room_id, it) }
        assertFalse(gone.first)
        assertEquals("The call has ended", gone.second?.error)
    }
    @Test
    fun theFirstMatchAsksItsPermissionsFromTheShownActivityAndStartsMatching() {
        signIn("203")
        startApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

        // As the feed's banner does.
        Router.navigateWithParams("/live/match_service/firstMatch", "comefrom" to 2)

        // runUntil keeps the app running until the current screen is a MatchLiveFragment.
        runUntil("the match screen") { current() is MatchLiveFragment }
    }

    @Test
    fun anInviteAcceptedWhileTheAppIsAwayOpensTheLiveScreenFromTheCallCard() {
        // 305's token is kept for the answer posted later; 306 signs in through the app by code.
        val boToken = backend.state.addMember(JSONObject().put("member_id", "305").put("nickname", "Bo"))
        backend.state.addMember(JSONObject().put("member_id", "306").put("nickname", "Ada").put("phone", "13412345678"))
        // The code requested for that phone and the captcha the backend recorded for it complete
        // the sign-in.
        enterCode(requestCode("13412345678"), backend.state.captchas.getValue("13412345678"))
        runUntil("the member on IM") { ImManager.isLoggedIn(true) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // Overlays are allowed, since the call card is later found among the window manager's
        // views rather than in an activity.
        ShadowSettings.setCanDrawOverlays(true)

        // Ada has invited Bo, and Bo accepts on his phone: the server opens the room and announces
        // it to Ada over IM while her app is in the background.
        post(backend.state.tokens.getValue("306"), "live/v1/love_room/start", "target_id" to "305")
        // launched is paused and stopped between the invite and the answer, so the app is in the
        // background when the room is announced.
        launched.pause().stop()
        post(boToken, "live/v1/love_room/operation", "target_id" to "306", "action" to "0")

        // The system runs the live service it was asked to start; it shows its call card.
        runUntil("the live service") { shadowOf(app).peekNextStartedService()?.component?.className == LiveFlowService::class.java.name }
        // Robolectric only records a started service, so the test builds it and runs its start
        // command by hand.
        Robolectric.buildService(LiveFlowService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The card is taken as the last view added to the window manager.
        val card = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.last()
        card.findViewById<View>(R.id.ibn_accept).performClick()
        run()

        // Accepting from the card must start LiveActivity.
        assertEquals(LiveActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** A love-room call of a member's app; returns the answer's data. */
    private fun post(token: String, path: String, vararg fields: Pair<String, String>): JSONObject {
        // Each pair becomes one form field.
        val form = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
        val request = Request.Builder().url(backend.baseUrl + path).header("Authorization", token).post(form).build()
        // execute runs synchronously; use closes the response, and only the data object of the
        // JSON answer is returned.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("data") }
    }
}
