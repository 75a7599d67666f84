/*
 * Loads the signed-in member through MemberManager.memberStore. It checks both the raw JSON handed
 * to the callback and the parsed member the store keeps. load blocks on a latch until
 * loadMemberJson answers. The session is cleared before each test, so no member remains from an
 * earlier one.
 */
package app.member.store

import app.member.MemberManager
import backend.BackendTest
import backend.await
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch

/**
 * The signed-in member's info, fetched through ApiClient (MemberApi) from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MemberStoreTest : BackendTest() {

    @Before
    fun setUp() {
        MemberManager.clearSession()
    }

    private fun load(): String? {
        val latch = CountDownLatch(1)
        var json: String? = null
        MemberManager.memberStore.loadMemberJson { json = it; latch.countDown() }
        await(latch)
        return json
    }

    @Test
    fun theMembersInfoIsFetchedAndStored() {
        // With sex 1, isFemale returns true, as the last check expects.
        backend.state.addMember(JSONObject().put("member_id", "20001").put("nickname", "Ada").put("sex", 1).put("age", 28))
        MemberManager.saveUserId("20001")

        val json = load()

        assertEquals("Ada", JSONObject(json!!).getString("nickname"))
        val member = MemberManager.memberStore.getMember()
        assertEquals("Ada", member.nickname)
        assertEquals(28, member.age)
        assertEquals(true, member.isFemale())
    }

    @Test
    fun aLogoutWhileTheMembersInfoLoadsLeavesTheStoreEmpty() {
        // The member logs out while the server answers the load.
        backend.state.members["20002"] = object : JSONObject("{\"member_id\":\"20002\",\"nickname\":\"Bo\"}") {
            // toString clears the session at the moment the backend serialises this member for its
            // answer, so the logout lands inside the load.
            override fun toString() = super.toString().also { MemberManager.clearSession() }
        }
        MemberManager.saveUserId("20002")

        load()
        // Removed so that this object cannot clear the session again later.
        backend.state.members.remove("20002")

        // A session cleared mid-load leaves the store with no member.
        assertNull(MemberManager.memberStore.getMember().nickname)
    }

    @Test
    fun anUnknownMemberLeavesTheStoreEmpty() {
        MemberManager.saveUserId("20404")

        // An id the backend does not know yields null JSON and an empty member.
        assertNull(load())
        assertNull(MemberManager.memberStore.getMember().nickname)
    }
}
