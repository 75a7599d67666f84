/*
 * Holds a single nullable result string, null by default.
 */
package com.obdavex.feature.login.captcha.bean

import androidx.annotation.Keep

@Keep
data class SendCaptchaResponse(
    var result: String? = null
) {
}
