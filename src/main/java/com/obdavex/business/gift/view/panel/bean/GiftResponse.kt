/*
 * Response model wrapping a nullable gift list, left null until assigned.
 */
package com.obdavex.business.gift.view.panel.bean

import com.daltavia.core.common.bean.gift.Gift
import app.common.model.JsonModel

class GiftResponse : JsonModel() {
    var gift: List<Gift>? = null
}
