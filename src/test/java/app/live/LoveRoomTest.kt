package app.live

import app.live.repository.LiveRepository
import backend.BackendTest
import backend.await
import backend.signIn
import com.daltavia.core.common.bean.live.VideoRoom
import com.obdavex.feature.live.common.data.bean.MatchResultBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch

/**
 * The 1-to-1 video room's server side as the app reaches it through LiveRepository: random
 * matching, an invite answered into a room, switching the camera and hanging up.
 */
@RunWith(RobolectricTestRunner::class)
class LoveRoomTest : BackendTest() {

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
        val waiting = call<MatchResultBean> { LiveRepository.reqLive("1", 1, 0, 2, null, it) }
        signIn("202")
        val matched = call<MatchResultBean> { LiveRepository.reqLive("2", 1, 0, 2, null, it) }

        assertFalse(waiting.second!!.match_success!!)
        assertTrue(matched.second!!.match_success!!)
    }

    @Test
    fun anAcceptedInviteOpensARoomThatBothSeeUntilItIsHungUp() {
        signIn("302")
        signIn("301")
        assertTrue(call<MatchResultBean> { LiveRepository.reqLive("3", 1, 0, 3, "302", it) }.first)

        signIn("302")
        val (accepted, room) = call<VideoRoom> { LiveRepository.acceptInvite(0, 0, "301", 0, 1, it) }
        assertTrue(accepted)
        assertEquals("301", room!!.member?.id)
        assertEquals("302", room.live_members?.get("2")?.id)

        val (switched, afterSwitch) = call<VideoRoom> { LiveRepository.switchVideo(room.live_id, room.room_id, 0, it) }
        assertTrue(switched)
        assertEquals(0, afterSwitch!!.live_members?.get("2")?.video_on)

        signIn("301")
        val seen = call<VideoRoom> { LiveRepository.getRoomInfo(room.live_id, room.room_id, it) }
        assertNotNull(seen.second?.rtc_server?.access_token)
        assertTrue(call<Any> { LiveRepository.hangUpVideoCall(room.room_id, room.live_id, it) }.first)

        val gone = call<VideoRoom> { LiveRepository.getRoomInfo(room.live_id, room.room_id, it) }
        assertFalse(gone.first)
        assertEquals("The call has ended", gone.second?.error)
    }
}
