/*
 * JSON model holding a risk code, which defaults to 0, and risk info text.
 */
package com.obdavex.feature.webview.api.bean

import app.common.model.JsonModel

class Sign : JsonModel() {
    var risk_code: Int? = 0
    var risk_info: String? = null
}
