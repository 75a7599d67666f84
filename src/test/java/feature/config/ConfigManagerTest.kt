package feature.config

import android.os.Looper
import app.cache.CachedValue
import app.cache.Refreshable
import app.core.Sdk
import app.member.MemberManager
import app.network.api.ApiClient
import backend.BackendTest
import backend.await
import com.cydanix.feature.config.bean.AppConfiguration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch

/**
 * The remote configuration, fetched through ApiClient from the backend stand-in and kept in the
 * persistent KV store.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest : BackendTest() {

    private fun refresh(pref: Refreshable<AppConfiguration>): AppConfiguration? {
        val latch = CountDownLatch(1)
        var result: AppConfiguration? = null
        pref.refresh { result = it; latch.countDown() }
        await(latch)
        return result
    }

    private fun serve(protocol: String) {
        // The configuration the app's start fetched is in before this one is served; landing
        // later, it would replace what the test fetches.
        callsAnswered()
        backend.state.appConfig = JSONObject().put("match_live_protocol", protocol)
    }

    @Test
    fun refreshTakesTheBackendsConfigAndKeepsItForTheNextStart() {
        serve("https://protocol/one")

        assertEquals("https://protocol/one", refresh(ConfigManager.getModuleConfig())?.match_live_protocol)

        // A later start has nothing in memory and reads the stored copy.
        val cached = ConfigManager.getModuleConfig() as CachedValue<AppConfiguration>
        cached.value = null
        assertEquals("https://protocol/one", cached.get()?.match_live_protocol)
    }

    @Test
    fun aSignedInMembersConfigIsFetchedWithATokenRefreshedOnTheFirst401() {
        val memberId = "10001"
        backend.state.addMember(JSONObject().put("member_id", memberId).put("nickname", "Ada"))
        MemberManager.saveUserId(memberId)
        MemberManager.saveAuthToken("session")
        Sdk.config.featureConfig.globalHeaders.memberId = memberId
        serve("https://protocol/member")
        // The token counts as stale once the app has run a few seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertTrue(MemberManager.isLoggedIn())
        assertEquals("https://protocol/member", refresh(ConfigManager.getConfigPref())?.match_live_protocol)
    }

    @Test
    fun aFailedFetchKeepsTheCachedConfig() {
        serve("https://protocol/cached")
        refresh(ConfigManager.getModuleConfig())
        serve("https://protocol/new")
        // The backend answers 404 for a path it does not serve.
        Sdk.config.apiConfig.serverUrl = backend.baseUrl + "gone/"
        ApiClient.reset()

        assertEquals("https://protocol/cached", refresh(ConfigManager.getModuleConfig())?.match_live_protocol)
    }
}
