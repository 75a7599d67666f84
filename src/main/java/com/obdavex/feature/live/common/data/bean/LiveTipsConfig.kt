/*
 * Carries optional rules and tips text, both null by default.
 */
package com.obdavex.feature.live.common.data.bean

import app.common.model.JsonModel

class LiveTipsConfig(
    val rules: String? = null,
    val tips: String? = null
) : JsonModel()
