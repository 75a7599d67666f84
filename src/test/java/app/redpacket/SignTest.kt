package app.redpacket

import app.redpacket.sign.SignTaskImpl
import backend.BackendTest
import backend.signIn
import backend.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The daily sign-in behind the red packet: the first sign-in of a day counts, a second one is
 * refused with the server's reason.
 */
@RunWith(RobolectricTestRunner::class)
class SignTest : BackendTest() {

    private fun sign(): Pair<Boolean, String?> {
        var result: Pair<Boolean, String?>? = null
        SignTaskImpl().sign { ok, message -> result = ok to message }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun aMemberSignsInOnceADay() {
        signIn("20104")

        assertEquals(true to "", sign())
        val (ok, message) = sign()
        assertEquals(false, ok)
        assertEquals("already signed in today", JSONObject(message!!).getString("error"))
    }
}
