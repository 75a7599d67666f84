package feature.update

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.navigation.NavigationManager
import backend.AppScreens
import backend.signIn
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.laifeiyu.R
import com.obdavex.feature.update.dialog.AppUpdateDialog
import com.obdavex.member.common.view.ItemInfoView
import com.obdavex.member.databinding.MemberFragmentTabMemberBinding
import com.obdavex.member.setting.MemberSettingFragment
import com.obdavex.member.setting.databinding.MemberFragmentSettingBinding
import com.obdavex.member.ui.TabMemberFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The update dialog as the app opens it: by its own check on reaching home, and by the settings
 * page's "check update" row, with a newer release on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateDialogTest : AppScreens() {

    @After
    fun withdrawTheRelease() {
        // The release lives in backend state that outlives a single test, so it is cleared here;
        // otherwise later tests would be offered 1.4.0 too.
        backend.state.latestRelease = null
    }

    @Test
    fun aNewerReleaseIsShownAtHomeAndOnCheckingInSettings() {
        backend.state.latestRelease = JSONObject().put("version_num", "1.4.0").put("status", 0)
            .put("desc", "Voice rooms are here").put("url", backend.baseUrl + "app-1.4.0.apk")
        signIn("0041001")
        val activity = startApp().get() as FragmentActivity

        runUntil("the update dialog at home") { activity.updateDialog() != null }
        assertEquals("Voice rooms are here", activity.updateDialog()!!.text(R.id.dialogDescriptionTv))
        activity.updateDialog()!!.requireView().findViewById<View>(R.id.dialogCloseBtn).performClick()
        // The first dialog must be gone from the fragment manager before settings is used;
        // otherwise updateDialog would still find it and the second check would prove nothing.
        runUntil("the dialog closed") { activity.updateDialog() == null }

        // Here the current fragment is the home page; its bottom bar tab tagged "me" puts
        // TabMemberFragment into tab_content of the home page's child fragment manager.
        val home = NavigationManager.getCurrentFragment()!!
        home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).findTabByTag("me")!!.performClick()
        runUntil("the me tab") { home.childFragmentManager.findFragmentById(R.id.tab_content) is TabMemberFragment }
        val me = home.childFragmentManager.findFragmentById(R.id.tab_content)!!
        DataBindingUtil.getBinding<MemberFragmentTabMemberBinding>(me.requireView())!!.itemSetting.tap()
        runUntil("the settings page") { NavigationManager.getCurrentFragment() is MemberSettingFragment }
        val settings = NavigationManager.getCurrentFragment()!!.requireView()
        // viewGameVersion is the row tapped to start the manual check; tap clicks its first child,
        // where the listener sits.
        DataBindingUtil.getBinding<MemberFragmentSettingBinding>(settings)!!.viewGameVersion.tap()

        runUntil("the update dialog from settings") { activity.updateDialog() != null }
        assertEquals("Voice rooms are here", activity.updateDialog()!!.text(R.id.dialogDescriptionTv))
    }

    @Test
    fun theDialogShowsTheSameReleaseAfterTheScreenIsRecreated() {
        backend.state.latestRelease = JSONObject().put("version_num", "1.4.0").put("status", 0)
            .put("desc", "Voice rooms are here").put("url", backend.baseUrl + "app-1.4.0.apk")
        signIn("0041001")
        val controller = startApp()
        runUntil("the update dialog at home") { (controller.get() as FragmentActivity).updateDialog() != null }

        // As a rotation does: the screen saves its state and is destroyed, and a new one is made from it
        // (the controller's own recreate can't run while the frames are paused).
        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        // A new activity of the same class and intent, set up with the saved Bundle, so its
        // fragment manager restores the dialog instead of the home check making a new one.
        val activity = Robolectric.buildActivity(controller.get().javaClass, controller.intent).setup(saved).get() as FragmentActivity
        // Presence alone is not enough here: the restored dialog must also have built its view
        // before text can read from it.
        runUntil("the update dialog again") { activity.updateDialog()?.view != null }
        assertEquals("Voice rooms are here", activity.updateDialog()!!.text(R.id.dialogDescriptionTv))
    }

    /**
     * Yields null when no added AppUpdateDialog is present, which the "dialog closed" wait depends
     * on.
     */
    private fun FragmentActivity.updateDialog() =
        supportFragmentManager.fragments.filterIsInstance<AppUpdateDialog>().firstOrNull { it.isAdded }

    /** Taps a settings row (its inner layout holds the click listener). */
    private fun ItemInfoView.tap() = getChildAt(0).performClick()

    /**
     * requireView throws if the dialog has no view yet, which is why the rotation test waits for
     * view to be non-null first.
     */
    private fun AppUpdateDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
}
