/*
 * Config model of invite toggles; both flags start false and the channel starts empty.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import app.common.model.JsonModel

@Keep
class SetItemInviteToggle(
        var is_open: Boolean? = false,
        var tt_channel: String? = "",
        var tt_open: Boolean? = false) : JsonModel() {
}
