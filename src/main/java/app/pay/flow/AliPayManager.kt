/*
 * Pays through Alipay in two steps. PayRepository first fetches a signed order for the given
 * PayData. The lazily created AliPayHandler is then handed an OrderInfoAli built from that order.
 */
package app.pay.flow

import android.app.Activity
import app.pay.alisdk.AliPayHandler
import app.pay.api.PayRepository
import app.pay.core.handler.PayHandler
import app.pay.core.PayLogs.logger
import common.ui.ToastUtils
import com.daltavia.core.pay.ali.OrderInfoAli
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.OrderInfo

class AliPayManager(activity: Activity) : PayHandler {

    private val tag = AliPayManager::class.java.simpleName

    private val payClient = PayRepository()

    private val payHelper by lazy {
        AliPayHandler(activity)
    }

    override fun <T : OrderInfo> pay(info: T) {
        logger.i(tag, "pay:: data=$info")
        // Any OrderInfo that is not a PayData is ignored without feedback.
        if (info !is PayData) return
        payClient.fetchAliOrder(info) { success, data ->
            if (success) {
                val aliOrder = data?.alipay_app
                // Only out_trade_no and alipay_app.sign_str are carried over; other response
                // fields are not used.
                val orderInfoAli =
                    OrderInfoAli().apply {
                        out_trade_no = data?.out_trade_no
                        sign_str = aliOrder?.sign_str
                    }
                payHelper.pay(orderInfoAli)
            } else {
                ToastUtils.show("服务器繁忙，请稍后再试")
            }
        }
    }

    override fun isSupport(): Boolean {
        // Calling this creates the AliPayHandler if pay has not already done so.
        return payHelper.isSupport()
    }
}
