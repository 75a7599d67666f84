/*
 * Model pairing a display value with its unit, color and dp size.
 */
package com.obdavex.business.pay.api.utils

import app.common.model.JsonModel

class TextItem(
    var value: String = "100",
    var unit: String = "金币",
    var valueColor: String = "#303030",
    var valueDp: Float = 16.toFloat(),
) : JsonModel()
