/*
 * Turns activity lifecycle callbacks into startup and render reports. record keeps one
 * ActivityRecord per activity hash, in insertion order, and drops it on DESTROY. On RESUME it may
 * report a startup, then hands the record to RenderReporter every time. The first RESUME reports
 * an initial or cold start. After that, an INIT arriving while no activity is tracked marks a new
 * start, which the next RESUME reports under the "warn" type. Start costs subtract either
 * AsmActivityHelper's app start time or the last record's INIT time from the launcher's RESUME
 * time.
 */
package apm.sdk.activity

import android.app.Activity
import app.utils.StringUtils
import apm.sdk.ApmLogger
import apm.sdk.ApmSdk
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.daltavia.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.daltavia.apm.core.tools.monitor.jobs.function.AsmFunctionHelper

object ActivityTracker {

    private val TAG = "c"
    /**
     * Order matters: getFirstActivity takes the earliest resumed record, and the warn cost uses
     * the last one.
     */
    private val activities = LinkedHashSet<ActivityRecord>()

    /**
     * Set after the first startup report; from then on an empty stack plus INIT counts as a new
     * start.
     */
    @Volatile
    private var warmStarted = false

    /**
     * Starts true, so no report counts as pending until a reset clears it.
     */
    @Volatile
    private var resumeReported = true
    fun getFirstActivity(): ActivityRecord? {
        // resumed stays true through PAUSE, so the record found can belong to an activity that is
        // only paused.
        val launcher = activities.firstOrNull {
            it.resumed
        }
        ApmLogger.logger().verbose(TAG, "getFirstActivity :: launcher = $launcher")
        return launcher
    }

    fun getOrCreate(activity: Activity): ActivityRecord {
        // Matched by hash code, so a record is created only the first time an activity is seen.
        var record = activities.find {
            it.matches(activity)
        }
        if (record == null) {
            record = ActivityRecord(activity).apply {
                activities.add(this)
            }
        }

        return record
    }

    fun isStackEmpty(): Boolean {
        return activities.isEmpty()
    }

    fun record(activity: Activity, op: ActivityOp) {
        // DESTROY is never stored: the record is removed and the method returns before any
        // reporting.
        if (op == ActivityOp.DESTROY) {
            remove(activity)
            if (ApmSdk.config.debug) {
                ApmLogger.logger().debug(
                    TAG,
                    "record :: activity = ${StringUtils.padEnd(activity::class.java.name, 36)} op = ${StringUtils.padEnd(op.toString(), 10)} stack = ${
                        activities.joinToString(
                            ", ",
                            "[",
                            "]",
                            transform = {
                                "$it"
                            })
                    }"
                )
            }

            return
        }

        // Example: after a cold start, every activity is destroyed and a new INIT arrives;
        // resumeReported becomes false, so the next RESUME reports a warn start.
        if (warmStarted && op == ActivityOp.INIT && isStackEmpty()) {
            resumeReported = false
            ApmLogger.logger()
                .info(
                    TAG,
                    "record :: reset warm start, activities = ${
                        activities.joinToString(
                            ", ",
                            "[",
                            "]"
                        )
                    }"
                )
            activities.clear()
        }

        val record = getOrCreate(activity)
        record.addOp(op)

        if (ApmSdk.config.debug) {
            ApmLogger.logger().debug(
                TAG,
                "record :: activity = ${StringUtils.padEnd(activity::class.java.name, 36)} op = ${StringUtils.padEnd(op.toString(), 10)} stack = ${
                    activities.joinToString(
                        ", ",
                        "[",
                        "]",
                        transform = {
                            "$it"
                        })
                }"
            )
        }

        //resume时上报启动耗时和页面渲染耗时
        if (op == ActivityOp.RESUME) {
            // Once both flags are true, later resumes skip the launcher lookup entirely.
            if (!warmStarted || !resumeReported) {
                // The record just resumed is already in the set, but the first resumed record in
                // order is taken, which may be an earlier one.
                val launcher = getFirstActivity()
                if (launcher != null) {
                    if (!warmStarted) {
                        val startType = if (ApmSdk.isInitialStartUp) {
                            "initial"
                        } else {
                            "cold"
                        }

                        // isInitialStartUp is read from ApmSdk at the moment of the first report.
                        reportStartUp(startType, launcher)
                        warmStarted = true
                        resumeReported = true
                    } else if (!resumeReported) {
                        reportStartUp("warn", launcher)
                        resumeReported = true
                    }
                }
            }

            // Render reporting runs on every RESUME, whatever the startup flags are.
            RenderReporter.report(record)
        }
    }

    fun remove(activity: Activity) {
        // Removes every record whose stored hash matches this activity.
        activities.removeAll {
            it.matches(activity)
        }
    }

    fun getStackDescription(): String {
        return activities.joinToString(",", transform = {
            "${it.activityName}(${it.lastRecord})"
        })
    }

    private fun reportStartUp(
        startType: String,
        record: ActivityRecord
    ) {
        val data = StartupData2()
        data.firstShownActivity = record.activityName
        data.stack = getStackDescription()
        data.start_type = startType
        // -1 when the launcher has no RESUME step recorded.
        val resumeTimestamp = record.findRecord(ActivityOp.RESUME)?.time ?: -1L

        //计算到第一个页面显示的耗时
        data.cost = when (data.start_type) {
            "warn" -> {
                // Uses the INIT time of the last record in insertion order, not the launcher's.
                // Example: INIT at 5000 and RESUME at 5400 give 400; a missing or non-positive
                // INIT gives -1.
                val lastRecord = activities.lastOrNull()
                val leastStart = lastRecord?.findRecord(ActivityOp.INIT)?.time ?: -1L
                if (leastStart <= 0) {
                    -1L
                } else {
                    resumeTimestamp - leastStart
                }
            }

            else -> {
                // Example: app start at 1000 and launcher RESUME at 2200 give 1200; a missing
                // RESUME gives a negative value.
                val startTimestamp = AsmActivityHelper.appStartAt
                resumeTimestamp - startTimestamp
            }
        }

        ApmLogger.logger().info(
            TAG,
            "reportStartUp :: startType = ${data.start_type}, cost = ${data.cost}, name = ${record.activityName}"
        )

        AsmActivityHelper.let {
            //检测到的app启动时间
            data.applicationStartAt = it.appStartTimestamp
            //application.onCreate()开始和结束的耗时
            data.applicationOnCreateStartAt = it.appOnCreateStart - it.appStartAt
            data.applicationOnCreateEndAt = it.appOnCreateEnd - it.appStartAt
            //application启动总共耗时
            data.applicationEndAt = it.appOnCreateEnd - it.appStartAt
            // Launcher INIT and CREATE offsets fall back to -1 when that step is missing.
            data.launchActivityStartAt =
                record.findRecord(ActivityOp.INIT)?.time?.minus(it.appStartAt) ?: -1L
            data.launchActivityRenderStartAt =
                record.findRecord(ActivityOp.CREATE)?.time?.minus(it.appStartAt) ?: -1L
            data.firstScreenAt = data.cost
            data.functionMap = AsmFunctionHelper.startupFunctionMap
        }

        MonitorManager.arrangeData(data)
    }
}
