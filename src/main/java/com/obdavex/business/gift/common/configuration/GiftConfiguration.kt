package com.obdavex.business.gift.common.configuration

import app.common.model.JsonModel

/**
 * The gift module's settings: gift_panel_style_test lists the last digits of the member ids that
 * get the vertical gift panel.
 */
class GiftConfiguration : JsonModel() {
    var gift_panel_style_test: List<Int>? = null

    companion object {
        @Volatile
        private var current: GiftConfiguration? = null

        @JvmStatic
        fun get(): GiftConfiguration? = current
    }
}
