/*
 * Wraps an action name, type and JSON value in an ActionData and passes it to
 * MonitorManager.arrangeData; both public overloads end in the private track.
 */
package com.daltavia.apm.core.tools.monitor.jobs.useraction

import com.daltavia.apm.core.tools.monitor.MonitorManager

import org.json.JSONObject

object ActionTracker {

    private fun track(data: ActionData) {
        MonitorManager.arrangeData(data)
    }

    fun track(actionName: String, actionValue: JSONObject) {
        // ActionType.DEFAULT is read on each call, so reassigning it changes the type of later
        // actions.
        track(actionName, ActionData.ActionType.DEFAULT, actionValue)
    }

    fun track(actionName: String, actionType: String, actionValue: JSONObject) {
        val data = ActionData().apply {
            this.actionType = actionType
            this.actionName = actionName
            this.actionValue = actionValue
        }
        track(data)
    }

}
