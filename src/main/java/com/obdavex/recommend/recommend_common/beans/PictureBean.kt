/*
 * JSON model that wraps a single nullable image URL.
 */
package com.obdavex.recommend.recommend_common.beans

import app.common.model.JsonModel

class PictureBean : JsonModel() {
    var image_url: String? = null
}
