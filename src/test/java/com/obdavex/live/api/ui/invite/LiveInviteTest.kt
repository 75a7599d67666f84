package com.obdavex.live.api.ui.invite

import android.Manifest
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.WindowManagerGlobal
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.chatroom.im.ImManager
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.AppScreens
import backend.signIn
import com.laifeiyu.R
import com.obdavex.feature.live.api.databinding.LiveFragmentBinding
import com.obdavex.live.api.ui.live.LiveFragment
import com.obdavex.live.api.ui.livebackup.LiveActivity
import com.obdavex.live.api.ui.livebackup.LiveFlowService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.net.HttpURLConnection
import java.net.URL

/**
 * A 1-to-1 video call invite as the invited member's app shows it: accepted, the love room opens
 * on both sides.
 */
@RunWith(RobolectricTestRunner::class)
class LiveInviteTest : AppScreens() {

    /**
     * The room the app opens on the room announcement: the love room service starts (the host
     * runs it), then the room's screen (LiveFragment) opens while the app is in front, or, over
     * other apps, the call card does, whose answer opens LiveActivity. Returns the room's id.
     */
    private fun openedRoom(activity: FragmentActivity): String? {
        val app = RuntimeEnvironment.getApplication()
        val screens = ArrayList<String?>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is LiveFragment) screens += f.requireArguments().getString(LiveFragment.PARAM_ROOM_ID)
            }
        }, true)
        runUntil("the love room service") { shadowOf(app).peekNextStartedService()?.component?.className == LiveFlowService::class.java.name }
        Robolectric.buildService(LiveFlowService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        run()
        WindowManagerGlobal.getInstance().windowViews.mapNotNull { it.findViewById<View>(R.id.ibn_accept) }.firstOrNull()?.performClick()
        run()
        if (screens.isNotEmpty()) return screens.single()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, started?.component?.className)
        return started.getStringExtra("room_id")
    }

    /**
     * The room's screen, still in front once the server has answered on the room (the room it
     * holds is no longer the one it was handed), shows the partner's video and name.
     */
    private fun showsThePartnersVideo(room: String?, partner: String) = runUntil("$partner's video in the room") {
        val screen = NavigationManager.getCurrentFragment() as? LiveFragment
        val live = screen?.view?.let { DataBindingUtil.getBinding<LiveFragmentBinding>(it) }
        screen?.videoRoom?.room_id == room && screen?.videoRoom !== screen?.arguments?.getSerializable(LiveFragment.PARAM_ROOM_INFO) &&
            (live?.twoPresenterView?.videoLayout?.getChildAt(0) as? TextureView)?.isShown == true && live?.tvNickname?.text?.toString() == partner
    }

    /** What a start after the member's login has: the saved profile, and IM signed in. */
    private fun signedInWithProfile(memberId: String, nickname: String) {
        ImManager.logout()
        signIn(memberId, nickname)
        var saved = false
        MemberManager.memberStore.loadMemberJson { saved = true }
        ImManager.loginInternal(MemberManager.getUserId(), MemberManager.getToken())
        runUntil("$nickname's profile and IM") { saved && ImManager.isLoggedIn(true) }
    }

    @Test
    fun anInviteAcceptedInTheAppOpensTheLoveRoomOnBothSides() {
        // Cai is on his own phone; Dee's app starts signed in (an IM session an earlier test left is
        // closed, as a new start has none).
        val cai = backend.state.addMember(JSONObject().put("member_id", "3405").put("id", "3405").put("nickname", "Cai"))
        signedInWithProfile("3406", "Dee")
        val activity = startApp().get() as FragmentActivity
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        ShadowSettings.setCanDrawOverlays(true)

        // Cai calls Dee; Dee's app shows the invite, and Dee accepts.
        val call = URL(backend.baseUrl + "live/v1/love_room/start?timestamp=1&count=1&mode=0&target_id=3406&come_from=3").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.setRequestProperty("Authorization", cai)
        assertEquals(200, call.responseCode)
        val invite = { activity.supportFragmentManager.fragments.filterIsInstance<LiveInviteDialog>().firstOrNull()?.view }
        runUntil("the invite") { invite()?.isShown == true }
        invite()!!.findViewById<View>(R.id.btn_accept).performClick()

        val room = openedRoom(activity)
        assertNotNull(room)
        showsThePartnersVideo(room, "Cai")

        // Cai's app, signed in and on IM with the app in front, gets the same room.
        signedInWithProfile("3405", "Cai")
        assertEquals(room, openedRoom(activity))
        showsThePartnersVideo(room, "Dee")
        ImManager.logout()
    }
}
