/*
 * Config model holding two nullable Long intervals, both null until set.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import app.common.model.JsonModel

@Keep
class ReqMatchLoopInterval: JsonModel() {
    var interval: Long? = null
    var short_interval: Long? = null
}
