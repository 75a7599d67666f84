/*
 * A BaseBean with two nullable fields, both null until assigned.
 */
package com.daltavia.core.pay.bean

import lib.core.common.model.base.BaseBean

class H5PayResponse : BaseBean() {
    var out_trade_no: String? = null
    var fake_wechat_pay: HashMap<String, String>? = null
}
