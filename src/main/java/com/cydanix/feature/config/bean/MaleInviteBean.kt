/*
 * Optional duration plus an integer switch that defaults to 0.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel

class MaleInviteBean : JsonModel() {
    var duration: Int? = null
    var switch: Int = 0
}
