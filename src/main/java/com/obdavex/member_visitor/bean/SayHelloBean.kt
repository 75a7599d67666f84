/*
 * A JSON model that holds an optional gift and an optional conversation id.
 */
package com.obdavex.member_visitor.bean

import app.common.model.JsonModel
import com.daltavia.core.common.bean.gift.Gift

class SayHelloBean : JsonModel() {
    var gift: Gift? = null
    var conversation_id: String? = null
}
