/*
 * Runs WeChat payment with an H5 fallback. pay stamps the app id and package name on the PayData
 * and asks PayRepository for an order. On success, startWxApp launches the app through
 * WxPayClient. Error code 60056 or -1, or a failed app launch, goes to startH5, which requests an
 * MWEB order and opens WxH5Page with its callback.
 */
package app.pay.flow

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.pay.PayManager
import app.pay.api.PayRepository
import app.pay.config.WxPayClient
import app.pay.core.handler.PayHandler
import app.pay.core.PayLogs.logger
import app.util.parse.isNullish
import app.core.common.utils.AppContext
import com.daltavia.core.pay.bean.OrderWrapper
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.OrderInfo
import com.daltavia.core.pay.service.WxH5Page
import com.daltavia.core.pay.wx.OrderInfoWx

class WxPayManager(activity: Activity) : PayHandler {

    private val tag = WxPayManager::class.java.simpleName

    private val payClient = PayRepository()

    private val fragmentManager by lazy {
        (activity as? FragmentActivity)?.supportFragmentManager
    }

    private val wxSdk by lazy {
        WxPayClient(activity)
    }

    override fun <T : OrderInfo> pay(info: T) {
        logger.i(tag, "pay:: data=$info")
        if (info !is PayData) return
        // A null wxConfig leaves appid null, and the order request still goes out.
        info.appid = PayManager.config.wxConfig?.value
        info.package_name = AppContext.get().packageName

        payClient.fetchWxOrder(info) { success, code, data ->
            if (success) {
                startWxApp(data, info)
            } else {
                // 这些错误码下改用H5支付
                if (code == 60056 || code == -1) {
                    startH5(info)
                }
            }
        }
    }

    private fun startH5(info: PayData) {
        // Set on the caller's PayData itself, so the object keeps MWEB after this call.
        info.trade_type = "MWEB"
        payClient.fetchWxOrder(
            info
        ) { sh5, _, dh5 ->
            if (sh5) {
                val wxOrderH5 = dh5?.wechat_pay
                // The page opens only when there is a callback; fragmentManager is null when the
                // activity is not a FragmentActivity.
                if (!wxOrderH5?.callback.isNullish())
                    WxH5Page.start(fragmentManager, wxOrderH5?.callback, dh5?.out_trade_no)
            }
        }
    }

    private fun startWxApp(data: OrderWrapper?, payData: PayData) {
        // Field names differ between the response and the request, e.g. noncestr goes to nonceStr
        // and packages goes to packageValue.
        val wxOrder = data?.wechat_pay
        val orderWx = OrderInfoWx()
        orderWx.apply {
            out_trade_no = data?.out_trade_no
            appId = wxOrder?.appid
            nonceStr = wxOrder?.noncestr
            packageValue = wxOrder?.packages
            partnerId = wxOrder?.partnerid
            prepayId = wxOrder?.prepayid
            timeStamp = wxOrder?.timestamp
            sign = wxOrder?.sign
        }
        // Set before pay, because WxPayClient calls the listener right after sendReq inside pay; a
        // false send reuses the same PayData for the H5 attempt.
        wxSdk.setListener {
            if (it.not()) {
                logger.i(tag, "pay:: wxSdk start error startH5")
                startH5(payData)
            }
        }
        wxSdk.pay(orderWx)
    }

    override fun isSupport(): Boolean {
        return wxSdk.isSupport()
    }
}
