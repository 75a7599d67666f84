/*
 * Tests the permission flow against Robolectric's application shadow. PermissionModule.requests
 * checks which permissions are already granted. Granted ones are reported straight to the
 * callback. Any ungranted ones start PermissionActivity, with only those in its "permissions"
 * extra. PermissionPresenter drives the page: start asks the system and explains, and handleResult
 * reports the grant or denial and closes the page. Result and Page record what the code under test
 * tells them.
 */
package core.permission

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import com.daltavia.core.permission.ui.PermissionActivity
import core.permission.config.PermissionConfig
import core.permission.request.PermissionCallback
import lib.app.core.permission.presenter.PermissionPresenter
import lib.app.core.permission.presenter.PermissionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {

    /**
     * One application shared by all tests, so the grants made through its shadow belong to it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Records what the permission callback is told. */
    private class Result : PermissionCallback {
        var granted: List<String>? = null
        var denied: List<String>? = null
        // Both callbacks return true and keep the list they were given, so an untouched field
        // stays null.
        override fun onGranted(permissions: List<String>?): Boolean = true.also { granted = permissions }
        override fun onDenied(permissions: List<String>?): Boolean = true.also { denied = permissions }
    }

    /** The page the presenter drives: what it asks the system for, what it explains, whether it closed. */
    private class Page : PermissionView {
        var asked: List<String>? = null
        var explained: List<PermissionConfig>? = null
        var closed = false
        override fun close() { closed = true }
        override fun requestPermissionsCompat(permissions: Array<String>?) { asked = permissions?.toList() }
        /**
         * Answers false for every permission.
         */
        override fun shouldShowRequestPermissionRationaleCompat(permission: String) = false
        override fun showDesc(list: List<PermissionConfig>?) { explained = list }
    }

    @Test
    fun anUngrantedPermissionOpensThePermissionPageForIt() {
        // Only RECORD_AUDIO is granted, so of the two requested the page is started for CAMERA
        // alone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val result = Result()

        PermissionModule.requests.requestPermissions(app, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), result)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, started.component?.className)
        assertEquals(listOf(Manifest.permission.CAMERA), started.getStringArrayExtra("permissions")?.toList())
        // While the page is open, neither callback has been called.
        assertNull(result.granted)
        assertNull(result.denied)
    }

    @Test
    fun grantedPermissionsAreReportedAtOnceWithoutAPage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = Result()

        PermissionModule.requests.requestPermissions(app, arrayOf(Manifest.permission.CAMERA), result)

        assertEquals(listOf(Manifest.permission.CAMERA), result.granted)
        // No activity is started when everything asked for is already granted.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aDeclinedModuleExplanationIsReportedAsDenied() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = Result()
        // CAMERA is granted, yet showRationale goes straight to onCancel. Declining the module's
        // explanation alone must therefore report CAMERA as denied. grantOrDeny keeps the last
        // answer when given a boolean and returns the stored one on null.
        val module = object : PermissionRequester {
            var granted = false
            override fun getPermissions() = arrayOf(Manifest.permission.CAMERA)
            override fun showRationale(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit) = onCancel()
            override fun grantOrDeny(granted: Boolean?) = (granted ?: this.granted).also { this.granted = it }
            override fun dismiss() {}
        }

        PermissionModule.requests.requestModulesWithCallback(app, arrayOf(module), result)

        assertEquals(listOf(Manifest.permission.CAMERA), result.denied)
        assertNull(result.granted)
    }

    @Test
    fun thePageExplainsOnceAndReportsTheSystemsGrant() {
        val page = Page()
        val result = Result()
        val presenter = PermissionPresenter(page, PermissionModule.checker)

        presenter.start(arrayOf(Manifest.permission.CAMERA), result)
        assertEquals(listOf(Manifest.permission.CAMERA), page.asked)
        // The explanation is the config PermissionModule.findConfig holds for CAMERA.
        assertEquals(listOf(PermissionModule.findConfig(Manifest.permission.CAMERA)), page.explained)

        presenter.handleResult(arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(Manifest.permission.CAMERA), result.granted)
        // A full grant closes the page after reporting.
        assertTrue(page.closed)

        // The explanation shows only the first time a permission is asked for.
        PermissionPresenter(page, PermissionModule.checker).start(arrayOf(Manifest.permission.CAMERA), Result())
        assertEquals(emptyList<PermissionConfig>(), page.explained)
    }

    @Test
    fun aDeniedPermissionIsReportedAsDenied() {
        val page = Page()
        val result = Result()
        val presenter = PermissionPresenter(page, PermissionModule.checker)
        presenter.start(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), result)

        presenter.handleResult(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )

        // With CAMERA granted and RECORD_AUDIO denied, only the denied one is reported. onGranted
        // is not called for the partial grant.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), result.denied)
        assertNull(result.granted)
        assertTrue(page.closed)
    }

    @Test
    fun aLocationRequestOpensThePermissionPageAsTheAppDeclaresIt() {
        val result = Result()

        // Location is never granted here, so the request opens the page with ACCESS_FINE_LOCATION
        // as asked.
        PermissionModule.requests.requestPermissions(app, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), result)

        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(app).nextStartedActivity.getStringArrayExtra("permissions")?.toList())
        // Opening the page does not report a denial.
        assertNull(result.denied)
    }
}
