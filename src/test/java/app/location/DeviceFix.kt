package app.location

import android.Manifest
import android.location.Location
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.location.LocationManager as SystemLocationManager

/**
 * The device as the platform locates it: location allowed to the app, and the GPS's last fix at
 * [latitude], [longitude].
 */
fun deviceFixAt(latitude: Double, longitude: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val system = app.getSystemService(SystemLocationManager::class.java)
    shadowOf(system).setProviderEnabled(SystemLocationManager.GPS_PROVIDER, true)
    shadowOf(system).setLastKnownLocation(SystemLocationManager.GPS_PROVIDER, Location(SystemLocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
    })
}
