package com.daltavia.core.pay.wx

import com.daltavia.core.pay.common.bean.OrderInfo

/**
 * An order to pay through the WeChat SDK: the fields of its PayReq.
 */
class OrderInfoWx : OrderInfo() {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
