/*
 * Reaches the verification center as a member does, through the me tab of MainFragment, and
 * follows its tiles into the bind-phone and real-name screens. click and openAuthCenter act on the
 * current fragment and then run the app's queues, so each lookup after them sees the screen the
 * click opened. embedded reads the view of the child in embedded_container of the current screen,
 * where the phone screens show their content; DataBindingUtil gives the bindings of those views,
 * which hold the inputs and buttons.
 */
package com.daltavia.feature.auth.center

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.member.MemberManager
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthCenterBinding
import com.daltavia.feature.auth.start.AuthStartFragment
import com.laifeiyu.R
import com.obdavex.feature.auth.phone.bind.AuthPhoneFragment
import com.obdavex.feature.auth.phone.databinding.AuthFragmentPhoneBindBinding
import com.obdavex.feature.auth.phone.databinding.AuthFragmentPhoneStateBinding
import com.obdavex.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The verification center of the me tab (认证) and the screens it opens: bind phone and real-name
 * verification, whose parts Koin provides.
 */
@RunWith(RobolectricTestRunner::class)
class AuthCenterTest : AppScreens() {

    private fun current() = NavigationManager.getCurrentFragment()!!

    private fun click(id: Int) {
        current().requireView().findViewById<View>(id).performClick()
        run()
    }

    /** Me tab → 认证. */
    private fun openAuthCenter() {
        val home = current() as MainFragment
        // Tab index 2 is the me tab; its screen is a child of the home screen in tab_content.
        home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(2)
        run()
        val me = home.childFragmentManager.findFragmentById(R.id.tab_content)!!
        // The click goes to the first child of the security row.
        me.requireView().findViewById<ViewGroup>(R.id.item2_security).getChildAt(0).performClick()
        run()
        assertTrue(current() is AuthCenterFragment)
    }

    private fun embedded() = current().childFragmentManager.findFragmentById(R.id.embedded_container)!!.requireView()

    @Test
    fun theMeTabsVerificationCenterOpensBindPhoneAndRealNameVerification() {
        signIn("43001")
        startApp()
        openAuthCenter()

        click(R.id.phone_auth_bg_view)
        assertTrue(current() is AuthPhoneFragment)

        // Back to the center before the second tile, so both tiles are opened from the same
        // center.
        NavigationManager.popBackStack()
        run()
        click(R.id.id_auth_bg_view)
        assertTrue(current() is AuthStartFragment)
    }

    @Test
    fun theCodeCountdownShowsOnBindPhoneAfterAnotherPageWasOpenedOverIt() {
        signIn("43003")
        startApp()
        openAuthCenter()
        click(R.id.phone_auth_bg_view)
        // An empty page is pushed over the bind screen and popped again, so the bind screen comes
        // back from behind another page before the code is asked for.
        NavigationManager.navigateFragment(Fragment())
        run()
        NavigationManager.popBackStack()
        run()

        val bind = DataBindingUtil.getBinding<AuthFragmentPhoneBindBinding>(embedded())!!
        bind.phoneInputEtv.setText("13800004301")
        bind.sendCaptchaBtn.performClick()
        // The countdown shows as a disabled send button.
        runUntil("the countdown on the send button") { !bind.sendCaptchaBtn.isEnabled }
    }

    @Test
    fun aBoundPhoneIsTheMembersAndShownVerifiedWhenTheCenterReloadsIt() {
        signIn("43002")
        startApp()
        openAuthCenter()
        click(R.id.phone_auth_bg_view)
        val bind = DataBindingUtil.getBinding<AuthFragmentPhoneBindBinding>(embedded())!!
        bind.phoneInputEtv.setText("13800004300")
        bind.sendCaptchaBtn.performClick()
        runUntil("the code sent") { backend.state.captchas.containsKey("13800004300") }
        bind.captchaInputEtv.setText(backend.state.captchas.getValue("13800004300"))
        bind.submitBtn.performClick()
        runUntil("the center again") { current() is AuthCenterFragment }
        // Once the code is accepted, the backend's record of the member carries the number.
        assertEquals("13800004300", backend.state.members.getValue("43002").optString("phone"))

        // The center opened anew loads the member again.
        NavigationManager.popBackStack()
        Router.navigate("/auth/center")
        // The stored member gets the phone only when the reload is done, so the tile text is
        // waited for after it.
        runUntil("the member reloaded") { MemberManager.getMemberStore().getCurrentMember().phone != null }
        val center = DataBindingUtil.getBinding<AuthApiFragmentAuthCenterBinding>(current().requireView())!!
        runUntil("the phone tile verified") { center.phoneTitleText.text.toString() == "Verified" }
        click(R.id.phone_auth_bg_view)
        // The state screen masks the number: 13800004300 keeps its first three and last four
        // digits, shown as 138****4300.
        assertEquals("138****4300", DataBindingUtil.getBinding<AuthFragmentPhoneStateBinding>(embedded())!!.phoneTv.text.toString())
    }
}
