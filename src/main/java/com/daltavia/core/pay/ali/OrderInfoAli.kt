package com.daltavia.core.pay.ali

import com.daltavia.core.pay.common.bean.OrderInfo

/**
 * An order to pay through the Alipay SDK: the signed order string the server made.
 */
class OrderInfoAli : OrderInfo() {
    var sign_str: String? = null
}
