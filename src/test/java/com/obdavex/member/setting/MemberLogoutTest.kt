/*
 * Builds the app's NavHostActivity by hand, makes the settings page the entry point and taps its
 * exit button through data binding; the logout dialog is then found as the only DialogFragment.
 * The main looper is idled after each step so posted transactions and clicks have run before
 * anything is looked up. One test confirms the logout and checks the session and the screen, the
 * other cancels the dialog and opens it again.
 */
package com.obdavex.member.setting

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.bootstrap.AppManager
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.BackendTest
import backend.signIn
import com.daltavia.core.navigation.container.NavHostActivity
import com.laifeiyu.R
import com.obdavex.feature.login.api.guide.LoginGuideFragment
import com.obdavex.member.setting.databinding.MemberFragmentSettingBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Logging out from the settings page: the confirm dialog's event ends the session and leaves the
 * login guide alone on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class MemberLogoutTest : BackendTest() {

    /**
     * Runs everything queued on the main looper, such as fragment transactions and posted clicks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's screen host, as the start builds it. */
    private fun startHost(): NavHostActivity {
        // Same host setup as the app start: layout, nav root, then the navigator NavigationManager
        // uses by default.
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_main)
        activity.setNavRoot(R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(activity.navigator)
        return activity
    }

    @Test
    fun confirmingLogOutShowsTheLoginGuide() {
        signIn("34001")
        val activity = startHost()
        AppManager.handleDelayedKickOut()
        NavigationManager.setEntryPoint(MemberSettingFragment.newInstance())
        idle()

        DataBindingUtil.getBinding<MemberFragmentSettingBinding>(NavigationManager.getCurrentFragment()!!.requireView())!!.btnExit.performClick()
        idle()
        // single() fails unless exactly one DialogFragment is present, so it also checks that one
        // logout dialog opened.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.bt_positive).performClick()
        // Runs the fragment changes the confirm queued, so the current fragment is read after
        // them.
        activity.supportFragmentManager.executePendingTransactions()

        assertFalse(MemberManager.isLoggedIn())
        assertTrue(NavigationManager.getCurrentFragment() is LoginGuideFragment)
    }

    @Test
    fun aLogOutDialogCancelledByATapOutsideOpensAgain() {
        signIn("34002")
        val activity = startHost()
        NavigationManager.setEntryPoint(MemberSettingFragment.newInstance())
        idle()
        val exit = DataBindingUtil.getBinding<MemberFragmentSettingBinding>(NavigationManager.getCurrentFragment()!!.requireView())!!.btnExit
        fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

        exit.performClick()
        idle()
        dialogs().single().requireDialog().cancel() // what a tap outside the dialog does
        idle()
        exit.performClick()
        idle()

        // single() again: the cancelled dialog must have left the fragment manager, or two dialogs
        // would fail here.
        assertTrue(dialogs().single().requireDialog().isShowing)
    }
}
