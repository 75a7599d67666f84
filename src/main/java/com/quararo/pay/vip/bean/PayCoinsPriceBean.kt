package com.quararo.pay.vip.bean

import app.common.model.JsonModel

/**
 * 充值金币套餐价格
 */
data class PayCoinsPriceBean(
    var id: Int,
    var coins: Int,
    var price: Int,
    var isCheck: Boolean = false
) : JsonModel()
