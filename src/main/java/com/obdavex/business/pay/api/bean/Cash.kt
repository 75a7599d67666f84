/*
 * Cash amounts, integral, tax and account login, all nullable, default null.
 */
package com.obdavex.business.pay.api.bean

import app.common.model.JsonModel

class Cash : JsonModel() {
    var money: Int? = null
    var integral: Int? = null
    var tax_money: Int? = null
    var alipay_login: String? = null
}
