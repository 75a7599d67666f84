/*
 * Response model pairing an integer type, default zero, with nullable gift banner entries.
 */
package com.obdavex.business.gift.view.panel.bean

import com.obdavex.business.gift.common.bean.GiftBannerBean
import app.common.model.JsonModel

class GiftBannerResponse : JsonModel() {
    var type = 0

    var data: List<GiftBannerBean>? = null
}
