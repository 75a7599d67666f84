/*
 * Serializable payment outcome that is passed to PayResultService in an intent extra and posted on
 * the pay_result event bus.
 */
package com.daltavia.core.pay.common.bean

import app.common.model.JsonModel
import app.pay.core.model.DisplayType
import java.io.Serializable

class PayResult : JsonModel(), Serializable {

    var success: Boolean = false
    var resultType: Int? = DisplayType.Toast.ordinal
    var msg: String? = null
    var isWxH5: Boolean = false
    var out_trade_no: String? = null
    var payMethod: String? = null
}
