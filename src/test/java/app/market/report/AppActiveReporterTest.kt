package app.market.report

import app.core2.CoreManager
import backend.BackendTest
import backend.waitFor
import com.daltavia.base.common.utils.DeviceUtil
import market.active.report.CommonArgsProvider
import market.active.upload.ActiveScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.kv.KvStore

/**
 * The activation report: the app's start sends it to the backend once per install, and an
 * answer that offers WeChat sign-in is kept.
 */
@RunWith(RobolectricTestRunner::class)
class AppActiveReporterTest : BackendTest() {

    private val store get() = KvStore.getPersistentStore()

    @Test
    fun theStartReportsActivationOnceAndKeepsTheWechatOffer() {
        waitFor { store.getBoolean("action_active_upload_imei", false) }
        val deviceId = CommonArgsProvider.commonArgs().first["device_id"]!!
        val sent = backend.state.activations[deviceId]!!
        assertEquals("market_guanwang", sent.getString("channel_name"))
        assertEquals("Laifeiyu", sent.getString("app_name"))
        assertFalse(store.getBoolean("action_market_is_wx", false))

        // Once reported, a later scene sends nothing.
        backend.state.activations.clear()
        CoreManager.service.report(ActiveScene.PHONE_LOGIN)
        Thread.sleep(200)
        assertTrue(backend.state.activations.isEmpty())

        // A fresh install of a channel with WeChat sign-in keeps the offer.
        backend.state.wechatLoginChannels = setOf("market_guanwang")
        store.putBoolean("action_active_upload_imei", false)
        CoreManager.service.report(ActiveScene.GUIDE)
        waitFor { store.getBoolean("action_market_is_wx", false) }
        assertTrue(backend.state.activations.containsKey(deviceId))
    }

    @Test
    fun theStartAsksForTheOaidAndTheReportSendsItsAnswer() {
        waitFor { store.getBoolean("action_active_upload_imei", false) }
        val sent = backend.state.activations[CommonArgsProvider.commonArgs().first["device_id"]!!]!!

        // The start's request got no OAID, so asking again answers at once that there is none.
        var answer: Pair<Int, String?>? = null
        DeviceUtil.initOaid(RuntimeEnvironment.getApplication()) { _, status, message -> answer = status to message }
        assertEquals(-1 to "checkOaid :: not support current device", answer)
        assertEquals("", sent.getString("oaid"))
    }
}
