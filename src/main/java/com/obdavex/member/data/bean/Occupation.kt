package com.obdavex.member.data.bean

import app.common.model.JsonModel

/**
 * 职业和身份
 */
class Occupation(var profession: String? = null, var identity: String? = null) : JsonModel()
