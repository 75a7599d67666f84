/*
 * Starts an Alipay SDK payment for an order and reports the outcome. pay checks the order's sign
 * string, then calls payV2 on a new thread. handleResult runs on that same thread, turns the
 * result map into a PayResult and sends it to the app's own result service.
 */
package app.pay.alisdk

import android.app.Activity
import android.content.Intent
import com.alipay.sdk.app.PayTask
import com.daltavia.core.pay.ali.OrderInfoAli
import com.daltavia.core.pay.ali.R
import com.daltavia.core.pay.common.bean.OrderInfo
import com.daltavia.core.pay.common.bean.PayResult
import app.core.common.utils.AppContext
import common.ui.ToastUtils
import app.pay.core.PayLogs
import app.pay.core.handler.PayHandler
import app.pay.core.model.PayMethod2
import app.util.parse.isNullish

class AliPayHandler(
    private val activity: Activity?
) : PayHandler {

    private val tag = AliPayHandler::class.java.simpleName

    override fun isSupport(): Boolean = true

    override fun <T : OrderInfo> pay(info: T) {
        PayLogs.logger.info(tag, "pay:: payInfo=$info")

        // An order that is not an OrderInfoAli becomes null here, so its sign string is read as
        // null.
        val payInfo = info as? OrderInfoAli
        if (isNullish(payInfo?.sign_str)) {
            PayLogs.logger.error(tag, "pay:: sign_str is null")
            ToastUtils.show(activity?.getString(R.string.pay_ali_server_error))
            return
        }

        // The Alipay SDK call runs on its own thread
        val runnable = Runnable {
            val result = PayTask(activity).payV2(payInfo?.sign_str, true)
            handleResult(result, payInfo)
        }

        Thread(runnable).start()
    }

    fun handleResult(result: Map<String, String>?, orderData: OrderInfo?) {
        PayLogs.logger.info(tag, "doResult:: result= $result")
        val resultStatus = result?.get("resultStatus")
        val payResult = PayResult().apply {
            // Only status "9000" counts as success, so a null result map gives false and an empty
            // message.
            success = resultStatus == "9000"
            msg = AliResultMessages.getResultMessage(resultStatus)
            out_trade_no = orderData?.out_trade_no
            // An ordinal depends on the enum's declaration order, so reordering that enum changes
            // the value sent.
            resultType = orderData?.pay_result_type?.ordinal
            payMethod = PayMethod2.ALI.key
        }

        val intent = Intent("com.daltavia.pay.PayResultService").apply {
            putExtra("pay_result", payResult)
            // Setting the package makes the intent explicit, which startService requires on
            // current Android versions.
            `package` = AppContext.get().packageName
        }
        activity?.startService(intent)
    }
}
