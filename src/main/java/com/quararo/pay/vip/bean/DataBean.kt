/*
 * Plain holder of nullable string fields that Product keeps in its data field; every field starts
 * null.
 */
package com.quararo.pay.vip.bean

import app.common.model.JsonModel

class DataBean : JsonModel() {
    var small_icon: String? = null
    var pro_key: String? = null
    var pro_type: String? = null
    var badge: String? = null
    var title: String? = null
    var image: String? = null
}
