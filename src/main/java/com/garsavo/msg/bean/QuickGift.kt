package com.garsavo.msg.bean

import app.common.model.JsonModel

/**
 * The gift a conversation offers to send with one tap.
 */
class QuickGift : JsonModel() {
    var id: String? = null
    var price: Int? = null
    var icon_url: String? = null
}
