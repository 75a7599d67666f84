/*
 * AliAuthParam fields plus a success flag, a numeric code and an optional error message.
 */
package com.daltavia.feature.auth.ali.repository.data

import androidx.annotation.Keep
import com.daltavia.feature.auth.ali.external.bean.AliAuthParam

@Keep
class AliAuthResponse(
    val success: Boolean = false,
    val code: Int = 0,
    var error: String? = null
) : AliAuthParam()
