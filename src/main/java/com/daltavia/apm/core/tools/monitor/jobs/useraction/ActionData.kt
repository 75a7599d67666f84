/*
 * Describes one user action by type, name and JSON value; ActionType.DEFAULT is the mutable
 * fallback type.
 */
package com.daltavia.apm.core.tools.monitor.jobs.useraction

import com.daltavia.apm.core.tools.monitor.base.BaseData

import org.json.JSONObject

class ActionData : BaseData() {

    object ActionType {
        var DEFAULT = "\$default"
    }

    var actionType: String? = null

    var actionName: String? = null

    var actionValue: JSONObject? = null

}
