/*
 * Holds VIP status, expiry time and privilege entries; every field is nullable, so absent values
 * stay null.
 */
package com.quararo.pay.vip.bean

import app.common.model.JsonModel

class VipDetailBean : JsonModel() {

    var vip_expired_time: Long? = null
    var privileges: List<DataBean>? = null
    var vip: Boolean? = null

    /**
     * Nested privilege entry, distinct from the package-level DataBean that Product uses.
     */
    class DataBean : JsonModel() {
        var desc: String? = null
        var banner: String? = null
        var preview: String? = null
        var last_content: String? = null
        var icon: String? = null
        var sensor_content: String? = null
        var title: String? = null
        var vip: Boolean? = null

    }
}
