package com.daltavia.core.pay.bean

import com.daltavia.core.pay.common.bean.OrderInfo

/**
 * What the app asks the server to place an order for: the product, where the purchase started,
 * and for WeChat the app id, package name and trade type.
 */
class PayData : OrderInfo() {
    var product_id: String? = null
    var source: String? = null
    var appid: String? = null
    var package_name: String? = null
    var trade_type: String? = null
}
