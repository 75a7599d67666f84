package com.daltavia.feature.auth.center

import android.view.View
import android.view.ViewGroup
import app.navigation.NavigationManager
import backend.AppScreens
import backend.signIn
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.feature.auth.start.AuthStartFragment
import com.laifeiyu.R
import com.obdavex.feature.auth.phone.bind.AuthPhoneFragment
import com.obdavex.home.MainFragment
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

    @Test
    fun theMeTabsVerificationCenterOpensBindPhoneAndRealNameVerification() {
        signIn("43001")
        startApp()
        val home = current() as MainFragment
        home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(2)
        run()
        val me = home.childFragmentManager.findFragmentById(R.id.tab_content)!!
        me.requireView().findViewById<ViewGroup>(R.id.item2_security).getChildAt(0).performClick()
        run()
        assertTrue(current() is AuthCenterFragment)

        click(R.id.phone_auth_bg_view)
        assertTrue(current() is AuthPhoneFragment)

        NavigationManager.popBackStack()
        run()
        click(R.id.id_auth_bg_view)
        assertTrue(current() is AuthStartFragment)
    }
}
