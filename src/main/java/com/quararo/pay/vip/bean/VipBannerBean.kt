package com.quararo.pay.vip.bean

import app.common.model.JsonModel

/**
 * 会员权益
 */
data class VipBannerBean(
    var rightType: Int,
    var rightName: String,
    var rightDes: String = "",
    var rightDrawable: Int = 0,
    var mVipType: Int = 1
) : JsonModel()
