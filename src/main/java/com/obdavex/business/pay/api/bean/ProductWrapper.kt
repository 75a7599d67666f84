package com.obdavex.business.pay.api.bean

import app.common.model.JsonModel

/**
 * Groups a category's products with their total count, allowed and default payment method keys,
 * and a first-pay flag. data holds one url.
 */
class ProductWrapper : JsonModel() {
    var category: String? = null
    var total_count: Long = 0
    var default_pay_method: String? = null
    var first_pay: Boolean? = null
    var pay_methods: Array<String>? = null
    var products: ArrayList<Product>? = null
    var data: FirstData? = null

    class FirstData : JsonModel() {
        var url: String? = null
    }
}
