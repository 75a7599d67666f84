package app.analytics

import backend.BackendServer
import com.laifeiyu.R
import com.obdavex.MainApplication
import com.obdavex.feature.login.LoginScreens
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * The analytics run the Sensors SDK when a Sensors server is set: what the app tracks reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest : LoginScreens() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun sensorsServer() {
            System.setProperty(MainApplication.ANALYTICS_SERVER_URL, BackendServer.shared().baseUrl + "sa")
        }

        @JvmStatic
        @AfterClass
        fun noSensorsServer() {
            System.clearProperty(MainApplication.ANALYTICS_SERVER_URL)
        }
    }

    @Test
    fun aClickOnTheLoginGuideIsTrackedThroughTheSensorsSdk() {
        val guide = startGuide()
        val tracked = Collections.synchronizedList(ArrayList<String>())
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { name, _ -> tracked.add(name); true }

        guide.click(R.id.phone_login_btn)

        runUntil("the click at the SDK") { "login_register_click" in tracked }
    }
}
