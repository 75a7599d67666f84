package com.obdavex.member.data.bean

import app.common.model.JsonModel

/**
 * oss 授权信息
 */
class OssAuthData(var access_key_id: String? = null, var access_key_secret: String? = null,
                  var security_token: String? = null, var expiration: Long? = null) : JsonModel()
