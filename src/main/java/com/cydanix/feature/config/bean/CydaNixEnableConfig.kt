/*
 * Config model with one nullable clipboard switch, initially true.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel

class CydaNixEnableConfig:JsonModel() {
    var enableClipboard: Boolean?= true
}
