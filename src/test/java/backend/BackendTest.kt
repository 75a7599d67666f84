package backend

import app.network.api.ApiClient
import org.junit.Before
import org.junit.BeforeClass

/**
 * Base of the tests that talk to the backend stand-in through the app's ApiClient.
 */
abstract class BackendTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // A test class run in another sandbox has its own server and pointed the app at it.
            System.setProperty(BackendServer.API_URL_PROPERTY, BackendServer.shared().baseUrl)
            System.setProperty(BackendServer.OSS_ENDPOINT_PROPERTY, BackendServer.shared().ossEndpoint)
        }
    }

    protected val backend = BackendServer.shared()

    @Before
    fun resetClient() {
        // Services cached by an earlier app in this sandbox may name another server.
        ApiClient.reset()
    }
}
