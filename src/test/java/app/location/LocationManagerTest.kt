package app.location

import android.Manifest
import android.app.Application
import android.location.Location
import backend.await
import com.daltavia.base.location.model.LocationModel
import org.robolectric.RuntimeEnvironment
import app.location.service.LocationOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import android.location.LocationManager as SystemLocationManager

/**
 * Locating the user through the service the app's LocationManager sets up at start.
 */
@RunWith(RobolectricTestRunner::class)
class LocationManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun locate(): LocationModel? {
        val latch = CountDownLatch(1)
        var result: LocationModel? = null
        LocationManager.getCurrentService().getMyLocation(LocationOptions()) { result = it; latch.countDown() }
        await(latch)
        return result
    }

    @Test
    fun theDevicesFixIsReturnedAndKeptAsTheLastLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(SystemLocationManager::class.java)
        shadowOf(system).setProviderEnabled(SystemLocationManager.GPS_PROVIDER, true)
        shadowOf(system).setLastKnownLocation(SystemLocationManager.GPS_PROVIDER, Location(SystemLocationManager.GPS_PROVIDER).apply {
            latitude = 30.25
            longitude = 120.17
        })

        val located = locate()

        assertEquals(30.25, located!!.latitude, 1e-6)
        assertEquals(120.17, located.longitude, 1e-6)
        assertEquals(30.25, LocationManager.getCurrentService().getLastLocation()!!.latitude, 1e-6)
    }

    @Test
    fun withoutPermissionNothingIsLocated() {
        assertNull(locate())
    }
}
