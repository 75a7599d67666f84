package com.obdavex.member.data.bean

import app.common.model.JsonModel

/**
 * 签到详情接口返回的实体
 */
class PrefSignDetailBean(
        var date: String? = null,
        var signedDays: Int? = null,
        var signedNextPrize: Int? = null
) : JsonModel()
