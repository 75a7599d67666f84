/*
 * Order fields: the trade number and how its result should be displayed, by default a toast.
 */
package com.daltavia.core.pay.common.bean

import app.common.model.JsonModel
import app.pay.core.model.DisplayType

open class OrderInfo : JsonModel() {
    var out_trade_no: String? = null
    var pay_result_type: DisplayType? = DisplayType.Toast
}
