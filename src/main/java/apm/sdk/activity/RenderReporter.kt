/*
 * Sends each activity's render cost to MonitorManager at most once while this object lives. A
 * record must pass, in order, the per-activity enable check in the render config, a duplicate
 * check against the set of names already seen, and a positive-cost check. Only then is a
 * RenderData queued.
 */
package apm.sdk.activity

import apm.sdk.ApmLogger
import apm.sdk.ApmSdk
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.jobs.activity.render.RenderData

object RenderReporter {

    private val tag = RenderReporter::class.java.simpleName
    /**
     * Holds the names already handled, including names whose cost was rejected.
     */
    private val reportedActivities = HashSet<String>()

    fun report(record: ActivityRecord) {
        if (!ApmSdk.config.collect.renderConfig.isEnableRecord(record.activityName))
            return

        if (record.activityName in reportedActivities) {
            ApmLogger.get().verbose(tag, "reportDrawn :: activity = ${record.activityName}, duplicate, skipped")
            return
        }

        // The name is stored before the cost is checked, so an activity whose cost comes back zero
        // or negative is never reported on a later call.
        reportedActivities.add(record.activityName)
        val cost = record.getRenderCost()
        if (cost <= 0) {
            ApmLogger.get().error(tag, "reportDrawn :: activity = ${record.activityName}, error, unable to get render cost")
            return
        }

        MonitorManager.arrangeData(RenderData().apply {
            activityName = record.activityName
            renderCost = cost
        })
        ApmLogger.get().info(tag, "reportDrawn :: activity = ${record.activityName}, cost = $cost")
    }
}
