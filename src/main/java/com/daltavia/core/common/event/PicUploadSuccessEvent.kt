package com.daltavia.core.common.event

import app.common.model.JsonModel

/**
 * avatarUrl defaults to an empty string rather than null when no value is given.
 */
class PicUploadSuccessEvent(
    // 头像地址
    var avatarUrl: String = ""
) : JsonModel()
