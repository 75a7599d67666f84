/*
 * Carries a target's read time and avatar details, with non-null defaults of false for is_vip, 1
 * for rank and 0 for online.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel

class ReadMsgBean : JsonModel() {
    var target_id: String? = null
    var target_read_at: String? = null
    var target_avatar_url: String? = null
    var avatar_open: Boolean? = null
    var is_vip: Boolean = false
    var rank: Int = 1
    var online: Int = 0
}
