/*
 * Model for a purchasable product whose price is kept as text and whose SKU count and type default
 * to zero. The nested Data carries optional display extras such as title, badge, image and small
 * icon.
 */
package com.obdavex.business.pay.api.bean

import app.common.model.JsonModel

class Product : JsonModel() {
    var id: String? = null
    var default = false
    var desc: String? = null
    var extra: String? = null
    var name: String? = null
    var price: String? = null
    var sku_count = 0
    var sku_type = 0
    var data: Data? = null

    class Data : JsonModel() {
        var pro_key: String? = null
        var pro_type: String? = null
        var title: String? = null
        var badge: String? = null
        var image: String? = null
        var small_icon: String? = null
    }
}
