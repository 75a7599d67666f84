package com.daltavia.feature.auth

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.daltavia.feature.auth.center.AuthCenterFragment
import com.daltavia.feature.auth.start.AuthStartFragment
import com.laifeiyu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Real-name verification from the verification centre: the name and ID card number go to the
 * server, the verification service does not pass the member, and the failure is kept.
 */
@RunWith(RobolectricTestRunner::class)
class RealNameAuthTest : AppScreens() {

    @Test
    fun aVerificationNotPassedIsRecorded() {
        signIn("0037300")
        startApp()

        Router.navigate("/auth/center")
        // The navigation has to be done before the cast below; any other screen on top makes the
        // cast fail the test.
        run()
        val center = NavigationManager.getCurrentFragment() as AuthCenterFragment
        center.requireView().findViewById<View>(R.id.id_auth_bg_view).performClick()
        run()
        val start = NavigationManager.getCurrentFragment() as AuthStartFragment
        val input = start.childFragmentManager.findFragmentByTag("input")!!.requireView()
        input.findViewById<EditText>(R.id.auth_input_name_etv).setText("Li Lei")
        input.findViewById<EditText>(R.id.auth_input_id_etv).setText("11010519491231002X")
        input.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        input.findViewById<View>(R.id.commit_btn).performClick()

        // Tickets are found by member rather than by key and looked up afresh on each call, as the
        // backend fills them in from its own threads.
        val ticket = { backend.state.accounts.realNameTickets.values.firstOrNull { it.optString("member_id") == "0037300" } }
        runUntil("the failure reported") { ticket()?.optString("status") == "failed" }
        assertEquals("Li Lei", ticket()!!.getString("real_name"))
        // Besides the failed status, the ticket keeps the name as typed and the status code "-1".
        assertEquals("-1", ticket()!!.getString("status_code"))
        // The input stays open for another try.
        assertTrue(NavigationManager.getCurrentFragment() === start)
    }
}
