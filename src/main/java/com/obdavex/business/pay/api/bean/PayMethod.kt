/*
 * Describes one payment option by key, display name, description and drawable icon. The companion
 * defines the two built-in options. part lists WeChat before Alipay, and neither is marked
 * default.
 */
package com.obdavex.business.pay.api.bean

import app.common.model.JsonModel
import com.daltavia.core.pay.R

data class PayMethod(
     var key: String? = null,
     var name: String? = null,
     var desc: String? = null,
     var icon: Int,
     var default: Boolean = false
) : JsonModel() {
     companion object {
          val alipay = PayMethod("alipay", "支付宝", "支付宝官方", R.drawable.pay_icon_alipay)
          val wxpay = PayMethod("weixin", "微信", "微信官方", R.drawable.pay_icon_wechat)
          val part = arrayOf(wxpay, alipay)
     }
}
