/*
 * Data class carrying one nullable result string that defaults to null.
 */
package com.obdavex.feature.auth.phone.bean

import androidx.annotation.Keep

@Keep
data class SendCaptchaResponse(
    var result: String? = null
)
