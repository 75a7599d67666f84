/*
 * JSON model pairing a selected item's text with its list position.
 */
package com.obdavex.recommend.recommend.bean

import app.common.model.JsonModel

class ItemSelectedData : JsonModel() {

    var content: String? = null

    var position: Int = 0

}
