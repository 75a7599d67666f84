/*
 * Holds optional start and end color strings, both null by default.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import app.common.model.JsonModel

@Keep
class ColorListBg : JsonModel() {
    var endColor: String? = null
    var startColor: String? = null
}
