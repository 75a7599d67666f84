/*
 * Groups one category's pay method keys with two separate nullable lists: plain products and
 * auto_products.
 */
package com.quararo.pay.vip.bean

import app.common.model.JsonModel
import java.util.ArrayList

class ProductWrapper : JsonModel() {
    var category: String? = null
    var default_pay_method: String? = null
    var pay_methods: Array<String>? = null
    var products: ArrayList<Product>? = null
    var auto_products: ArrayList<Product>? = null

}
