/*
 * Wraps an optional list of sample strings in a JsonModel subclass.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel

class AudioSignSamples : JsonModel() {
    var samples: List<String>? = null
}
