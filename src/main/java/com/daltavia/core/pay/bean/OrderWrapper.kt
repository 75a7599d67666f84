package com.daltavia.core.pay.bean

import app.common.model.JsonModel

/**
 * An order the server placed: its number and what the chosen channel needs to pay it.
 */
class OrderWrapper : JsonModel() {
    var out_trade_no: String? = null
    var alipay_app: AliOrder? = null
    var wechat_pay: WxOrder? = null

    class AliOrder : JsonModel() {
        var sign_str: String? = null
    }

    /**
     * The WeChat pay request; callback is the H5 pay page of an MWEB order.
     */
    class WxOrder : JsonModel() {
        var appid: String? = null
        var noncestr: String? = null
        var packages: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var timestamp: String? = null
        var sign: String? = null
        var callback: String? = null
    }
}
