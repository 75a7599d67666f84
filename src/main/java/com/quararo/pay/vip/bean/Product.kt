/*
 * One purchasable item with mutable fields; counts start at zero, and the optional DataBean sits
 * in data.
 */
package com.quararo.pay.vip.bean

import app.common.model.JsonModel

class Product : JsonModel() {
    var name: String? = null
    var price: String? = null
    var sku_count: Int = 0
    var default: Boolean = false
    var id: String? = null
    var data: DataBean? = null
    var sku_type: Int = 0
    var desc: String? = null
    var extra: String? = null

}
