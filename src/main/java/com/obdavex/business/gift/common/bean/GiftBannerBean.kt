package com.obdavex.business.gift.common.bean

import app.common.model.JsonModel

/**
 * A banner of the gift panel: its image, name, place in the carousel and the page it opens.
 */
open class GiftBannerBean : JsonModel() {
    var img_url: String? = null
    var name: String? = null
    var order: Int? = null
    var skip_url: String? = null
}
