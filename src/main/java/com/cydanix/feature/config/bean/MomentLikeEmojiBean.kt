/*
 * Pairs an optional numeric id with an optional url string.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel

class MomentLikeEmojiBean : JsonModel() {
    var id: Int? = null
    var url: String? = null
}
