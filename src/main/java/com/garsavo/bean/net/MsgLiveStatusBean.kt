/*
 * Reports whether a user is live and in which room, with is_live defaulting to false.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel

class MsgLiveStatusBean : JsonModel() {
    var is_live:Boolean? = false
    var room_id:String? = null
}
