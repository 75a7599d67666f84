/*
 * JSON model for one album image: its type, URL and optional moment id.
 */
package com.obdavex.recommend.recommend.ui

import app.common.model.JsonModel

class AlbumBean : JsonModel() {

    var image_type: String = ""

    var image_url: String = ""

    var moment_id: String? = null

}
