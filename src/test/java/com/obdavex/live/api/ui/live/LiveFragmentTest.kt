package com.obdavex.live.api.ui.live

import android.Manifest
import android.app.Activity
import android.view.TextureView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.chatroom.im.ImManager
import app.live.repository.LiveRepository
import app.member.MemberManager
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.daltavia.core.common.bean.live.VideoRoom
import com.laifeiyu.R
import com.obdavex.feature.live.api.databinding.LiveFragmentBinding
import com.obdavex.live.api.ui.livebackup.LiveFlowService
import com.obdavex.live.api.view.LoveVideoBottomView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The love room in the started app: entered by the route the app takes on the IM message that a
 * room has opened ("/live/live_service/start"), it shows the partner's video.
 */
@RunWith(RobolectricTestRunner::class)
class LiveFragmentTest : AppScreens() {

    @Test
    fun theLoveRoomShowsThePartnersVideo() {
        // Eve invites Dee, and Dee accepts: the backend opens their room.
        signIn("0039302", "Dee")
        signIn("0039301", "Eve")
        var invited = false
        LiveRepository.reqLive("3", 1, 0, 3, "0039302") { ok, _ -> invited = ok }
        runUntil("Eve's invite") { invited }
        signIn("0039302", "Dee")
        var room: VideoRoom? = null
        LiveRepository.acceptInvite(0, 0, "0039301", 0, 1) { _, opened -> room = opened }
        runUntil("the room") { room != null }

        signIn("0039301", "Eve")
        // What a start after Eve's login has: her saved profile, and IM signed in by the app's
        // start (MainApplication), which ran here before she signed in.
        var saved = false
        MemberManager.memberStore.loadMemberJson { saved = true }
        ImManager.loginInternal(MemberManager.getUserId(), MemberManager.getToken())
        runUntil("her profile and IM") { saved && ImManager.isLoggedIn(true) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        startApp()
        // Where the app goes on the IM message that the room has opened.
        Router.navigate("/live/live_service/start", "videoroom" to room)
        runUntil("the love room service") { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(LiveFlowService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        runUntil("the love room") { NavigationManager.getCurrentFragment() is LiveFragment }
        val live = DataBindingUtil.getBinding<LiveFragmentBinding>(NavigationManager.getCurrentFragment()!!.requireView())!!
        runUntil("Dee's video") { (live.twoPresenterView.videoLayout?.getChildAt(0) as? TextureView)?.isShown == true }
    }

    @Test
    fun theCallTimeAndTheSpeakerLabelShowInTheirOwnPlaces() {
        val bottom = LoveVideoBottomView(Robolectric.buildActivity(Activity::class.java).setup().get())

        bottom.setLiveType(0)
        bottom.showTimeStr()

        assertEquals("00:00", bottom.findViewById<TextView>(R.id.tv_timer).text.toString())
        assertEquals("免提", bottom.findViewById<TextView>(R.id.tv_switch_out_sound).text.toString())
    }
}
