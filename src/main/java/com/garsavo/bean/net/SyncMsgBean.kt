/*
 * Carries a batch of messages, an is_over flag defaulting to false, and a last_msg_id string.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel
import com.garsavo.msg.bean.MsgBean

class SyncMsgBean : JsonModel() {
    var msg_list: List<MsgBean>? = null
    var is_over: Boolean? = false
    var last_msg_id: String? = null
}
