/*
 * Config model holding four nullable tip strings, all null by default.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel

class Setting1V1ConsumeTips(
        var tip00: String? = null,
        var tip01: String? = null,
        var tip10: String? = null,
        var tip11: String? = null
) : JsonModel()
