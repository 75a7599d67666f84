/*
 * Keeps the lifecycle history of one activity instance. Each addOp stamps the step with elapsed
 * realtime, updates the last step and the resumed flag, and stores the step so that each op
 * appears at most once. When a step repeats, that step and every later one are dropped first, so
 * the history restarts from the repeated step. getRenderCost reads the INIT and RESUME times from
 * this history.
 */
package apm.sdk.activity

import android.app.Activity
import android.os.SystemClock
import apm.sdk.ApmLogger
import java.lang.ref.WeakReference

class ActivityRecord(activity: Activity) {

    private val TAG = ActivityRecord::class.java.simpleName;

    val activityName: String
    private val simpleName: String
    private val activityRef: WeakReference<Activity>
    /**
     * Identity is this hash code, captured at construction; matches compares hash codes only.
     */
    private val activityHash: Int
    /**
     * Insertion-ordered, and holds at most one record per op.
     */
    private val operations = LinkedHashSet<OpRecord>()
    var lastRecord: OpRecord = OpRecord.EMPTY
        private set
    var resumed = false
        private set

    init {
        activityName = activity::class.java.name
        simpleName = activity::class.java.simpleName
        activityRef = WeakReference(activity)
        activityHash = activity.hashCode()
    }

    fun findRecord(op: ActivityOp): OpRecord? {
        return operations.firstOrNull {
            it.op == op
        }
    }

    fun getRenderCost(): Long {
        val initRecord = findRecord(ActivityOp.INIT)
        val resumeRecord = findRecord(ActivityOp.RESUME)
        return if (lastRecord.op == ActivityOp.RESUME
            && initRecord != null
            && resumeRecord != null
        ) {
            // Example: INIT at 1000 ms and RESUME at 1350 ms give 350; any other last step, or a
            // missing INIT or RESUME, gives -1.
            val cost = resumeRecord.time - initRecord.time
            ApmLogger.logger().info(
                TAG,
                "getRenderCost :: lastOp = ${lastRecord.op} initAt = ${initRecord.time}, resumeAt = ${resumeRecord.time}, cost = $cost"
            )
            cost
        } else {
            ApmLogger.logger().verbose(
                TAG,
                "getRenderCost :: lastOp = ${lastRecord.op}, not match requirement"
            )
            -1L
        }
    }

    fun matches(activity: Activity): Boolean {
        return activityHash == activity.hashCode()
    }

    fun addOp(op: ActivityOp) {
        // Elapsed realtime since boot, so differences between steps do not depend on the wall
        // clock.
        val timestamp = SystemClock.elapsedRealtime()
        val record = OpRecord(op, timestamp)
        lastRecord = record
        when (op) {
            ActivityOp.RESUME -> {
                resumed = true
            }

            // PAUSE leaves resumed true; only STOP clears it.
            ActivityOp.STOP -> {
                resumed = false
            }

            else -> {

            }
        }

        val existed = operations.firstOrNull {
            it.op == op
        }

        // Example: with history INIT, CREATE, START, RESUME, PAUSE, a new RESUME removes RESUME
        // and PAUSE and then appends itself.
        if (existed != null) {
            //移除掉不小于当前Op的记录
            operations.removeAll {
                it.op >= op
            }
        }
        operations.add(record)
    }

    override fun toString(): String {
        return "$simpleName/$activityHash(${operations.joinToString(", ",
            transform = { "${it.op}" }
        )})"
    }
}
