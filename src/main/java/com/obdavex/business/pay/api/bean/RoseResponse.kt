/*
 * coin starts at 0 but may be null; integral is text.
 */
package com.obdavex.business.pay.api.bean

import app.common.model.JsonModel

class RoseResponse : JsonModel() {
    var coin: Long? = 0
    var integral: String? = null
}
