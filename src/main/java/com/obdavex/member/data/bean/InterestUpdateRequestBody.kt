package com.obdavex.member.data.bean

import app.common.model.JsonModel

/**
 * 兴趣爱好更新接口请求体
 */
class InterestUpdateRequestBody(var tag_ids: List<Int>? = null) : JsonModel()
