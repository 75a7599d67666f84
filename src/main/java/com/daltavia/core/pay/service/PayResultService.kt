/*
 * Background worker that takes a PayResult from the pay_result extra. For toast-type results it
 * shows a success or failure toast and then posts the result on the pay_result event bus. For
 * WeChat H5 payments the outcome comes from the checkStatus callback. For all other payments the
 * success flag already stored in the result is used.
 */
package com.daltavia.core.pay.service

import android.app.IntentService
import android.content.Intent
import common.ui.ToastUtils
import app.pay.api.PayRepository
import app.pay.api.PayStatusChecker
import app.pay.core.PayLogs
import app.pay.core.model.DisplayType
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.common.bean.PayResult

class PayResultService : IntentService("PayResultService") {

    private val tag: String = PayResultService::class.java.simpleName

    private val sender: PayStatusChecker = PayRepository()

    private fun handleResult(payResult: PayResult) {
        // A status check is requested for every result handled here, but only the WeChat H5 case
        // acts on its answer.
        sender.checkStatus(payResult.out_trade_no) { isPaySuccess: Boolean ->
            PayLogs.logger.i(tag, "pay:: $isPaySuccess")
            // WeChat H5 payments only know their outcome after the status check
            if (payResult.isWxH5) {
                payResult.success = isPaySuccess
                handleWechatPay(isPaySuccess, payResult)
            }
        }
        // H5 results are finished inside the callback, so returning here avoids a second toast and
        // post.
        if (payResult.isWxH5) {
            return
        }
        val isPaySuccess = payResult.success
        handleWechatPay(isPaySuccess, payResult)
    }

    private fun handleWechatPay(isPaySuccess: Boolean, payResult: PayResult) {
        if (isPaySuccess) {
            ToastUtils.show("支付成功")
        } else {
            ToastUtils.show("支付失败")
        }
        LifecycleEventBus.of("pay_result").post(payResult)
    }

    override fun onHandleIntent(intent: Intent?) {
        val payResult: PayResult? = intent?.getSerializableExtra("pay_result") as? PayResult
        PayLogs.logger.i(tag, "onHandleIntent:: payResult=$payResult")
        // Only Toast results are handled; Result, Custom, a missing extra or any other value does
        // nothing, and the Toast branch can match only when payResult is non-null.
        when (payResult?.resultType) {
            DisplayType.Toast.ordinal -> handleResult(payResult!!)
            DisplayType.Result.ordinal -> {}
            DisplayType.Custom.ordinal -> {}
        }
    }
}
