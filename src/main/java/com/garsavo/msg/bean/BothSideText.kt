/*
 * JSON model carrying one text for the sender and another for the receiver.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class BothSideText : JsonModel() {
    var sender_id: String? = null
    var id: String? = null
    var content: String? = null
    var receiver_content: String? = null
    var show_type: Int? = null

    /**
     * Named values of show_type; other values have no constant here.
     */
    companion object {
        const val VideoIcon = 3
        const val AudioIcon = 4
    }
}
