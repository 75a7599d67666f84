/*
 * JSON model gathering fields for several kinds of message content; numbers default to 0, the two
 * integral fields to empty strings and most other text to null.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class MsgContent : JsonModel() {
    var amount: Int = 0
    var level: Int = 0
    var content: String? = null
    var member_id: String = ""

    var intimacy: Int = 0
    var type: String? = null

    var maleUID: String? = null
    var femaleUID: String? = null

    var maleID: Int? = null
    var femaleID: Int? = null
    var desc: String? = null
    var msg_integral: String? = ""
    var reward_integral: String? = ""
}
