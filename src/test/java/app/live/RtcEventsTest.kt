package app.live

import android.os.Looper
import app.rtc.config.VideoConfig
import app.rtc.engine.RtcEventListener2
import app.rtc.model.ClientRole
import backend.BackendTest
import com.daltavia.core.rtc.RtcService
import io.agora.rtc.IRtcEngineEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Joining a room's channel through the app's RTC service: the engine's events travel through the
 * engine adapter, the callback proxy and the forwarder to the room's listener, for both engines.
 */
@RunWith(RobolectricTestRunner::class)
class RtcEventsTest {

    private class Recorder : RtcEventListener2 {
        val joined = ArrayList<String>()
        var left = 0
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) { joined += channel }
        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) { left++ }
    }

    private fun joinAndLeave(rtcType: String, channel: String): Recorder {
        // The engines are set up with an app id, as the app's configuration gives them.
        RtcService.config { agoraAppId = "agora-app"; zegoAppId = "1001" }
        val service = RtcService.getInstance(RuntimeEnvironment.getApplication(), rtcType, 7)!!
        val recorder = Recorder()
        service.registerEventHandler(recorder)

        service.joinChannel("token", "", channel, ClientRole.PRESENT, VideoConfig(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isJoinChannelInvoked())
        assertEquals(listOf(channel), recorder.joined)

        service.leaveChannel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.isJoinChannelInvoked())
        service.unRegisterEventHandler(recorder)
        return recorder
    }

    @Test
    fun theAgoraEnginesJoinAndLeaveReachTheRoomListener() {
        assertEquals(1, joinAndLeave("1", "love_a").left)
    }

    @Test
    fun theZegoEnginesRoomLoginAndLogoutReachTheRoomListener() {
        assertEquals(1, joinAndLeave("2", "love_z").left)
    }

    @Test
    fun aServiceAskedForRightAfterDestroyIsNotTheOneBeingTornDown() {
        RtcService.config { agoraAppId = "agora-app"; zegoAppId = "1001" }
        val context = RuntimeEnvironment.getApplication()
        val before = RtcService.getInstance(context, "1", 7)
        // Leaving the app tears RTC down; a room opened straight after asks for the service again.
        RtcService.destroy()
        val after = RtcService.getInstance(context, "1", 7)
        // The background teardown is done before the next test.
        BackendTest.callsAnswered()
        assertNotSame(before, after)
    }
}
