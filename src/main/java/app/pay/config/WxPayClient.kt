/*
 * Sends a prepared order to WeChat through the opensdk IWXAPI. The API is built lazily on the
 * first pay from PayConfig.config.value, so PayConfig.initialize must run before that. pay copies
 * the order fields into a PayReq, saves out_trade_no and the result-type ordinal to the primary
 * KvStore, then sends the request and reports sendReq's boolean to the optional listener.
 */
package app.pay.config

import android.content.Context
import app.pay.core.handler.PayHandler
import app.pay.core.PayLogs.logger
import app.util.android.AppUtil
import app.util.parse.isNullish
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daltavia.core.pay.common.bean.OrderInfo
import com.daltavia.core.pay.wx.OrderInfoWx
import app.core.common.utils.AppContext
import common.ui.ToastUtils
import storage.kv.KvStore

class WxPayClient(val context: Context) : PayHandler {
    private val tag = WxPayClient::class.java.simpleName

    private val api by lazy {
        createApi()
    }

    // 默认未设置，不需要监听结果
    private var listener: ((Boolean) -> Unit)? = null

    override fun <T : OrderInfo> pay(info: T) {
        logger.i(tag, "pay:: payInfo=$info")
        // An argument that is not an OrderInfoWx becomes null here, and the null-safe reads below
        // carry that null through.
        val orderInfo = info as? OrderInfoWx
        // 调起微信支付界面

        if (orderInfo?.partnerId.isNullish()) {
            ToastUtils.show("服务器繁忙，请稍后再试")
        } else {
            val req = PayReq()
            req.appId = orderInfo?.appId
            req.partnerId = orderInfo?.partnerId
            req.prepayId = orderInfo?.prepayId
            req.packageValue = orderInfo?.packageValue
            req.nonceStr = orderInfo?.nonceStr
            req.timeStamp = orderInfo?.timeStamp
            req.sign = orderInfo?.sign

            // 微信支付
            // 透传微信out_trade_no
            KvStore.getPrimaryStore().putString("out_trade_no", orderInfo?.out_trade_no)
            // Both values are written before sendReq, so they are stored whatever the send
            // returns.
            KvStore.getPrimaryStore().putInt("pay_result_type", orderInfo?.pay_result_type?.ordinal)
            val sendReq = api.sendReq(req)
            // Only the outcome of sending is reported here, not the payment result; with no
            // listener set, it is dropped.
            if (listener!=null) listener?.invoke(sendReq)
            logger.i(tag, "pay:: result= $sendReq")
        }
    }

    private fun createApi(): IWXAPI {
        logger.i(tag, "getApi:: ")
        val api = WXAPIFactory.createWXAPI(context, PayConfig.config.value, false)
        api.registerApp(PayConfig.config.value)
        return api
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun isSupport(): Boolean {
        // Checks that the WeChat package is installed, using the app context rather than this
        // client's context.
        return AppUtil.isAppInstalled(AppContext.get(), "com.tencent.mm")
    }
}
