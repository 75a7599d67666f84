/*
 * JSON model grouping a batch of message events sent between a user and a target.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class ControlFeeBean : JsonModel() {
    var user_id: String? = null
    var target_id: String? = null
    var batch_events: List<Event>? = null


    /**
     * One event code together with the message it applies to.
     */
    class Event : JsonModel() {
        var event: Int? = null
        var msg_id: String? = null
        var msg_content: String? = null
    }
}
