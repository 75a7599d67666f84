package com.daltavia.core.pay.bean

import app.common.model.JsonModel

/**
 * The state of an order: result_code 1 once it is paid.
 */
class PayResponse : JsonModel() {
    var out_trade_no: String? = null
    var result_code: Int? = null
}
