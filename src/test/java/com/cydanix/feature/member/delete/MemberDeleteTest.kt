package com.cydanix.feature.member.delete

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.member.MemberManager
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.cydanix.feature.member.delete.view.MemberDeletePhoneAuthFragment
import com.laifeiyu.R
import com.obdavex.feature.login.api.guide.LoginGuideFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Deleting one's account (the settings' /settings/auditStatus): the server is asked, the SMS code
 * sent to the member's phone is entered, and the account is gone with the app logged out.
 */
@RunWith(RobolectricTestRunner::class)
class MemberDeleteTest : AppScreens() {

    @Test
    fun theCodeFromThePhoneDeletesTheAccountAndLogsOut() {
        signIn("0037200")
        // The phone is set on the backend's record before the app starts, so what the app loads of
        // the member carries it; both the tip text and the issued code key on this number.
        backend.state.members.getValue("0037200").put("phone", "13700001111")
        startApp()

        Router.navigate("/settings/auditStatus")
        runUntil("the phone check") { NavigationManager.getCurrentFragment() is MemberDeletePhoneAuthFragment }
        // Held as a fixed reference so every view below is looked up on the phone check itself,
        // whatever is current later.
        val check = NavigationManager.getCurrentFragment()!!
        val tip = check.requireView().findViewById<TextView>(R.id.tv_authentication_tips)
        runUntil("the tip with the number") { tip.text.toString() == "Enter the code sent to 13700001111 to confirm deleting the account" }
        // The code is read only once the backend holds it for this number, since the request that
        // sends it is answered on other threads.
        runUntil("the code sent") { backend.state.captchas.containsKey("13700001111") }
        check.requireView().findViewById<EditText>(R.id.et_verify_code).setText(backend.state.captchas.getValue("13700001111"))
        check.requireView().findViewById<View>(R.id.tv_confirm).performClick()

        runUntil("the login guide") { NavigationManager.getCurrentFragment() is LoginGuideFragment }
        assertFalse(MemberManager.isLoggedIn())
        // Deletion is checked on both sides: the member leaves members and appears under
        // deletedMembers.
        assertFalse(backend.state.members.containsKey("0037200"))
        assertTrue(backend.state.accounts.deletedMembers.containsKey("0037200"))
    }
}
