package vip.pay

import android.app.Activity
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.ProductWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vip.pay.contract.PayView
import vip.pay.data.ProductRepositoryImpl
import vip.pay.presenter.PayPresenterImpl
import vip.pay.presenter.VipDetailViewModel

/**
 * Buying VIP as the VIP center and the buy dialog run it: the member's VIP detail, the VIP terms
 * on sale, and the order placed for the chosen term.
 */
@RunWith(RobolectricTestRunner::class)
class VipTest : BackendTest() {

    @Test
    fun aMemberWithoutVipSeesThePrivilegesAndOrdersATerm() {
        signIn("20103")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val detail = VipDetailViewModel()
        detail.loadVipDetail()
        waitFor { detail.vipDetailLive.value != null }
        assertEquals(false, detail.vipDetailLive.value!!.vip)
        // AssetState lists two privileges, the same for every member.
        assertEquals(2, detail.vipDetailLive.value!!.privileges!!.size)

        // Set only by showAllProductList; every other PayView callback is empty, so a load that
        // never delivers products leaves this null and the wait below is never met.
        var shown: Pair<ProductWrapper?, List<PayMethod>>? = null
        val presenter = PayPresenterImpl(object : PayView {
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun empty(visible: Boolean, error: String?) {}
            override fun showAllProductList(productWrapper: ProductWrapper?, payMethods: List<PayMethod>) {
                shown = productWrapper to payMethods
            }
            override fun getActivity() = activity
        }, ProductRepositoryImpl())
        presenter.loadProducts("vip", null)
        waitFor { shown != null }
        // The same ids, in the same order, as the "vip" category in AssetState.
        assertEquals(listOf("vip_1", "vip_3"), shown!!.first!!.products!!.map { it.id })
        // Only alipay comes through, although the server's payMethods also lists weixin.
        assertEquals(listOf("alipay"), shown!!.second.map { it.key })

        // Order keys are taken before paying, so exactly one new order can be picked out
        // afterwards.
        val before = backend.state.assets.orders.keys.toSet()
        presenter.pay("buy_vip", "vip_3", "alipay")
        waitFor { backend.state.assets.orders.keys.any { it !in before } }
        val order = backend.state.assets.orders.filterKeys { it !in before }.values.single()
        assertEquals("vip_3", order.getString("product_id"))
        // newOrder stores every order with paid false, so placing the order does not mark it paid.
        assertFalse(order.getBoolean("paid"))
    }
}
