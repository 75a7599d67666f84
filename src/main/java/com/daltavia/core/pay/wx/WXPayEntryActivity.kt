package com.daltavia.core.pay.wx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.pay.config.PayConfig
import app.pay.config.ResultMessages.toMessage
import app.pay.core.PayLogs
import app.pay.core.model.DisplayType
import app.pay.core.model.PayMethod2
import com.daltavia.core.pay.common.bean.PayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import storage.kv.KvStore

/**
 * WeChat's pay entry (the manifest's <package>.wxapi.WXPayEntryActivity): WeChat hands it the result
 * of an APP payment. The order is the one WxPayClient kept; PayResultService checks it and reports
 * the result, as for Alipay.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val tag = WXPayEntryActivity::class.java.simpleName

    private val api by lazy { WXAPIFactory.createWXAPI(this, PayConfig.config.value, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent that is not WeChat's answer has nothing to report.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        PayLogs.logger.info(tag, "onResp:: type=${resp.type}, errCode=${resp.errCode}")
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val payResult = PayResult().apply {
                success = resp.errCode == BaseResp.ErrCode.ERR_OK
                msg = resp.errCode.toMessage()
                out_trade_no = KvStore.getPrimaryStore().getString("out_trade_no")
                resultType = KvStore.getPrimaryStore().getInt("pay_result_type", DisplayType.Toast.ordinal)
                payMethod = PayMethod2.WX.key
            }
            startService(Intent("com.daltavia.pay.PayResultService").putExtra("pay_result", payResult).setPackage(packageName))
        }
        finish()
    }
}
