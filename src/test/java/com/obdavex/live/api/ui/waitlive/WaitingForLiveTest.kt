package com.obdavex.live.api.ui.waitlive

import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.garsavo.bean.InviteMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The waiting screen of a caller: its view model calls the member again while waiting, and
 * hanging up cancels the call on the server.
 */
@RunWith(RobolectricTestRunner::class)
class WaitingForLiveTest : BackendTest() {

    @Test
    fun aWaitingCallerCallsAgainAndHangsUp() {
        signIn("37002")
        signIn("37001")
        val model = WaitingForLiveViewModel().apply {
            member = InviteMember().apply { id = "37002" }
            comefrom = 3
        }

        model.retryReqCall()
        waitFor { model.reTryReqCall.getValue() == 3 }

        model.requestCall(0, 0, "37002")
        waitFor { model.reReqCallCount.getValue() == 1 }
        assertEquals(false, model.loadingLiveData?.value)
    }
}
