/*
 * Starts the app for member 20301, places a WeChat order through PayManager and plays WeChat's
 * answer back into the app, then checks the PayResultService report. The new order is spotted
 * through the out_trade_no the app keeps in the KvStore primary store. The answer is sent with
 * MMessageActV2 to the pay entry activity, whose intent Robolectric records without starting it,
 * so the test resolves that intent and builds the activity itself. The report is then run through
 * PayResultService, and the backend's record of the order is checked.
 */
package app.pay

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import backend.AppScreens
import backend.signIn
import storage.kv.KvStore
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.pay.service.PayResultService
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Paying by WeChat's app: WeChat hands its answer to the app's pay entry, which has the order the
 * app kept checked by PayResultService, as an Alipay result is.
 */
@RunWith(RobolectricTestRunner::class)
class WxPayTest : AppScreens() {

    @Test
    fun aWechatPayResultHandedToTheAppIsCheckedAndEndsUnpaid() {
        signIn("20301")
        val activity = startApp().get()
        val app = RuntimeEnvironment.getApplication()
        val before = backend.state.assets.orders.keys.toSet()
        PayManager.factory.create(activity, "weixin")!!.pay(PayData().apply { product_id = "coin_300" })
        // A stored out_trade_no that is not among the earlier orders marks the new order as handed
        // to WeChat.
        runUntil("the order handed to WeChat") { KvStore.getPrimaryStore().getString("out_trade_no").let { it != null && it !in before } }

        // WeChat (billing is not rebuilt) answers that the payment was not made, as WeChat sends it.
        val answer = Bundle().apply {
            // ERR_USER_CANCEL makes the answer a payment that was not made.
            PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXPayEntryActivity"
            bundle = answer
            content = "weixin://sendresp"
        })
        // The home's location request (its permission page) may start after WeChat's answer.
        val handed = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == app.packageName + ".wxapi.WXPayEntryActivity" }
        // The entry may be declared as an activity alias, so targetActivity is used when set, and
        // the activity's own name otherwise.
        val entry = app.packageManager.resolveActivity(handed, 0)!!.activityInfo
        Robolectric.buildActivity(Class.forName(entry.targetActivity ?: entry.name).asSubclass(Activity::class.java), handed).setup()

        // Drains the started services and keeps the last one with the result service's action.
        val report = generateSequence { shadowOf(app).nextStartedService }.last { it.action == "com.daltavia.pay.PayResultService" }
        val result = report.getSerializableExtra("pay_result") as PayResult
        assertFalse(result.success)
        // Running the report through the service is expected to check the order at the backend,
        // counted in its checks field, and to toast the unpaid result.
        Robolectric.buildService(PayResultService::class.java, report).create().startCommand(0, 1)
        runUntil("the unpaid toast") { shadowOf(app).shownToasts.any { (it.view as? TextView)?.text == "支付失败" } }
        val order = backend.state.assets.orders[result.out_trade_no]!!
        runUntil("the order checked") { order.optInt("checks") > 0 }
        assertEquals("coin_300", order.getString("product_id"))
        assertFalse(order.getBoolean("paid"))
    }
}
