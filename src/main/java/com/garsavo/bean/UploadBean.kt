package com.garsavo.bean

import app.common.model.JsonModel

/**
 * Holds an upload's URL, preview and status.
 */
class UploadBean : JsonModel() {
    var url: String? = null
    var status: Int? = null
    var preview: String? = null
}
