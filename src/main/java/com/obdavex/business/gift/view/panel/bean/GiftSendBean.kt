/*
 * Request model for sending one gift: gift id, count, scene and receiver, with target_source
 * defaulting to OBDAVEX and sku_type to "coin".
 */
package com.obdavex.business.gift.view.panel.bean

import app.common.model.JsonModel
import gift.panel.model.AppBrand

data class GiftSendBean(
    var gift_id: Int,
    var target_source: AppBrand? = AppBrand.OBDAVEX,
    var count: Int,
    var scene_type: String?,
    var scene_id: String?,
    var category: String?,
    var target_id: String?, // 接收礼物的id
    // 礼物余额类型
    var sku_type: String? = "coin",
) : JsonModel()
