/*
 * Locates the device through LocationManager's current service after deviceFixAt sets a GPS fix on
 * the platform. The tests check the coordinates, their signs and the remembered last location.
 * Without deviceFixAt, locate yields null.
 */
package app.location

import backend.await
import com.daltavia.base.location.model.LocationModel
import app.location.service.LocationOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch

/**
 * Locating the user through the service the app's LocationManager sets up at start.
 */
@RunWith(RobolectricTestRunner::class)
class LocationManagerTest {

    /**
     * Blocks on a latch until getMyLocation answers, and returns the model it passed, null
     * included.
     */
    private fun locate(): LocationModel? {
        val latch = CountDownLatch(1)
        var result: LocationModel? = null
        LocationManager.getCurrentService().getMyLocation(LocationOptions()) { result = it; latch.countDown() }
        await(latch)
        return result
    }

    @Test
    fun theDevicesFixIsReturnedAndKeptAsTheLastLocation() {
        deviceFixAt(30.25, 120.17)

        val located = locate()

        // Coordinates are compared within 1e-6 degrees, so rounding inside the model does not fail
        // the check.
        assertEquals(30.25, located!!.latitude, 1e-6)
        assertEquals(120.17, located.longitude, 1e-6)
        assertEquals(30.25, LocationManager.getCurrentService().getLastLocation()!!.latitude, 1e-6)
    }

    @Test
    fun aFixSouthAndWestOfZeroKeepsItsSigns() {
        deviceFixAt(-33.87, -70.65)

        val located = locate()

        assertEquals(-33.87, located!!.latitude, 1e-6)
        assertEquals(-70.65, located.longitude, 1e-6)
    }

    @Test
    fun withoutPermissionNothingIsLocated() {
        // This test never calls deviceFixAt, so fine location is never granted.
        assertNull(locate())
    }
}
