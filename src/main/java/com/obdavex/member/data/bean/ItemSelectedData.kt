/*
 * Pairs a selected item's position, default 0, with its nullable content text.
 */
package com.obdavex.member.data.bean

import app.common.model.JsonModel

/**
 * 用户选择的标签数据
 */
class ItemSelectedData : JsonModel() {
    var position: Int = 0
    var content: String? = null
}
