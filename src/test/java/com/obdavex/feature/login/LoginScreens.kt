package com.obdavex.feature.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.BackendTest
import com.laifeiyu.R
import com.obdavex.feature.login.api.guide.LoginGuideFragment
import common.privacy.PrivacyManager
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import storage.kv.KvStore
import java.time.Duration

/**
 * Base of the login tests: the app started logged out, which MainActivity opens on the login guide,
 * and the steps a user takes through the login screens.
 */
abstract class LoginScreens : BackendTest() {

    @Before
    fun loggedOut() {
        // The guide's background scrolls without end: frames run only as the clock moves, so the
        // looper can idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        MemberManager.clearSession()
        PrivacyManager.setPrivacyDialogShown(true)
    }

    protected fun privacyNotYetAccepted() {
        KvStore.getPersistentStore().remove("privacy_dialog_showed")
    }

    /** Launches the manifest's launcher activity (MainActivity), as the device's launcher does. */
    protected fun startApp(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(launcher, launch).setup()
        run()
        return controller
    }

    protected fun startGuide(): LoginGuideFragment {
        startApp()
        return current() as LoginGuideFragment
    }

    /** Lets the main looper run for [ms] of its time, a frame at a time. */
    protected fun run(ms: Long = 800) = repeat((ms / 16).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Runs the looper until [done], while the backend stand-in answers on its own threads. */
    protected fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached: $what" }
            Thread.sleep(20)
            run(48)
        }
    }

    protected fun current(): Fragment = NavigationManager.getCurrentFragment()!!

    protected fun Fragment.view(id: Int): View = requireView().findViewById(id)

    protected fun Fragment.shownDialogs(): List<DialogFragment> =
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    protected fun DialogFragment.click(id: Int) {
        dialog!!.findViewById<View>(id).performClick()
        run()
    }

    protected fun Fragment.click(id: Int) {
        view(id).performClick()
        run()
    }

    /** From the guide to the code screen: phone login, the number, next, and the terms agreed. */
    protected fun requestCode(phone: String): Fragment {
        val guide = startGuide()
        guide.click(R.id.phone_login_btn)
        val input = current()
        (input.view(R.id.daltavia_phone_number) as EditText).setText(phone)
        run()
        input.click(R.id.go_next_btn)
        input.shownDialogs().single().click(R.id.grant_btn)
        runUntil("the code screen") { current() !== input }
        return current()
    }

    protected fun enterCode(screen: Fragment, code: String) {
        val field = screen.view(R.id.et_code) as EditText
        code.forEach { digit -> field.setText(digit.toString()); run(32) }
    }
}
