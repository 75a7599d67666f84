package com.obdavex.business.obdavex.download.bean

import app.common.model.JsonModel

/**
 * The effect resources of the gifts: for each gift id, the zip that holds its svga, mp4 or sound.
 */
class GiftResResponse : JsonModel() {
    var resUrlList: List<GiftRes>? = null

    class GiftRes : JsonModel() {
        var id: String? = null
        var url: String? = null
    }
}
