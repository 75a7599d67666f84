package com.quararo.pay.vip.bean

import app.common.model.JsonModel

/**
 * vip套餐价格
 */
data class VipPriceBean(
    val id: Int,
    var length: Int,
    var totalPrice: Int,
    var unitPrice: Float,
    var savePresent: Int,
    var isCheck: Boolean = false
) : JsonModel()
