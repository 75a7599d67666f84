/*
 * Extends JsonModel with a nullable gift and conversation id, both starting null.
 */
package com.obdavex.member.detail.data

import app.common.model.JsonModel
import com.daltavia.core.common.bean.gift.Gift

class SayHelloBean : JsonModel() {
    var gift: Gift? = null
    var conversation_id: String? = null
}
