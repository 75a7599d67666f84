/*
 * Event carrying optional message beans and an optional list of title-and-text hint items.
 */
package com.garsavo.event

import app.common.model.JsonModel
import com.garsavo.msg.bean.MsgBean

class UpdateHintEvent : JsonModel() {
    var list: List<MsgBean>? = null
    var listNew: List<HintItem>? = null

    class HintItem {
        var title = ""
        var text = ""
    }
}
