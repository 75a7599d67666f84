package app.analytics

import android.Manifest
import com.laifeiyu.R
import com.obdavex.MainApplication
import com.obdavex.feature.login.LoginScreens
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.util.Base64
import java.util.Collections
import java.util.zip.GZIPInputStream

/**
 * The analytics run the Sensors SDK when a Sensors server is set: what the app tracks reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest : LoginScreens() {

    companion object {
        /** The events the Sensors server here was sent (the SDK posts them gzipped, in base64). */
        private val received: MutableList<String> = Collections.synchronizedList(ArrayList())
        private val sensors = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                form.split('&').find { it.startsWith("data_list=") }?.let { list ->
                    val gzipped = Base64.getMimeDecoder().decode(URLDecoder.decode(list.substringAfter('='), "UTF-8"))
                    received.add(GZIPInputStream(gzipped.inputStream()).readBytes().toString(Charsets.UTF_8))
                }
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
        }

        @JvmStatic
        @BeforeClass
        fun sensorsServer() {
            sensors.start()
            System.setProperty(MainApplication.ANALYTICS_SERVER_URL, "http://${sensors.address.address.hostAddress}:${sensors.address.port}/sa")
        }

        @JvmStatic
        @AfterClass
        fun noSensorsServer() {
            System.clearProperty(MainApplication.ANALYTICS_SERVER_URL)
            sensors.stop(0)
        }
    }

    @Test
    fun aClickOnTheLoginGuideReachesTheSensorsServer() {
        // The SDK sends only on a network it may see: a device grants it this at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val guide = startGuide()

        guide.click(R.id.phone_login_btn)
        // The SDK sends the events it stored once its flush interval has passed.
        ShadowSystemClock.advanceBy(Duration.ofMillis(SensorsDataAPI.sharedInstance().flushInterval.toLong()))

        runUntil("the click at the Sensors server") { received.any { "login_register_click" in it } }
    }
}
