/*
 * Opens the VIP buy dialog by its route in the started app and follows the chosen pay type through
 * it. The first test clicks ll_pay_type to open PayTypeSelectDialog as a child of the buy dialog,
 * and picks view_alipay_bg. It then checks the label in tv_pay_type, clicks tv_get_right, and
 * finds the new backend order with channel alipay for the signed-in member. The second test opens
 * the pay type dialog, then saves and rebuilds the activity as a rotation does. A pick made in the
 * restored child dialog must still reach the restored buy dialog's label.
 */
package vip.pay

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.laifeiyu.R
import com.quararo.pay.vip.ui.PayNormalVipBuyDialog
import com.quararo.pay.vip.ui.PayTypeSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The VIP buy dialog ("/pay/buy_vip") in the started app: the pay type picked in its own dialog
 * is shown and pays the order.
 */
@RunWith(RobolectricTestRunner::class)
class VipBuyDialogTest : AppScreens() {

    @Test
    fun thePayTypePickedInItsDialogPaysTheOrder() {
        signIn("0039001")
        val activity = startApp().get() as FragmentActivity
        Router.navigate("/pay/buy_vip")
        // The condition asks for a resumed dialog, not just an added one, so clicks are made only
        // once it is on screen.
        runUntil("the buy dialog") { activity.supportFragmentManager.fragments.any { it is PayNormalVipBuyDialog && it.isResumed } }
        val buy = activity.supportFragmentManager.fragments.filterIsInstance<PayNormalVipBuyDialog>().single()
        // The price list's adapter is the sign that the VIP terms arrived; the pay type row is
        // clicked only after that.
        runUntil("the VIP terms") { buy.requireView().findViewById<RecyclerView>(R.id.rv_vip_price).adapter != null }

        buy.requireView().findViewById<View>(R.id.ll_pay_type).performClick()
        // The pay type dialog is shown through the buy dialog's childFragmentManager, so the
        // activity's own fragment list would not contain it.
        runUntil("the pay type dialog") { buy.childFragmentManager.fragments.any { it is PayTypeSelectDialog && it.isResumed } }
        buy.childFragmentManager.fragments.filterIsInstance<PayTypeSelectDialog>().single()
            .requireView().findViewById<View>(R.id.view_alipay_bg).performClick()
        run()
        assertEquals("支付宝", buy.requireView().findViewById<TextView>(R.id.tv_pay_type).text.toString())

        // Order keys are taken before the click, so the one new out_trade_no can be singled out
        // even when earlier tests left orders behind.
        val before = backend.state.assets.orders.keys.toSet()
        buy.requireView().findViewById<View>(R.id.tv_get_right).performClick()
        runUntil("the order") { backend.state.assets.orders.keys.any { it !in before } }
        val order = backend.state.assets.orders.filterKeys { it !in before }.values.single()
        // AssetState.newOrder stores the channel and member_id it is given, so these two lines
        // check what the dialog sent.
        assertEquals("alipay", order.getString("channel"))
        assertEquals("0039001", order.getString("member_id"))
    }

    @Test
    fun thePayTypePickedInADialogShownAcrossARotationIsShown() {
        signIn("0039002")
        val controller = startApp()
        Router.navigate("/pay/buy_vip")
        runUntil("the buy dialog") { (controller.get() as FragmentActivity).buyDialog()?.isResumed == true }
        val buy = (controller.get() as FragmentActivity).buyDialog()!!
        runUntil("the VIP terms") { buy.requireView().findViewById<RecyclerView>(R.id.rv_vip_price).adapter != null }
        buy.requireView().findViewById<View>(R.id.ll_pay_type).performClick()
        runUntil("the pay type dialog") { buy.childFragmentManager.fragments.any { it is PayTypeSelectDialog && it.isResumed } }

        // As a rotation does: the screen saves its state and is destroyed, and a new one is made from it.
        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        val activity = Robolectric.buildActivity(controller.get().javaClass, controller.intent).setup(saved).get() as FragmentActivity
        // The safe-call chain keeps the condition false until the new activity has a buy dialog
        // with a view and a filled price list.
        runUntil("the buy dialog again") { activity.buyDialog()?.view?.findViewById<RecyclerView>(R.id.rv_vip_price)?.adapter != null }
        val again = activity.buyDialog()!!
        // No click on ll_pay_type here: the child pay type dialog must come back by restoration
        // through the buy dialog's child manager.
        runUntil("the pay type dialog again") { again.childFragmentManager.fragments.any { it is PayTypeSelectDialog && it.isResumed } }
        again.childFragmentManager.fragments.filterIsInstance<PayTypeSelectDialog>().single()
            .requireView().findViewById<View>(R.id.view_alipay_bg).performClick()
        run()
        // The pick must update the new buy dialog, not the one destroyed before the rotation.
        assertEquals("支付宝", again.requireView().findViewById<TextView>(R.id.tv_pay_type).text.toString())
    }

    /**
     * Returns null while the rebuilt activity has no added buy dialog yet, so the waits above can
     * keep polling.
     */
    private fun FragmentActivity.buyDialog() =
        supportFragmentManager.fragments.filterIsInstance<PayNormalVipBuyDialog>().firstOrNull { it.isAdded }
}
