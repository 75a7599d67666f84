/*
 * JSON model for one recommended cover entry: avatar, titles, reason code and room reference.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class RecomCoverFaceBean : JsonModel() {

    var avatar_url: String? = null
    var rec_reason: Int = 0
    var room_id: String? = null
    var room_type: Int = 0
    var sub_title: String? = null
    var title : String? = null

}
