package com.cydanix.feature.config.bean

import app.common.model.JsonModel

/**
 * The warning shown in a chat with a high-risk member.
 */
class HighRiskBean : JsonModel() {
    var content: String? = null
}
