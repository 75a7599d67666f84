/*
 * Calls AppUpdateManager.checkUpdate directly on a bare FragmentActivity, without the app's
 * screens, and watches what it causes. A proxy Navigator, set as NavigationManager's default
 * before each test, records every DialogFragment passed to showDialog. ShadowToast catches the
 * toast of a manual check. With 1.2.0 on the backend, an AUTO check shows exactly one
 * AppUpdateDialog. With 1.0.0, a MANUAL check shows none and toasts app_update_no_update.
 */
package feature.update

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation.NavigationManager
import app.navigation.Navigator
import app.update.model.UpdateScene
import backend.BackendTest
import backend.waitFor
import com.laifeiyu.R
import com.obdavex.feature.update.dialog.AppUpdateDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/**
 * The update check against the backend: a newer release is offered in the update dialog, the
 * current one is not.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateManagerTest : BackendTest() {

    /**
     * Filled only by the proxy below and read after waitFor; single() fails if the check showed
     * more than one dialog.
     */
    private val shown = mutableListOf<DialogFragment>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Before
    fun recordShownDialogs() {
        // The proxy answers every Navigator call with null and keeps only showDialog's first
        // argument, so no dialog is attached to the activity; the tests check what was asked for,
        // not what is on screen.
        NavigationManager.setDefaultNavigator(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "showDialog") shown.add(args[0] as DialogFragment)
            null
        } as Navigator)
    }

    @Test
    fun atHomeANewerReleaseIsOfferedInTheUpdateDialog() {
        backend.state.latestRelease = JSONObject().put("version_num", "1.2.0").put("status", 0)
            .put("url", backend.baseUrl + "app-1.2.0.apk")

        AppUpdateManager.checkUpdate(activity, UpdateScene.AUTO)

        waitFor { shown.isNotEmpty() }
        assertTrue(shown.single() is AppUpdateDialog)
    }

    @Test
    fun aManualCheckOnTheCurrentReleaseOffersNothingAndSaysSo() {
        // Only version_num is given: a release equal to the current one, so the check must offer
        // nothing.
        backend.state.latestRelease = JSONObject().put("version_num", "1.0.0")

        AppUpdateManager.checkUpdate(activity, UpdateScene.MANUAL, true)

        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.app_update_no_update), (ShadowToast.getLatestToast().view as TextView).text)
        // The toast alone must answer a check with no update; no dialog may be asked for.
        assertTrue(shown.isEmpty())
    }
}
