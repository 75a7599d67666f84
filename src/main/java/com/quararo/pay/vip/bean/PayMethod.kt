/*
 * Describes one way to pay; the companion builds two fixed entries, keyed weixin then alipay, and
 * neither sets default.
 */
package com.quararo.pay.vip.bean

import app.common.model.JsonModel
import com.quararo.pay.vip.R

/**
 * 支付方式
 */
data class PayMethod(
    var key: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var icon: Int,
    var default: Boolean = false
) : JsonModel() {
    companion object {
        private val alipay = PayMethod(
            "alipay", "支付宝", "支付宝官方", R.drawable.pay_banner_right_female_like_me
        )
        private val wxpay = PayMethod(
            "weixin", "微信支付", "微信官方", R.drawable.pay_type_wx_ic
        )

        private val part = arrayOf(wxpay, alipay)

        /**
         * Hands out the same shared array on each call, so a write into it reaches every later
         * caller.
         */
        fun getParts(): Array<PayMethod> {
            return part
        }
    }
}
