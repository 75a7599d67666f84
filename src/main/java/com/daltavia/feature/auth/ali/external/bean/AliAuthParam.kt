/*
 * Nullable token and ticket id plus a face flag, open so responses can extend it.
 */
package com.daltavia.feature.auth.ali.external.bean

import androidx.annotation.Keep

@Keep
open class AliAuthParam(
    var token: String? = null,
    var ticket_id: String? = null,
    var face: Boolean = false
)
