/*
 * Runs the coin purchase against the test backend, with member 20101 signed in and 42 coins set
 * for him before each test, on a plain Activity. loadCoinPacks builds BuyCoinPresenterImpl with a
 * view stub that keeps what showProductList hands it and releases a latch on hideLoading, so the
 * packs are read once loading is over. The order tests go through PayManager.factory with the
 * "alipay" key, then read backend.state.assets.orders and the services and toasts Robolectric
 * recorded. The result-service tests start PayResultService directly, with a PayResult in its
 * "pay_result" extra.
 */
package app.pay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.pay.buycoin.presenter.BuyCoinPresenterImpl
import app.pay.buycoin.presenter.BuyCoinView
import app.pay.wallet.api.WalletServiceImpl
import backend.BackendTest
import backend.await
import backend.signIn
import backend.waitFor
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.pay.service.PayResultService
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.ProductWrapper
import com.obdavex.business.pay.api.databinding.PayDialogFragmentBinding
import com.obdavex.business.pay.api.ui.pay.PayDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

/**
 * Buying coins as the coin screens run it: the presenter loads the balance and the coin packs,
 * the chosen pay method's handler places the order, and PayResultService reports the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class PayTest : BackendTest() {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        signIn("20101")
        // The first test expects this balance back as total_count.
        backend.state.assets.coins["20101"] = 42L
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Returns the wrapper and pay methods last shown, or a pair of nulls when showProductList was
     * not called before hideLoading.
     */
    private fun loadCoinPacks(): Pair<ProductWrapper?, List<PayMethod>?> {
        val latch = CountDownLatch(1)
        var shown: Pair<ProductWrapper?, List<PayMethod>?>? = null
        BuyCoinPresenterImpl(object : BuyCoinView {
            override fun getActivity() = activity
            override fun showLoading() {}
            // The latch is released here rather than in showProductList, so a product list that
            // never arrives still ends the wait, and the null pair is returned.
            override fun hideLoading() = latch.countDown()
            override fun showProductList(wrapper: ProductWrapper?, payMethods: List<PayMethod>?) {
                shown = wrapper to payMethods
            }
            override fun setCoinCount(wrapper: ProductWrapper?) {}
        }, WalletServiceImpl()).init()
        await(latch)
        return shown ?: (null to null)
    }

    @Test
    fun payingForACoinPackByAlipayPlacesAnOrderThatStaysUnpaid() {
        val (wrapper, methods) = loadCoinPacks()
        assertEquals(42L, wrapper!!.total_count)
        assertEquals(listOf("coin_60", "coin_300", "coin_980"), wrapper.products!!.map { it.id })
        // WeChat is not installed here, so Alipay alone is offered, and it is the default.
        assertEquals(listOf("alipay"), methods!!.map { it.key })
        assertEquals(true, methods.single().default)

        // Order keys placed before this payment; the new order is the one key outside this set,
        // and single() fails if none or more than one was added.
        val before = backend.state.assets.orders.keys.toSet()
        PayManager.factory.create(activity, "alipay")!!.pay(PayData().apply { product_id = "coin_300" })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Waits until a started service has been recorded; the lines below read it as the pay
        // result.
        waitFor { app.peekNextStartedService() != null }

        val order = backend.state.assets.orders.filterKeys { it !in before }.values.single()
        assertEquals("coin_300", order.getString("product_id"))
        assertFalse(order.getBoolean("paid"))
        // nextStartedService removes the intent that peekNextStartedService only looked at.
        val result = app.nextStartedService.getSerializableExtra("pay_result") as PayResult
        assertFalse(result.success)
        // The result names the order by its out_trade_no, which ties the report to that order.
        assertEquals(order.getString("out_trade_no"), result.out_trade_no)
    }

    @Test
    fun thePayDialogShowsTheSameCoinPackAfterTheScreenIsRecreated() {
        val (wrapper, methods) = loadCoinPacks()
        val pack = wrapper!!.products!!.first { it.id == "coin_300" }
        // A FragmentActivity supplies supportFragmentManager, and its controller is kept so the
        // screen can be recreated.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        PayDialogFragment("test", pack, methods!!).show(controller.get().supportFragmentManager, "pay")
        // Idling the main looper lets the dialog's show transaction commit before the recreate.
        shadowOf(Looper.getMainLooper()).idle()

        // After recreate, the fragment manager restores the dialog under its tag, so the lookup
        // finds the restored instance. Its price text must read ￥ followed by pack.price.
        controller.recreate()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("pay")!!
        assertEquals("￥${pack.price}", PayDialogFragmentBinding.bind(dialog.requireView()).priceText.text.toString())
    }

    @Test
    fun anOrderForAnUnknownProductIsRefused() {
        // Order count before the request; the same count afterwards shows no order was stored.
        val orders = backend.state.assets.orders.size
        // coin_1 is not among the packs the first test loads (coin_60, coin_300 and coin_980).
        PayManager.factory.create(activity, "alipay")!!.pay(PayData().apply { product_id = "coin_1" })
        // A request of an earlier test may still toast here, so the refusal is looked for by text.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.shownToasts.any { (it.view as? TextView)?.text == "服务器繁忙，请稍后再试" } }
        assertEquals(orders, backend.state.assets.orders.size)
    }

    @Test
    fun theResultServiceToastsAnUnpaidOrderAndPostsTheResult() {
        val posted = CountDownLatch(1)
        // Only a failed result counts down, so a successful result posted on the same key does not
        // end the wait.
        LifecycleEventBus.with("pay_result").observeForever<PayResult> { if (!it.success) posted.countDown() }
        val result = PayResult().apply { out_trade_no = "x1"; success = false }
        // startCommand(0, 1) passes flags 0 and start id 1, delivering the intent as a started
        // service gets it.
        Robolectric.buildService(PayResultService::class.java, Intent().putExtra("pay_result", result)).create().startCommand(0, 1)
        await(posted)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.shownToasts.any { (it.view as? TextView)?.text == "支付失败" } }
    }

    @Test
    fun anH5ResultWhoseCheckFailsIsToastedAsUnpaid() {
        // Only out_trade_no and isWxH5 are set; the test expects this result to end in the same
        // unpaid toast as a plain failed one.
        val result = PayResult().apply { out_trade_no = "x2"; isWxH5 = true }
        Robolectric.buildService(PayResultService::class.java, Intent().putExtra("pay_result", result)).create().startCommand(0, 1)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.shownToasts.any { (it.view as? TextView)?.text == "支付失败" } }
    }
}
