/*
 * Response model with a nullable coin count defaulting to zero and a nullable integral string.
 */
package com.obdavex.business.gift.view.panel.bean

import app.common.model.JsonModel

class GiftRoseResponse : JsonModel() {
    var coin: Long? = 0

    var integral: String? = null

}
