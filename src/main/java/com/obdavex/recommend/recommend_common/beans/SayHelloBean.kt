/*
 * JSON model that holds a conversation id and an optional Gift, both nullable.
 */
package com.obdavex.recommend.recommend_common.beans

import app.common.model.JsonModel
import com.daltavia.core.common.bean.gift.Gift

class SayHelloBean : JsonModel() {
    var conversation_id: String? = null
    var gift: Gift? = null
}
