package com.obdavex.feature.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.AppScreens
import com.laifeiyu.R
import com.obdavex.feature.login.api.guide.LoginGuideFragment
import common.privacy.PrivacyManager
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import storage.kv.KvStore

/**
 * Base of the login tests: the app started logged out, which MainActivity opens on the login guide,
 * and the steps a user takes through the login screens.
 */
abstract class LoginScreens : AppScreens() {

    @Before
    fun loggedOut() {
        MemberManager.clearSession()
        PrivacyManager.setPrivacyDialogShown(true)
    }

    protected fun privacyNotYetAccepted() {
        KvStore.getPersistentStore().remove("privacy_dialog_showed")
    }

    /** The app's activity as the launcher started it. */
    protected lateinit var launched: ActivityController<out Activity>

    protected fun startGuide(): LoginGuideFragment {
        launched = startApp()
        return current() as LoginGuideFragment
    }

    protected fun current(): Fragment = NavigationManager.getCurrentFragment()!!

    /** The activity made again from its saved state, as after a rotation; [launched] becomes the new one. */
    protected fun recreate() {
        val saved = Bundle()
        launched.saveInstanceState(saved).pause().stop().destroy()
        launched = Robolectric.buildActivity(launched.get().javaClass, launched.intent).setup(saved)
        run()
    }

    /** The first screen of type [T] in the activity: after [recreate], the one the system restored. */
    protected inline fun <reified T : Fragment> restored(): T =
        (launched.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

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

    /** From the guide (by default a new start's) to the code screen: phone login, the number, next, and the terms agreed. */
    protected fun requestCode(phone: String, guide: Fragment = startGuide()): Fragment {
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
